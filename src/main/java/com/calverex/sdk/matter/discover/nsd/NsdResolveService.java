/*
 * Runs Android NSD service resolution inside a bound service and returns each result over a binder
 * interface. onCreate gets the NsdManager and a reference-counted Wi-Fi multicast lock. Each
 * binder resolve call acquires that lock and starts an NsdManager resolution. Its listener
 * forwards success or failure to the caller's IResolveListener, then releases the lock if it is
 * still held. onStartCommand may promote the service to the foreground with a notification. Both
 * the binder's destroy and onDestroy end the whole process, not just the service.
 */
package com.calverex.sdk.matter.discover.nsd;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.IBinder;
import android.os.Process;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.calverex.sdk.matter.nsd.INsdResolveService;
import com.calverex.sdk.matter.nsd.IResolveListener;
import com.calverex.sdk.matterlib.MatterLogger;
import com.calverex.smart.android.common.utils.NotificationHelper;
import com.calverex.smart.android.common.utils.ThingUtil;
import com.calverex.sdk.matterlib.ForegroundNotificationHolder;

/**
 * @see INsdResolveService
 */
public class NsdResolveService extends Service {
    /**
     * Created in onCreate, so binder calls must not arrive before it. Each acquire in resolve is
     * matched by one release in whichever listener callback fires.
     */
    private WifiManager.MulticastLock multicastLock;
    private NsdManager nsdManager;
    private IResolveListener resolveListener;

    private final String logTag = "matter NsdResolveService";

    private final INsdResolveService.Stub binder = new INsdResolveService.Stub() {

        @Override
        public void destroy() throws RemoteException {
            MatterLogger.log(logTag, "destroy() called.");
            // Ends the hosting process outright, which also drops the multicast lock and any
            // resolution still running.
            Process.killProcess(Process.myPid());
        }

        @Override
        public void resolve(NsdServiceInfo serviceInfo, IResolveListener callback) throws RemoteException {
            MatterLogger.log(logTag, "resolveService: " + serviceInfo);
            // Held while the resolution runs so multicast mDNS replies reach the device; the
            // listener below releases it.
            multicastLock.acquire();
            nsdManager.resolveService(serviceInfo, new NsdManager.ResolveListener() {

                @Override
                public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
                    // A null callback is allowed: the result is dropped, but the lock is still
                    // released.
                    if (callback != null) {
                        try {
                            callback.onResolveFailed(serviceInfo, errorCode);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            MatterLogger.log(logTag, "resolve", e);
                        }
                    }
                    // With reference counting on, releasing more times than acquired throws, so
                    // the isHeld guard avoids that once the count is zero.
                    if (multicastLock.isHeld()) {
                        multicastLock.release();
                    }
                }

                @Override
                public void onServiceResolved(NsdServiceInfo serviceInfo) {
                    if (callback != null) {
                        try {
                            callback.onServiceResolved(serviceInfo);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            MatterLogger.log(logTag, "onServiceResolved", e);
                        }
                    }
                    if (multicastLock.isHeld()) {
                        multicastLock.release();
                    }
                }
            });
        }
    };

    /**
     * A notification from ForegroundNotificationHolder is used when present. Otherwise one is
     * built on channel "service", named from the push_channel_default resource or
     * "default_channel" when that lookup fails or is empty. Its title and text fall back to the
     * app name.
     */
    private void startForegroundNotification() {
        Notification notification = ForegroundNotificationHolder.getInstance().getNotification();
        String channelName = null;
        try {
            channelName = getString(
                    NotificationHelper.getStringId(this, "push_channel_default"));
        } catch (Exception e) {
            //skip
        }
        if (notification == null) {
            NotificationHelper.Builder builder = new NotificationHelper.Builder(this);
            notification = builder
                    .setChannelId("service")
                    .setChannelName(TextUtils.isEmpty(channelName) ? "default_channel" : channelName)
                    .setAutoCancel(false)
                    .setSmallIconRes(ThingUtil.getDrawableResId(this, "ic_launcher", android.R.drawable.sym_def_app_icon))
                    .setTitle(ThingUtil.getString(this, "service_running_tips_title",
                            ThingUtil.getApplicationName(this) + " is running"))
                    .setText(ThingUtil.getString(this, "service_running_tips_content",
                            ThingUtil.getApplicationName(this)
                    ))
                    .build();
        }
        // From Android 12 startForeground throws an IllegalStateException subtype when a
        // foreground start is not allowed; it is logged and the service keeps running unpromoted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                startForeground(ForegroundNotificationHolder.getInstance().getNotificationId(), notification);
            } catch (IllegalStateException e) {
                MatterLogger.log(logTag, "happen normal start service in high api, ignore", e);
            }
        } else {
            startForeground(ForegroundNotificationHolder.getInstance().getNotificationId(), notification);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        nsdManager = (NsdManager) getSystemService(Context.NSD_SERVICE);
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        multicastLock = wifiManager.createMulticastLock("chipMulticastLock");
        // Lets overlapping resolve calls each hold the lock; it stays on until every one has
        // released.
        multicastLock.setReferenceCounted(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MatterLogger.log(logTag, "onDestroy");
        stopForeground(true);
        Process.killProcess(Process.myPid());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MatterLogger.log(logTag, "onStartCommand intent：" + intent + " flags: " + flags + " startId: " + startId);
        // The extra defaults to true, so only a null intent or one explicitly marked false gets
        // the notification. NsdResolver marks it false when the app is in the background.
        if (intent == null) {
            startForegroundNotification();
        } else {
            boolean isForeground = intent.getBooleanExtra("intent_service_foreground", true);
            if (!isForeground) {
                MatterLogger.log(logTag, "start Foreground Notification");
                startForegroundNotification();
            }
        }
        // The system will not recreate the service on its own after killing it.
        return START_NOT_STICKY;
    }
}
