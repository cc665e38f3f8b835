/*
 * A static map from interface class to one implementation, shared by the whole process;
 * registering again for a type replaces the earlier one.
 */
package com.kuaishou.commercial.utility.ioc;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of the library's services, one implementation per interface.
 */
public final class ServiceManager {
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    private ServiceManager() {
    }

    public static <T> void register(Class<T> type, T impl) {
        SERVICES.put(type, impl);
    }

    /**
     * Returns the registered implementation, or null when none is registered.
     */
    public static <T> T get(Class<T> type) {
        // Class.cast passes null through, so a missing entry gives null rather than an exception.
        return type.cast(SERVICES.get(type));
    }
}
