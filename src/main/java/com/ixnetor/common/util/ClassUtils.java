package com.ixnetor.common.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

/**
 * 反射工具
 */
public class ClassUtils {

    /**
     * Creates an instance of the i-th type argument of the generic base class of o (for a
     * BaseActivity&lt;T, M, P&gt;, 1 gives the model and 2 the presenter). Type arguments handed
     * down through generic subclasses are followed to the class o is made of. Returns null when
     * the argument is no class that can be made with a no-argument constructor (an interface,
     * say).
     */
    public static <T> T get(Object o, int i) {
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        ParameterizedType base = null;
        for (Class<?> c = o.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                base = (ParameterizedType) superType;
                TypeVariable<?>[] variables = ((Class<?>) base.getRawType()).getTypeParameters();
                Type[] arguments = base.getActualTypeArguments();
                for (int k = 0; k < variables.length; k++) {
                    Type argument = arguments[k];
                    while (argument instanceof TypeVariable && bound.containsKey(argument)) {
                        argument = bound.get(argument);
                    }
                    bound.put(variables[k], argument);
                }
            }
        }
        if (base == null || i < 0 || i >= base.getActualTypeArguments().length) {
            return null;
        }
        Type type = bound.get(((Class<?>) base.getRawType()).getTypeParameters()[i]);
        if (type instanceof ParameterizedType) {
            type = ((ParameterizedType) type).getRawType();
        }
        if (!(type instanceof Class)) {
            return null;
        }
        try {
            return (T) ((Class<?>) type).newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
