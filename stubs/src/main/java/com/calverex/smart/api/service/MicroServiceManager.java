// Stand-in for the IoT SDK (not served by any registry): written from the callers in the tree (scenes), only the members they use.
package com.calverex.smart.api.service;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK core's registry of micro-services: an interface's name leads to the class that
 * implements it, which is loaded on first use (a Kotlin object gives its INSTANCE). The stand-in's
 * statistics service has no implementation, so asking for it gives null.
 */
public final class MicroServiceManager {
    private static final MicroServiceManager INSTANCE = new MicroServiceManager();
    private static final Map<String, String> IMPLEMENTATIONS = new HashMap<>();

    static {
        IMPLEMENTATIONS.put("com.calverex.smart.scene.api.ISceneService", "com.calverex.smart.scene.lib.SceneService");
    }

    private final Map<String, Object> services = new HashMap<>();

    private MicroServiceManager() {
    }

    public static MicroServiceManager getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T findServiceByInterface(String name) {
        Object service = services.get(name);
        if (service == null && IMPLEMENTATIONS.containsKey(name)) {
            try {
                Class<?> cls = Class.forName(IMPLEMENTATIONS.get(name));
                try {
                    service = cls.getField("INSTANCE").get(null);
                } catch (NoSuchFieldException e) {
                    service = cls.getDeclaredConstructor().newInstance();
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot load " + IMPLEMENTATIONS.get(name), e);
            }
            services.put(name, service);
        }
        return (T) service;
    }
}
