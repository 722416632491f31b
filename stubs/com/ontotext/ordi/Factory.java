package com.ontotext.ordi;

import java.util.Map;

/**
 * Stand-in for ORDI's Factory (no registry serves ORDI): creates the
 * requested store class.
 */
public class Factory {

    public static <T> T create(Class<T> type, Map<String, Object> params) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + type, e);
        }
    }
}
