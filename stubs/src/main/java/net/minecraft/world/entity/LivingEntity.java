// Stand-in for Minecraft's LivingEntity (the host is not available here): health, attributes, effects, hands, swinging and item use.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
    private float health;
    private ItemStack useItem = ItemStack.EMPTY;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private int useItemRemaining;
    public InteractionHand swingingArm;
    public float f_20885_, f_20883_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = DefaultAttributes.getSupplier(type);
        health = m_21233_();
    }

    @Override
    protected void m_8097_() {
    }

    public double m_21133_(Attribute attribute) { return attributes.getValue(attribute); }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public float m_21223_() { return health; }
    public void m_21153_(float value) { health = Math.max(0, Math.min(value, m_21233_())); }
    public void m_5634_(float amount) { if (health > 0) m_21153_(health + amount); }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // The full amount is taken on every call in this stub, unlike Minecraft, which applies
        // armor and resistance and ignores hits during a short invulnerable time.
        if (m_213877_() || health <= 0) return false;
        m_21153_(health - amount);
        playSound(m_7975_(source));
        if (health <= 0) {
            MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
            playSound(m_5592_());
            // The entity is removed at once in this stub, unlike Minecraft, which keeps a dead mob
            // for a short death animation first.
            m_142687_(RemovalReason.KILLED);
        }
        return true;
    }

    private void playSound(SoundEvent sound) {
        if (sound != null) m_9236_().m_5594_(null, m_20183_(), sound, SoundSource.NEUTRAL, 1, 1);
    }

    protected SoundEvent m_7975_(DamageSource source) { return null; }
    protected SoundEvent m_5592_() { return null; }

    @Override
    public boolean m_6094_() { return m_6084_(); }

    public boolean m_7292_(MobEffectInstance effect) {
        // An existing instance of the same effect is replaced outright in this stub, unlike
        // Minecraft, which merges the two and keeps the stronger or longer effect.
        effects.put(effect.m_19544_(), effect);
        return true;
    }

    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }

    public ItemStack m_21120_(InteractionHand hand) { return hands[hand.ordinal()]; }
    public void m_21008_(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }

    public void m_6674_(InteractionHand hand) { swingingArm = hand; }

    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.isEmpty() || isUsingItem()) return;
        useItem = stack;
        usedHand = hand;
        useItemRemaining = stack.m_41720_().m_8105_(stack);
    }

    public boolean isUsingItem() { return !useItem.isEmpty(); }
    public InteractionHand m_7655_() { return usedHand; }

    public void m_5810_() {
        if (!isUsingItem()) return;
        ItemStack stack = useItem;
        useItem = ItemStack.EMPTY;
        stack.m_41720_().m_5551_(stack, m_9236_(), this, useItemRemaining);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        effects.values().removeIf(effect -> !effect.tick());
        if (isUsingItem()) useItem.m_41720_().m_5929_(m_9236_(), this, useItem, useItemRemaining--);
    }
}
