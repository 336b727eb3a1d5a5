/*
 * Resolves Matter DNS-SD service names for the CHIP stack and reports each result through
 * ChipMdnsCallback.handleServiceResolve. When the last IpAddressResponse from
 * MatterDeviceCommission names the same service and has an address, that address and port are
 * reported at once through ThingExecutor. Otherwise the request is queued and resolved by
 * Android's NsdManager while a Wi-Fi multicast lock is held. The resolving flag allows one resolve
 * at a time, and a timeout posted on the main thread releases the lock and clears the queue after
 * six seconds.
 */
package com.calverex.sdk.matterlib;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import chip.platform.ChipMdnsCallback;
import chip.platform.ServiceResolver;

import com.calverex.sdk.matter.discover.NsdManagerInstance;
import com.calverex.sdk.matter.presenter.MatterDeviceCommission;
import com.calverex.smart.android.common.task.ThingExecutor;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.network.ThingSmartNetWork;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

public class NsdServiceResolver implements ServiceResolver {

    private static final String LOG_TAG = "thing_matter dpdbqdp";

    // 解析服务的超时时间
    private static final long RESOLVE_TIMEOUT_MS = 6000;

    // 注册监听器
    private List<NsdManager.RegistrationListener> registrationListeners = new ArrayList<>();

    // 是否正在解析
    private volatile boolean resolving = false;

    /**
     * Runs and cancels the resolve timeouts on the main looper.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    // 多播锁
    private WifiManager.MulticastLock multicastLock;


    // 待解析的队列
    private ConcurrentLinkedQueue pendingResolves;

    /**
     * The lock is reference-counted, so each acquire in resolve needs a matching release before
     * the lock is freed; the context must supply a WifiManager.
     */
    public NsdServiceResolver(Context context) {
        WifiManager wm = (WifiManager)
                context.getSystemService(Context.WIFI_SERVICE);
        multicastLock = wm.createMulticastLock("chipMulticastLock");
        multicastLock.setReferenceCounted(true);
        pendingResolves = new ConcurrentLinkedQueue<NsdServiceInfo>();
    }

    /**
     * Builds a listener bound to one request's name, type, ids and timeout. On failure the caller
     * gets null host, address and attributes with port 0, and the queue moves on; on success it
     * gets the resolved host name, address, port and TXT attributes, one lock hold is released and
     * the timeout is cancelled.
     */
    private NsdManager.ResolveListener createResolveListener(
            String serviceName, String serviceType, long deviceId, long fabricId, ChipMdnsCallback callback, Runnable timeoutRunnable) {
        return new NsdManager.ResolveListener() {
            @Override
            public void onResolveFailed(NsdServiceInfo nsdServiceInfo, int i) {
                resolving = false;

                L.w(LOG_TAG, "thing_matter Failed to resolve service \uD83D\uDE2D'" + nsdServiceInfo.getServiceName() + "': " + i);
                callback.handleServiceResolve(serviceName, serviceType, null, null, 0, null, deviceId, fabricId);
                resolveNextInQueue(serviceName, serviceType, deviceId, fabricId, callback, timeoutRunnable);
            }

            @Override
            @RequiresApi
            public void onServiceResolved(NsdServiceInfo nsdServiceInfo) {
                // Cleared first so the next queued request is allowed to start.
                resolving = false;

                L.i(LOG_TAG, "thing_matter Resolved service success \uD83D\uDE04'" + nsdServiceInfo.getServiceName() + "' to " + (nsdServiceInfo.getHost()).getHostAddress());
                callback.handleServiceResolve(
                        serviceName,
                        serviceType,
                        (nsdServiceInfo.getHost()).getHostName(),
                        (nsdServiceInfo.getHost()).getHostAddress(),
                        nsdServiceInfo.getPort(),
                        nsdServiceInfo.getAttributes(),
                        deviceId,
                        fabricId);
                if (multicastLock.isHeld()) {
                    multicastLock.release();
                }
                mainHandler.removeCallbacks(timeoutRunnable);
            }
        };
    }


    /**
     * The timeout fires after RESOLVE_TIMEOUT_MS (6000 ms) unless onServiceResolved removes it
     * first.
     */
    private void startResolve(
            String serviceName, String serviceType, long deviceId, long fabricId, ChipMdnsCallback callback, NsdServiceInfo serviceInfo, Runnable timeoutRunnable) {
        L.i(LOG_TAG, "start resolve");
        resolving = true;
        NsdManagerInstance.INSTANCE.getNsdManager(ThingSmartNetWork.getAppContext()).resolveService(
                serviceInfo,
                createResolveListener(serviceName, serviceType, deviceId, fabricId, callback, timeoutRunnable));
        mainHandler.postDelayed(timeoutRunnable, RESOLVE_TIMEOUT_MS);
    }

