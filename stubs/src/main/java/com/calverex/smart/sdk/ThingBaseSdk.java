// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.sdk;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.calverex.smart.home.sdk.ThingHomeSdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The application the SDK was started with. */
public class ThingBaseSdk {
    private ThingBaseSdk() {
    }

    public static Application getApplication() {
        return ThingHomeSdk.getApplication();
    }

    /** The device's last known place, or 0 when none is known. */
    private static Location lastLocation() {
        LocationManager manager = (LocationManager) getApplication().getSystemService(Context.LOCATION_SERVICE);
        try {
            return manager == null ? null : manager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
        } catch (SecurityException e) {
            return null;
        }
    }

    public static double getLatitude() {
        Location location = lastLocation();
        return location == null ? 0 : location.getLatitude();
    }

    public static double getLongitude() {
        Location location = lastLocation();
        return location == null ? 0 : location.getLongitude();
    }

    private static final EventBus EVENT_BUS = new EventBus();

    public static EventBus getEventBus() {
        return EVENT_BUS;
    }

    /** Subscribers of SDK events (onEvent/onEventMainThread methods taking the event). */
    public static final class EventBus {
        private final List<Object> subscribers = new CopyOnWriteArrayList<>();

        public void register(Object subscriber) {
            if (!subscribers.contains(subscriber)) {
                subscribers.add(subscriber);
            }
        }
    }
}
