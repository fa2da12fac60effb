/*
 * Reflection helper for the MVP bases. create climbs the screen's superclasses until it reaches a
 * parameterised one, takes the type argument at index and calls its no-argument constructor. A
 * missing or inaccessible constructor becomes IllegalStateException.
 */
package com.sylelio.doukou.common;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates the presenter an MVP screen names among its class's type arguments.
 */
final class Presenters {

    private Presenters() {
    }

    @SuppressWarnings("unchecked")
    static <P> P create(Class<?> screen, int index) {
        Type type = screen.getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        try {
            return ((Class<P>) ((ParameterizedType) type).getActualTypeArguments()[index]).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
