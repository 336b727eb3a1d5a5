// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.sdk;

import android.app.Application;
import com.calverex.smart.android.base.ThingSmartSdk;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Base of the SDK: the application and the SDK's event bus. */
public final class ThingBaseSdk {
    private static final EventBus EVENT_BUS = new EventBus();

    private ThingBaseSdk() {
    }

    public static Application getApplication() {
        return ThingSmartSdk.getApplication();
    }

    public static EventBus getEventBus() {
        return EVENT_BUS;
    }

    /** Subscribers of SDK events; an event goes to their onEvent/onEventMainThread method that takes it. */
    public static final class EventBus {
        private final List<Object> subscribers = new CopyOnWriteArrayList<>();

        public void register(Object subscriber) {
            if (!subscribers.contains(subscriber)) {
                subscribers.add(subscriber);
            }
        }
    }
}
