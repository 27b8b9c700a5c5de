// Stand-in for Minecraft's Item (the host is not available here): an item and the hooks the mod overrides.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Item {
    public Item(Properties properties) {
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.pass(player.m_21120_(hand));
    }

    public void m_7373_(ItemStack stack, Level level, List<Component> components, TooltipFlag flag) { }
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) { }
    public UseAnim m_6164_(ItemStack stack) { return UseAnim.NONE; }
    public int m_8105_(ItemStack stack) { return 0; }
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int remainingTicks) { }
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int remainingTicks) { }

    public static class Properties {
        /**
         * The size is ignored in this stub, unlike Minecraft, where this call sets the item's
         * maximum stack size.
         */
        public Properties m_41487_(int size) {
            return this;
        }
    }
}
