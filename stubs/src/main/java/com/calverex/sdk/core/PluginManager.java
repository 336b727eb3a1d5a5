// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.sdk.core;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.components.annotation.ThingComponentsService;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's plugin registry: service interface to implementation. The SDK's own parts register
 * themselves; the components in the tree (classes marked @ThingComponentsService) are made, set up
 * and registered the first time their service is asked for.
 */
public final class PluginManager {
    private static final String[] COMPONENTS = {
            "com.calverex.sdk.matter.ThingMatterPlugin",
    };
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();
    private static volatile boolean componentsLoaded;

    private PluginManager() {
    }

    public static <T> void registerService(Class<T> type, T service) {
        SERVICES.put(type, service);
    }

    public static <T> T service(Class<T> type) {
        Object service = SERVICES.get(type);
        if (service == null && !componentsLoaded) {
            loadComponents();
            service = SERVICES.get(type);
        }
        return type.cast(service);
    }

    private static synchronized void loadComponents() {
        if (componentsLoaded) {
            return;
        }
        componentsLoaded = true;
        for (String name : COMPONENTS) {
            try {
                Class<?> type = Class.forName(name);
                ThingComponentsService marker = type.getAnnotation(ThingComponentsService.class);
                if (marker == null || SERVICES.containsKey(marker.value())) {
                    continue;
                }
                Object component = type.getDeclaredConstructor().newInstance();
                SERVICES.put(marker.value(), component);
                if (component instanceof AbstractComponentService) {
                    ((AbstractComponentService) component).init();
                }
            } catch (ReflectiveOperationException | LinkageError e) {
                L.w("PluginManager", "component " + name + " not loaded", e);
            }
        }
    }
}
