// Stand-in for Forge's CapabilityToken (host not available here): `new CapabilityToken<X>(){}` names the type X.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class CapabilityToken<T> {
    protected String getType() {
        Type arg = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        if (arg instanceof ParameterizedType p) arg = p.getRawType();
        return ((Class<?>) arg).getName();
    }
}
