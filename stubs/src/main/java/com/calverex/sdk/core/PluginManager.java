// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.sdk.core;

import android.app.Application;

import com.calverex.smart.components.annotation.ThingComponentsService;
import com.calverex.smart.sdk.ThingBaseSdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Service registry of the SDK. Each component class below carries
 * {@code @ThingComponentsService(Interface.class)}; the first request for an interface creates the
 * component that serves it, runs its {@code init}, and keeps it for the life of the process.
 */
public class PluginManager {
    /** The components of the SDK and of the tree, by class name. */
    private static final String[] COMPONENTS = {
            "com.calverex.smart.home.sdk.plugin.ThingHomePlugin",
            "com.calverex.smart.home.sdk.plugin.ThingDevicePlugin",
            "com.calverex.smart.home.sdk.plugin.ThingGroupPlugin",
            "com.calverex.smart.home.sdk.plugin.ThingBlueMeshPlugin",
            "com.calverex.smart.home.sdk.plugin.ThingBlePlugin",
            "com.calverex.smart.android.network.quic.ThingQuicPlugin",
            "com.calverex.sdk.matter.ThingMatterPlugin",
    };

    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    private PluginManager() {
    }

    /** The component serving {@code clazz}, or null when no component serves it. */
    public static synchronized <T> T service(Class<T> clazz) {
        Object service = SERVICES.get(clazz);
        if (service == null) {
            service = load(clazz);
            if (service != null) {
                SERVICES.put(clazz, service);
            }
        }
        return clazz.cast(service);
    }

    private static Object load(Class<?> clazz) {
        for (String name : COMPONENTS) {
            Class<?> component;
            try {
                component = Class.forName(name);
            } catch (ClassNotFoundException e) {
                continue;
            }
            ThingComponentsService annotation = component.getAnnotation(ThingComponentsService.class);
            if (annotation == null || annotation.value() != clazz) {
                continue;
            }
            try {
                Object instance = component.getDeclaredConstructor().newInstance();
                if (instance instanceof AbstractComponentService) {
                    Application application = ThingBaseSdk.getApplication();
                    ((AbstractComponentService) instance).dependencies();
                    ((AbstractComponentService) instance).init(application);
                    ((AbstractComponentService) instance).init();
                }
                return instance;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + name, e);
            }
        }
        return null;
    }
}