    private final void resolveNextInQueue(
            String serviceName,
            String serviceType,
            long deviceId,
            long fabricId,
            ChipMdnsCallback callback,
            Runnable timeoutRunnable) {

        // The entry is polled before resolving is checked. While a resolve is in flight, the
        // polled entry is not kept; its caller is told the resolve failed.
        NsdServiceInfo serviceInfo = (NsdServiceInfo) pendingResolves.poll();
        // Example: an idle resolver with one queued entry starts it; a second resolve call made
        // while the first is in flight polls its own entry and gets a null result at once. An
        // empty queue does nothing.
        if (serviceInfo != null && !resolving) {
            L.i(LOG_TAG, "resolveNextInQueue " + serviceInfo.toString());
            startResolve(serviceName, serviceType, deviceId, fabricId, callback, serviceInfo, timeoutRunnable);
        } else if (serviceInfo != null) {
            callback.handleServiceResolve(serviceName, serviceType, null, null, 0, null, deviceId, fabricId);
            // Releases the hold taken by the resolve call whose entry was not started.
            if (multicastLock.isHeld()) {
                multicastLock.release();
            }
        }
    }

    @Override
    @RequiresApi
    public void publish(String serviceName, String serviceType, String hostname, int port, String[] textEntryKeys, byte[][] textEntryValues, String[] subTypes) {
        // Nothing is registered here, so registrationListeners gains no listeners on this path.
        L.w(LOG_TAG, "Not support yet.");
    }

    @Override
    public void removeServices() {
        L.d(LOG_TAG, "removeServices: ");
        for (NsdManager.RegistrationListener listener : registrationListeners) {
            L.i(LOG_TAG, "Remove " + listener);
            NsdManagerInstance.INSTANCE.getNsdManager(ThingSmartNetWork.getAppContext()).unregisterService(listener);
        }
        // Cleared after unregistering so a later call does not unregister the same listeners
        // again.
        registrationListeners.clear();
    }

    @Override
    public void resolve(String serviceName, String serviceType, final long deviceId, final long fabricId, final ChipMdnsCallback callback) {
        L.i(LOG_TAG, "Starting dns-sd resolve for '" + serviceName + "'");

        IpAddressResponse ipAddressResponse = MatterDeviceCommission.INSTANCE.getIpAddressResponse();

        // Shortcut is skipped when there is no response, it names another service, or it has
        // neither an IPv4 nor an IPv6 address.
        if (ipAddressResponse != null && TextUtils.equals(serviceName, ipAddressResponse.serviceName)) {
            // IPv4 is preferred. Example: ipv4 "" with ipv6 set gives the ipv6 address.
            final String address = TextUtils.isEmpty(ipAddressResponse.ipv4) ? ipAddressResponse.ipv6 : ipAddressResponse.ipv4;
            if (!TextUtils.isEmpty(address)) {
                L.i(LOG_TAG, "use device ip '" + address + "' directly.");
                ThingExecutor.getInstance().excutorCallerRunsPolicy(new Runnable() {
                    @Override
                    public void run() {
                        // The address is passed as both host name and address, with no TXT
                        // attributes.
                        callback.handleServiceResolve(serviceName, serviceType, address, address, ipAddressResponse.port, null, deviceId, fabricId);

                    }
                });
                return;
            }
        }

        // Acquired only on the mDNS path. It is released on success, by the timeout, or when the
        // request is not started.
        multicastLock.acquire();

        NsdServiceInfo serviceInfo = new NsdServiceInfo();
        serviceInfo.setServiceName(serviceName);
        serviceInfo.setServiceType(serviceType);

        L.d(LOG_TAG, "thing_matter Starting service resolution for '" + serviceName + "'");
        // Each request gets its own timeout runnable, which the success path cancels by reference.
        Runnable timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                // 解析超时：释放多播锁并清空待解析队列
                L.i(LOG_TAG, "......release " + multicastLock.isHeld());
                // The queue is cleared only when the lock is still held at timeout.
                if (multicastLock.isHeld()) {
                    multicastLock.release();
                    pendingResolves.clear();
                }
            }
        };

        // Every mDNS request goes through the queue, even with nothing else pending, so the
        // in-flight check applies to it too.
        pendingResolves.add(serviceInfo);
        resolveNextInQueue(serviceName, serviceType, deviceId, fabricId, callback, timeoutRunnable);
    }
}
