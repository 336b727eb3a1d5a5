// Stand-in for the Telink BLE mesh SDK (com.telink.*, vendor library, not served on any Maven registry).
// The application base of the SDK: it keeps the connection to the light service and an event bus on which the
// SDK's events (scan, status changes) reach the listeners the app adds.
package com.telink;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.telink.util.Event;
import com.telink.util.EventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TelinkApplication extends Application {
    private static TelinkApplication instance;

    public Context mContext;
    public ServiceConnection mServiceConnection;
    /** Set when binding to the light service has started. */
    public boolean serviceStarted;
    /** Set once the light service is bound. */
    public boolean serviceConnected;

    private final Map<String, List<EventListener<String>>> listeners = new HashMap<>();

    public static TelinkApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
    }

    public void doInit() {
        mContext = this;
        mServiceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                serviceStarted = false;
                serviceConnected = true;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                serviceConnected = false;
            }
        };
    }

    public synchronized void addEventListener(String eventType, EventListener<String> listener) {
        List<EventListener<String>> list = listeners.get(eventType);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(eventType, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public void dispatchEvent(Event<String> event) {
        List<EventListener<String>> targets;
        synchronized (this) {
            List<EventListener<String>> list = listeners.get(event.getType());
            targets = list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
        for (EventListener<String> listener : targets) {
            listener.performed(event);
        }
    }
}
