/*
 * Implements CHIP's ServiceResolver by queuing mDNS resolve requests and running them through
 * NsdResolveService over binder. resolve stores an MdnsResolveTask under the service name and
 * offers the name to a bounded queue, unless a known device IP answers at once. startNsdService
 * starts and binds the service; onServiceConnected then launches resolveLoop on a single-thread
 * executor. That loop takes names and calls the remote resolve with a 6000 ms timeout posted to
 * the main looper. A first failure or timeout records the task in retryTasks and destroys the
 * service; on reconnect, retried names go back to the queue head, and a second failure drops the
 * task. serviceRunning and serviceStopped gate the loop and rebinding.
 */
package com.calverex.sdk.matter.discover.nsd;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.nsd.NsdServiceInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import chip.platform.ChipMdnsCallback;
import chip.platform.ServiceResolver;

import com.calverex.sdk.matter.discover.NsdManagerHelper;
import com.calverex.sdk.matter.nsd.INsdResolveService;
import com.calverex.sdk.matter.nsd.IResolveListener;
import com.calverex.sdk.matter.presenter.MatterDeviceCommission;
import com.calverex.sdk.matterlib.IpAddressResponse;
import com.calverex.sdk.matterlib.MdnsResolveTask;
import com.calverex.sdk.matterlib.ServiceUtil;
import com.calverex.smart.android.common.task.ThingExecutor;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.ThingUtil;
import com.calverex.smart.android.network.ThingSmartNetWork;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

/**
 * 解析器的实现，通过 NsdResolveService 利用 NsdManager 的能力
 * <p>
 * 解析过程:<br/>
 * 1.如果 NsdResolveService 未运行，启动并绑定它<br/>
 * 2.服务连接后启动解析循环。<br/>
 * 3.如果解析失败或超时，停止服务后重试一次。
 *
 * @see ServiceResolver
 */
@RequiresApi
public class NsdResolver implements ServiceResolver {
    private final static String TAG = "matter NsdResolver";
    /**
     * Intent 里面的 Action
     */
    public static final String ACTION = "thing.intent.action.nsd";
    /**
     * Intent 里面的 Category
     */
    public final static String CATEGORY = "thing";
    /**
     * 停止解析的命令
     */
    public final static String STOP_RESOLVE_COMMAND = "StopResolve";
    /**
     * 消息：解析超时通知
     */
    private final static int MSG_RESOLVE_TIMEOUT = 233;
    /**
     * 解析超时时间
     */
    private final static long RESOLVE_TIMEOUT_MS = 6 * 1000;

    /**
     * The JVM initializes this holder, and so the single instance, once, on the first getInstance
     * call.
     */
    private static class InstanceHolder {
        public static NsdResolver INSTANCE = new NsdResolver();

        private InstanceHolder() {
        }
    }

    public static NsdResolver getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private NsdResolver() {
    }

    /**
     * One thread, so a loop started by a later connection only begins after the earlier loop has
     * exited.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * True from onServiceConnected until a disconnect or shutdown; resolveLoop exits once it is
     * false.
     */
    private volatile boolean serviceRunning = false;
    /**
     * Set only by shutdown and cleared by startNsdService; while true, a disconnect does not
     * rebind.
     */
    private volatile boolean serviceStopped = false;
    private volatile INsdResolveService service;
    /**
     * Holds service names plus the STOP_RESOLVE_COMMAND marker, capacity 20. Both task maps are
     * keyed by name, so a second resolve for the same name replaces the stored task.
     */
    private final LinkedBlockingDeque<String> pendingQueue = new LinkedBlockingDeque<>(20);
    /**
     * 如果第一次解析失败，尝试重启解析。重启解析后失败，不再尝试。
     */
    private final Map<String, MdnsResolveTask> retryTasks = Collections.synchronizedMap(new HashMap<>());
    /**
     * 每一个要解析的设备都会加入这个 map
     */
    private final Map<String, MdnsResolveTask> resolveTasks = Collections.synchronizedMap(new HashMap<>());

