// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.sdk.matterlib;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import androidx.core.content.ContextCompat;
import chip.platform.ChipMdnsCallback;
import com.calverex.smart.android.common.utils.L;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Browses DNS-SD service types with the platform's NsdManager and hands the found names to a ChipMdnsCallback. */
public class NsdServiceBrowser {
    private final Context context;
    private final Map<Long, NsdManager.DiscoveryListener> browses = new ConcurrentHashMap<>();

    public NsdServiceBrowser(Context context) {
        this.context = context;
    }

    private NsdManager nsdManager() {
        return ContextCompat.getSystemService(context, NsdManager.class);
    }

    /** Starts a browse of type, known by callbackHandle; each found service is handed on at once. */
    public void browse(String serviceType, long callbackHandle, long contextHandle, ChipMdnsCallback callback) {
        stopDiscover(callbackHandle, callback);
        NsdManager.DiscoveryListener listener = new NsdManager.DiscoveryListener() {
            @Override
            public void onStartDiscoveryFailed(String type, int errorCode) {
                browses.remove(callbackHandle);
            }

            @Override
            public void onStopDiscoveryFailed(String type, int errorCode) {
            }

            @Override
            public void onDiscoveryStarted(String type) {
            }

            @Override
            public void onDiscoveryStopped(String type) {
            }

            @Override
            public void onServiceFound(NsdServiceInfo serviceInfo) {
                callback.handleServiceBrowse(new String[]{serviceInfo.getServiceName()}, serviceType, callbackHandle, contextHandle);
            }

            @Override
            public void onServiceLost(NsdServiceInfo serviceInfo) {
            }
        };
        browses.put(callbackHandle, listener);
        nsdManager().discoverServices(serviceType, NsdManager.PROTOCOL_DNS_SD, listener);
    }

    public void stopDiscover(long callbackHandle, ChipMdnsCallback callback) {
        NsdManager.DiscoveryListener listener = browses.remove(callbackHandle);
        if (listener != null) {
            try {
                nsdManager().stopServiceDiscovery(listener);
            } catch (IllegalArgumentException e) {
                L.w("NsdServiceBrowser", "stop browse: " + e.getMessage());
            }
        }
    }
}