    /**
     * 超时处理 Handler
     */
    private Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        // Runs on the main thread 6000 ms after a resolve starts, unless a result callback cancels
        // it first. msg.obj is the queued name; a task still present is handled like a failure.
        @Override
        public void handleMessage(@NonNull Message msg) {
            String remoteName = (String) msg.obj;
            MdnsResolveTask resolveTaskBean = resolveTasks.get(remoteName);
            L.i(TAG, "handle resolve timeout: serviceName = " + remoteName + " resolveTaskBean=" + resolveTaskBean);
            if (resolveTaskBean != null) {
                restartResolve(remoteName, resolveTaskBean);
            } else {
                L.i(TAG, "handle resolve timeout, resolveTaskBean is empty.");
            }
        }
    };

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                L.i(TAG, "NsdResolver Service started.");
                NsdResolver.this.service = INsdResolveService.Stub.asInterface(service);
                // 重启之前解析失败的服务
                if (!retryTasks.isEmpty()) {
                    // A synchronizedMap must be locked by hand while iterating. Retried names go
                    // to the queue head so they run before newer requests, and they stay in
                    // retryTasks so a second failure is recognised.
                    synchronized (retryTasks) {
                        Iterator<Map.Entry<String, MdnsResolveTask>> iterator = retryTasks.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<String, MdnsResolveTask> next = iterator.next();
                            MdnsResolveTask value = next.getValue();
                            // If the queue already holds 20 entries, addFirst throws; the catch
                            // logs it and skips the rest, but the loop still starts below.
                            pendingQueue.addFirst(value.serviceName);
                        }
                    }
                }
            } catch (Throwable e) {
                L.e(TAG, "onServiceConnected", e);
            }
            // Set before the loop starts, because resolveLoop exits at once while this is false.
            NsdResolver.this.serviceRunning = true;
            startResolver2(NsdResolver.this.service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            L.i(TAG, "NsdResolver Service disconnected.");
            serviceRunning = false;
            try {
                // Wakes a loop blocked in take so it sees serviceRunning false and exits. Queued
                // names stay for the next loop.
                pendingQueue.addFirst(NsdResolver.STOP_RESOLVE_COMMAND);
            } catch (Throwable e) {
                L.e(TAG, "onServiceDisconnected", e);
            }
            service = null;
            // 服务停止以后，是否需要重新绑定
            if (!serviceStopped) {
                // Unless shutdown set serviceStopped, the resolver binds again so queued and
                // retried names get a fresh service.
                startNsdService(ThingSmartNetWork.getAppContext());
            } else {
                L.i(TAG, "service be stop, should not restart.");
            }
        }
    };

    /**
     * 启动并绑定 NsdResolveService；服务已在运行时不重复启动。
     * @param context Context
     */
    public void startNsdService(Context context) {
        L.d(TAG, "try to startService");
        // Clears the stop flag so a resolver that was shut down can run again. serviceRunning
        // stays false until the first connection completes, so calls made before then start and
        // bind again.
        serviceStopped = false;
        Intent service = null;
        try {
            if (!serviceRunning) {
                L.d(TAG, "serviceConnected: " + serviceRunning + " " + NsdResolveService.class.getSimpleName());
                service = new Intent(context, NsdResolveService.class);
                service.setAction(ACTION);
                service.addCategory(CATEGORY);
                // In the background the start goes through ServiceUtil.startServiceCompat, and the
                // false extra makes NsdResolveService post its notification. If that helper
                // returns false, nothing is bound.
                if (!ThingUtil.isAppForeground(context)) {
                    L.d(TAG, "startService in background");
                    service.putExtra("intent_service_foreground", false);
                    if (!ServiceUtil.startServiceCompat(context, service)) {
                        return;
                    }
                } else {
                    L.d(TAG, "startService in foreground");
                    service.putExtra("intent_service_foreground", true);
                    context.startService(service);
                }
                context.bindService(service, serviceConnection, Context.BIND_AUTO_CREATE);
            } else {
                L.d(TAG, "service started");
            }
        } catch (SecurityException securityException) {
            L.e(TAG, "SecurityException ", securityException);
        } catch (IllegalStateException illegalStateException) {
            L.e(TAG, "IllegalStateException or ForegroundServiceStartNotAllowedException", illegalStateException);
        }
    }

    /**
     * Stop Resolve Service
     */
    public void stopResolveService2() {
        L.i(TAG, "stopResolveService() called.");
        try {
            // service is null before the first connection and after a disconnect; the resulting
            // exception is swallowed like any binder error.
            service.destroy();
        } catch (Throwable e) {
            //Don't care
        }
    }

    /**
     * Returns at once once stopped, until startNsdService clears the flag. serviceStopped is set
     * before unbinding so onServiceDisconnected does not rebind. offerFirst returns false rather
     * than throwing when the queue is full.
     */
    public void shutdown() {
        if (serviceStopped) {
            L.i(TAG, "onDestroy() already stop.");
            return;
        }
        L.i(TAG, "onDestroy() called.");
        serviceStopped = true;
        stopResolveService2();
        try {
            ThingSmartNetWork.getAppContext().unbindService(serviceConnection);
        } catch (Throwable e) {
            L.e(TAG, "unbindService", e);
        }
        serviceRunning = false;
        pendingQueue.offerFirst(NsdResolver.STOP_RESOLVE_COMMAND);
    }

    public void startResolver2(INsdResolveService service) {
        L.i(TAG, "startResolver() called.");
        executor.execute(() -> resolveLoop(service));
    }

    /**
     * 从队列中依次取出 serviceName 进行解析，直到服务停止或断开。
     *
     * @param service INsdResolve
     */
    private void resolveLoop(INsdResolveService service) {
        // The flags are checked only between items, so a loop blocked in take leaves only when
        // something is queued; disconnect and shutdown push the stop marker for that reason.
        while (!serviceStopped && serviceRunning) {
            try {
                L.i(TAG, "waiting data...");
                String remoteName = pendingQueue.take();
                L.i(TAG, "take data, serviceName = " + remoteName);
                if (TextUtils.equals(NsdResolver.STOP_RESOLVE_COMMAND, remoteName)) {
                    L.i(TAG, "receive stop command.");
                    continue;
                }
                // A name whose task has already been removed, after resolving or failing twice, is
                // skipped.
                MdnsResolveTask resolveTaskBean = resolveTasks.get(remoteName);
                if (resolveTaskBean == null) {
                    L.e(TAG, "Why the task is empty?");
                    continue;
                }
                NsdServiceInfo serviceInfo = new NsdServiceInfo();
                serviceInfo.setServiceName(resolveTaskBean.serviceName);
                serviceInfo.setServiceType(resolveTaskBean.serviceType);
                ChipMdnsCallback callback = resolveTaskBean.callback;
                // The name is carried as obj so removeMessages cancels only this request's timer.
                // It is posted before the binder call so it also fires when no answer ever comes.
                Message timeoutMsg =
                        timeoutHandler.obtainMessage(MSG_RESOLVE_TIMEOUT, remoteName);
                timeoutHandler.sendMessageDelayed(timeoutMsg, RESOLVE_TIMEOUT_MS);
                // The remote side only starts an asynchronous resolution, so the loop moves to the
                // next name without waiting, and resolutions can overlap.
                service.resolve(serviceInfo, new IResolveListener.Stub() {
                    @Override
                    public void onResolveFailed(NsdServiceInfo info, int errorCode) throws RemoteException {
                        // Cancelling the timer first keeps the timeout handler from counting the
                        // same failure a second time.
                        timeoutHandler.removeMessages(MSG_RESOLVE_TIMEOUT, remoteName);
                        L.w(TAG, "resolve failed: " + info);
                        String serviceNameFromResolve = info.getServiceName();
                        // 解析失败，尝试重启解析服务。
                        restartResolve(serviceNameFromResolve, resolveTaskBean);
                    }

                    @Override
                    public void onServiceResolved(NsdServiceInfo result) throws RemoteException {
                        timeoutHandler.removeMessages(MSG_RESOLVE_TIMEOUT, remoteName);
                        String serviceNameFromResolve = result.getServiceName();
                        L.i(TAG, "thing_matter Resolved service success \uD83D\uDE04'"
                                + serviceNameFromResolve + "' to "
                                + result.getHost().getHostAddress());
                        // Removing the name from both maps ends the task, so a later queue entry
                        // for it is skipped. The CHIP callback gets host name, address, port and
                        // TXT attributes with the original JNI handles.
                        retryTasks.remove(serviceNameFromResolve);
                        resolveTasks.remove(serviceNameFromResolve);
                        callback.handleServiceResolve(resolveTaskBean.serviceName,
                                resolveTaskBean.serviceType,
                                result.getHost().getHostName(),
                                result.getHost().getHostAddress(),
                                result.getPort(),
                                result.getAttributes(),
                                resolveTaskBean.callbackHandle,
                                resolveTaskBean.contextHandle);
                    }
                });
            } catch (Throwable e) {
                e.printStackTrace();
                L.w(TAG, "startResolver", e);
            }
        }
        L.i(TAG, "Stop resolver success. serviceStopFlag: " + serviceStopped
                + "serviceRunning: " + serviceRunning);
    }

    /**
     * 重启解析
     * 如果第一次解析失败，尝试重启解析。重启解析后失败，不再尝试。
     *
     * @param serviceName  解析失败的 serviceName
     * @param resolveTaskBean 需要解析的设备
     */
    private void restartResolve(String serviceName, MdnsResolveTask resolveTaskBean) {
        L.i(TAG, "restartResolve");
        // On a first failure the task is remembered and the service destroyed; when the service
        // connects again, onServiceConnected queues the name at the head. On a second failure both
        // maps drop it. Example: a timeout at 6000 ms stores the task, the new service fails
        // again, and the name is given up.
        MdnsResolveTask resolveTask = retryTasks.get(serviceName);
        if (resolveTask == null) {
            retryTasks.put(serviceName, resolveTaskBean);
            L.i(TAG, "The serviceName resolve failed first, stop the service and retry.");
            stopResolveService2();
        } else {
            L.i(TAG, "The serviceName resolve failed second, ignore it.");
            retryTasks.remove(serviceName);
            MdnsResolveTask task = resolveTasks.remove(serviceName);
            // Only an NsdManagerHelper callback hears about the final failure; other callbacks get
            // no result.
            if (task != null && task.callback instanceof NsdManagerHelper) {
                NsdManagerHelper.INSTANCE.onResolveFailed(task.serviceName, task.serviceType);
            }
        }
    }

    // ----------------------------- ServiceResolver 接口实现 -----------------------------------

    @Override
    public void publish(String name,
                        String type,
                        String subdomain,
                        int port,
                        String[] txtKeys,
                        byte[][] txtValues,
                        String[] subTypes) {
        L.w(TAG, "Not support yet.");
    }

    /**
     * 批量删除 service，暂不支持
     */
    @Override
    public void removeServices() {
        L.w(TAG, "Not support yet.");
    }

    /**
     * 解析服务
     *
     * @param serviceName    serviceName
     * @param serviceType    serviceType
     * @param callbackHandle callbackHandle, JNI 用的参数
     * @param contextHandle  contextHandle, JNI 用的参数
     * @param callback       解析 callback
     */
    @Override
    public void resolve(String serviceName, String serviceType, long callbackHandle,
                        long contextHandle, ChipMdnsCallback callback) {
        L.i(TAG, "Starting dns-sd resolve for '" + serviceName + "'");

        // 已知该设备的 ip 地址时，直接回调，不再通过 NSD 解析。
        IpAddressResponse deviceIpAddress = MatterDeviceCommission.INSTANCE.getIpAddressResponse();
        // A stored IP response for this exact name answers without NSD. IPv4 is preferred and IPv6
        // is used when IPv4 is empty; if both are empty, NSD resolution runs instead. The same
        // address is passed as host name and address, with no TXT attributes.
        if (deviceIpAddress != null && TextUtils.equals(serviceName, deviceIpAddress.serviceName)) {
            String ip = deviceIpAddress.ipv4;
            if (TextUtils.isEmpty(ip)) {
                ip = deviceIpAddress.ipv6;
            }
            if (!TextUtils.isEmpty(ip)) {
                L.i(TAG, "use device ip '" + ip + "' directly.");
                String finalIp = ip;
                ThingExecutor.getInstance().excutorCallerRunsPolicy(new Runnable() {
                    @Override
                    public void run() {
                        callback.handleServiceResolve(serviceName, serviceType, finalIp, finalIp,
                                deviceIpAddress.port, null, callbackHandle, contextHandle);
                    }
                });
                return;
            }
        }
        // Called on every request; it does nothing once the service is connected.
        startNsdService(ThingSmartNetWork.getAppContext());
        L.d(TAG, "thing_matter Starting service resolution for '" + serviceName + "'");
        boolean queued = false;
        try {
            MdnsResolveTask resolveTask
                    = new MdnsResolveTask(serviceName, serviceType, callbackHandle, contextHandle,
                    callback);
            // Stored before queuing so resolveLoop finds the task as soon as it takes the name.
            resolveTasks.put(serviceName, resolveTask);
            // Waits up to 6000 ms for room in the 20-slot queue. If it is still full, or the wait
            // is interrupted, the task is removed and reported as failed the same way as a second
            // failure.
            queued = pendingQueue.offer(serviceName, RESOLVE_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (!queued) {
            MdnsResolveTask task = resolveTasks.remove(serviceName);
            if (task != null && task.callback instanceof NsdManagerHelper) {
                NsdManagerHelper.INSTANCE.onResolveFailed(task.serviceName, task.serviceType);
            }
        }
    }
}
