/*
 * Tracks which registered Matter devices are reachable on the local network by browsing DNS-SD for
 * "_matter._tcp." services, and keeps cached native connection pointers to them. Service names are
 * matched against keys built from the compressed fabric id and node id. A name goes online once it
 * is both scanned and registered in operationalDeviceMap, and online or offline changes are posted
 * to the controller and listeners off the callback thread. Lost services are rechecked through
 * OfflineResolveTask, and connections are fetched through ConnectedPointerTask. Each stop of
 * discovery leads onDiscoveryStopped to start it again, and resets and restarts rely on this.
 */
package com.calverex.sdk.matter.presenter;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import chip.devicecontroller.ChipClusters;
import chip.devicecontroller.ChipDeviceController;

import com.calverex.sdk.matterlib.MatterLogger;
import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.matter.api.ConnectedDeviceCallback;
import com.calverex.sdk.matter.business.DatasetManagerInstance;
import com.calverex.sdk.matter.control.ThingMatterController;
import com.calverex.sdk.matter.presenter.bean.ConnectedNode;
import com.calverex.sdk.matterlib.DeviceKeyUtil;
import com.calverex.sdk.matterlib.FabricInfoManager;
import com.calverex.sdk.matterlib.FabricLocalCacheManager;
import com.calverex.sdk.matterlib.ChipDeviceControllerManager;
import com.calverex.sdk.matterlib.MatterClusterManager;
import com.calverex.sdk.matterlib.MatterDeviceCacheManager;
import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.android.common.task.ThingExecutor;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.ThingUtil;
import com.calverex.smart.android.device.event.ForeGroundStatusModel;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.interior.event.DeviceUpdateEventModel;
import com.calverex.smart.sdk.ThingBaseSdk;
import com.calverex.smart.sdk.api.IMatterConnectedCallback;
import com.calverex.smart.sdk.api.IOperationalDeviceDiscoveryListener;
import com.calverex.smart.sdk.api.IThingMatterDeviceConnectManager;
import com.calverex.smart.sdk.bean.ThingMatterDeviceBean;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * As an enum singleton, the constructor runs once, on first use. The instance also serves as the
 * listener passed to both discoverServices and stopServiceDiscovery.
 */
public enum ThingMatterDeviceConnectManager implements IThingMatterDeviceConnectManager, NsdManager.DiscoveryListener {
    INSTANCE;

    private static final String SERVICE_TYPE_TCP = "_matter._tcp.";
    private static final String TAG = "thing_matter ThingMatterDeviceOnlineManager";
    /**
     * Three levels: Scanned, online, connected.
     */
    private final Map<String, String> onlineDeviceMap = new ConcurrentHashMap<>();
    /**
     * Maps a key built by DeviceKeyUtil.buildKey to the ConnectedNode holding the native pointer.
     * ConnectedPointerCallback fills it and disconnect empties it.
     */
    final Map<String, ConnectedNode> connectedDeviceMap = new ConcurrentHashMap<>();
    /**
     * Holds upper-case hex compressed fabric ids. A service name that starts with one of them is
     * kept by filterServiceName. Entries are only added, except in onDestroy.
     */
    public Set<String> compressedFabricIdFilter = Collections.synchronizedSet(new HashSet<>());
    /**
     * Holds each non-empty service name seen by onServiceFound, filtered or not. This lets a
     * device registered later through addOperationalDevice(String, String) be matched against
     * earlier browse results.
     */
    public Set<String> scanResult = Collections.synchronizedSet(new HashSet<>());
    /**
     * Maps registered devices from service name (the built key) to devId. A browse result goes
     * online only if its name is a key here.
     */
    private final Map<String, String> operationalDeviceMap = new ConcurrentHashMap<>();
    /**
     * Iteration over this synchronized set is done inside synchronized (onlineListeners), as
     * Collections.synchronizedSet requires.
     */
    private final Set<IOperationalDeviceDiscoveryListener> onlineListeners = Collections.synchronizedSet(new HashSet<IOperationalDeviceDiscoveryListener>());
    /**
     * Discovery started.
     */
    private volatile boolean startDiscovery = false;
    /**
     * Last stopDiscovery called time.
     */
    private volatile long lastResetTimestamp = SystemClock.elapsedRealtime();
    /**
     * Fetched lazily from the application context by startDiscovery or resetDiscovery. If the
     * system service is unavailable it stays null, and discovery is then neither started nor
     * stopped.
     */
    NsdManager mNsdManager;

    /**
     * Set only while a restart waits for onDiscoveryStopped. It is cleared after firing once, and
     * in onDestroy.
     */
    private IRestartDiscoveryListener restartDiscoveryListener;

    /**
     * Discovery and event-bus registration happen only in the app's main process, so in any other
     * process the instance browses nothing and receives no events.
     */
    ThingMatterDeviceConnectManager() {
        if (ThingUtil.isMainProgress(ThingSmartSdk.getApplication())) {
            /**
             * start device online event observer.
             */
            startDiscovery();
            /**
             * register matter device event observer.
             */
            ThingBaseSdk.getEventBus().register(this);
        }
    }

    /**
     * Stores devId under the given key, then either schedules a delayed resolve or compares the
     * key with the current scan. An empty devId is rejected before anything is stored.
     */
    private void addOperationalDevice(String operationalDeviceName, String devId, boolean resolve) {
        L.d(TAG, "addOperationalDevice devId=" + devId + " operationalDeviceName=" + operationalDeviceName + " resolve=" + resolve);
        final String key = operationalDeviceName;
        if (TextUtils.isEmpty(devId)) {
            L.w(TAG, "addOperationalDeviceName device id is empty." + devId);
            return;
        }
        operationalDeviceMap.put(key, devId);
        if (resolve) {
            tryResolveNewDevice(key, devId);
        } else {
            L.i(TAG, "onlineDeviceMap: " + onlineDeviceMap.containsKey(key));
            L.i(TAG, "scanResult: " + scanResult.contains(key));
            // The name was scanned but is not yet online. It goes online now, because
            // onServiceFound ran for this name before the key was registered.
            if (!onlineDeviceMap.containsKey(key) && scanResult.contains(key)) {
                found(key, devId);
            }
            // The name is online but no longer scanned, so it is treated as gone. A key that is
            // both scanned and online, or neither, is left as it is.
            if (onlineDeviceMap.containsKey(key) && !scanResult.contains(key)) {
                lost(key);
            }
        }
    }

    private void dealWithOffline(NsdServiceInfo serviceInfo) {
        OfflineResolveTask task = new OfflineResolveTask(this, serviceInfo);
        ThingExecutor.getInstance().excutorDiscardOldestPolicy(task);
    }

    /**
     * Returns true to reject a name. Example: with the filter "1A2B", a name beginning "1A2B"
     * returns false and is kept. A name matching no prefix returns true, and so does every name
     * while the filter set is empty.
     */
    private boolean filterServiceName(String name) {
        for (String filter : this.compressedFabricIdFilter) {
            if (name.startsWith(filter)) return false;
        }
        return true;
    }

    /**
     * Marks the service online, then posts the notification to the executor so the controller and
     * listeners are not called on the NSD callback thread. A repeat call re-puts the entry and
     * notifies again, so callers check onlineDeviceMap first.
     */
    final void found(String serviceName, String devId) {
        L.i(TAG, serviceName + " is added");
        L.i(TAG, devId + " is found");
        onlineDeviceMap.put(serviceName, devId);
        ThingExecutor.getInstance().excutorDiscardOldestPolicy(new Runnable() {
            @Override
            public void run() {
                ThingMatterController.INSTANCE.onStatusChanged(devId, true);
                synchronized (onlineListeners) {
                    for (IOperationalDeviceDiscoveryListener onlineListener : onlineListeners) {
                        onlineListener.onChange(devId, true);
                    }
                }
            }
        });
    }

    /**
     * remove returns null for a name that is not online. A second lost call for the same name
     * therefore returns early, without disconnecting or notifying twice.
     */
    final void lost(String serviceName) {
        String devId = onlineDeviceMap.remove(serviceName);
        if (TextUtils.isEmpty(devId)) return;
        L.i(TAG, serviceName + " is removed");
        L.i(TAG, devId + " is lost");
        // Looked up by service name, which matches only because connectedDeviceMap uses the same
        // built key.
        ConnectedNode connectedDevice = connectedDeviceMap.get(serviceName);
        if (connectedDevice != null) {
            MatterLogger.log("disconnectDevice serviceName:", serviceName, TAG);
            disconnect(connectedDevice.fabricId, connectedDevice.nodeId);
        }
        ThingExecutor.getInstance().excutorDiscardOldestPolicy(new Runnable() {
            @Override
            public void run() {
                ThingMatterController.INSTANCE.onStatusChanged(devId, false);
                synchronized (onlineListeners) {
                    for (IOperationalDeviceDiscoveryListener onlineListener : onlineListeners) {
                        onlineListener.onChange(devId, false);
                    }
                }
            }
        });
    }

    /**
     * If all device is offline, reset discovery.
     */
    private void resetDiscovery() {
        // Stopping is enough to reset, because onDiscoveryStopped calls startDiscovery. While any
        // device is still online nothing happens.
        if (onlineDeviceMap.isEmpty()) {
            L.i(TAG, "dns-sd stopDiscovery");
            try {
                if (mNsdManager == null) {
                    mNsdManager = ContextCompat.getSystemService(ThingSmartSdk.getApplication(), NsdManager.class);
                }
                // The flag is cleared before the stop call. A second reset before
                // onDiscoveryStopped then issues no second stop, and the later startDiscovery sees
                // false and starts again.
                if (mNsdManager != null && startDiscovery) {
                    startDiscovery = false;
                    mNsdManager.stopServiceDiscovery(this);
                }
            } catch (Throwable e) {
                L.w(TAG, "stopDiscovery", e);
            }
        } else {
            L.d(TAG, "No need to reset.");
        }
    }

    private void startDiscovery() {
        /**
         * Initialize Discovery Manager in the application context.
         * This avoids leaking the current context.
         */
        L.i(TAG, "dns-sd startDiscovery");
        try {
            if (mNsdManager == null) {
                mNsdManager = ContextCompat.getSystemService(ThingSmartSdk.getApplication(), NsdManager.class);
            }
            // The flag is set before the call, so repeated calls issue only one discoverServices.
            // onStartDiscoveryFailed clears it, which lets a later call try again.
            if (mNsdManager != null && !startDiscovery) {
                startDiscovery = true;
                mNsdManager.discoverServices(SERVICE_TYPE_TCP, NsdManager.PROTOCOL_DNS_SD, this);
            }
        } catch (Exception ignore) {
            L.w(TAG, "startDiscovery", ignore);
        }
    }

    /**
     * The key is also the DNS-SD service name that the task resolves.
     */
    private void tryResolveNewDevice(String key, String devId) {
        DeviceResolveTask task = new DeviceResolveTask(this, devId, key);
        ThingExecutor.getInstance().excutorDiscardOldestPolicy(task);
    }

    /**
     * Reads the software version of a non-Thing Matter device to wake it.
     *
     * @param serviceName scanner result
     */
    private void wakeDevice(String serviceName) {
        // The devId is looked up by service name while the entry is still online. The version read
        // is sent only when the cached bean's isThingMatter() is false. Any throwable is
        // swallowed, so the rest of onServiceLost still runs.
        try {
            String id = onlineDeviceMap.get(serviceName);
            ThingMatterDeviceBean thingMatterDeviceBean = MatterDeviceCacheManager.getInstance().getMatterDeviceBean(id);
            if (!thingMatterDeviceBean.isThingMatter()) {
                MatterClusterManager.INSTANCE.getBasicCluster(thingMatterDeviceBean.getFabricId(), thingMatterDeviceBean.getNodeId(), new MatterClusterManager.ClusterCallback<ChipClusters.BasicCluster>() {
                    @Override
                    public void onResult(@Nullable ChipClusters.BasicCluster result) {
                        if (result == null) return;
                        result.readSoftwareVersionAttribute(new ChipClusters.LongAttributeCallback() {
                            @Override
                            public void onSuccess(long softwareVersion) {
                                L.i(TAG, "wake device success");
                            }

                            @Override
                            public void onError(Exception ex) {
                                L.i(TAG, "wake device error");
                            }
                        });
                    }
                });
            }
        } catch (Throwable ignore) {

        }
    }

    public void addCompressedFabricIdFilter(long compressedFabricId) {
        // Long.toHexString treats the value as unsigned and drops leading zeros. For example, 6699
        // gives "1a2b", which is stored as "1A2B"; a negative id gives 16 digits.
        String fabricIdHex = Long.toHexString(compressedFabricId).toUpperCase();
        this.compressedFabricIdFilter.add(fabricIdHex);
    }

    @Override
    public void addOperationalDevice(long fabricId, long nodeId, String operationalDeviceName) {
        // A compressed id of 0 is treated as no controller, so the device is not registered and no
        // filter is added.
        long compressedFabricId = ChipDeviceControllerManager.getInstance().getCompressedFabricId(fabricId);
        if (compressedFabricId == 0) {
            return;
        }
        addCompressedFabricIdFilter(compressedFabricId);
        String key = DeviceKeyUtil.buildKey(compressedFabricId, nodeId);
        // The operationalDeviceName argument is passed in the devId position. It becomes the value
        // stored under the built key and later reported to listeners.
        addOperationalDevice(key, operationalDeviceName, true);
    }

    @Override
    public void addOperationalDevice(String operationalDeviceName, String devId) {
        addOperationalDevice(operationalDeviceName, devId, false);
    }

    @Override
    public void addOperationalDeviceDiscoveryListener(IOperationalDeviceDiscoveryListener listener) {
        this.onlineListeners.add(listener);
    }

    @Override
    public void connect(final String devId, final IMatterConnectedCallback callback) {
        ThingMatterDeviceBean matterDeviceBean = MatterDeviceCacheManager.getInstance().getMatterDeviceBean(devId);
        if (matterDeviceBean != null) {
            // The cached fabric and node ids drive the lookup. Results are passed back with devId
            // in place of the pointer, and without the error code.
            getConnectedDevicePointer(matterDeviceBean.getFabricId(), matterDeviceBean.getNodeId(), new ConnectedDeviceCallback() {
                @Override
                public void onConnectionFailure(long errorCode, String errorMessage) {
                    callback.onConnectionFailure(devId, errorMessage);
                }

                @Override
                public void onDeviceConnected(long devicePointer) {
                    callback.onDeviceConnected(devId);
                }
            });
        }else {
            // A device missing from the cache is reported with the same message used for a missing
            // controller.
            callback.onConnectionFailure(devId, "DeviceController not initialized.");
        }
    }

    /**
     * Releases the cached pointer for one node. When no controller exists nothing is removed. The
     * pointer is released only when a map entry was present, so repeated calls release it at most
     * once. All throwables are logged and dropped.
     */
    public void disconnect(long fabricId, long nodeId) {
        try {
            L.i(TAG, "disconnectDevice: fabricId=" + fabricId + " nodeId=" + nodeId);
            ChipDeviceController controller = ChipDeviceControllerManager.getInstance().getController(fabricId);
            long compressedFabricId = ChipDeviceControllerManager.getInstance().getCompressedFabricId(fabricId);
            if (controller != null) {
                MatterClusterManager.INSTANCE.removeClusterHolder(fabricId, nodeId);
                String key = DeviceKeyUtil.buildKey(compressedFabricId, nodeId);
                ConnectedNode remove = connectedDeviceMap.remove(key);
                if (remove != null) {
                    controller.releaseConnectedDevicePointer(remove.devicePointer);
                }
            }
        } catch (Throwable throwable) {
            L.e(TAG, "disconnectDevice: ", throwable);
        }
    }

    @Override
    public void disconnect(String devId) {
        ThingMatterDeviceBean matterDeviceBean = MatterDeviceCacheManager.getInstance().getMatterDeviceBean(devId);
        if (matterDeviceBean != null) {
            disconnect(matterDeviceBean.getFabricId(), matterDeviceBean.getNodeId());
        }
    }

    /**
     * Answers from the cache when a pointer exists and its session has not expired; in that case
     * the callback runs synchronously on the caller's thread. Otherwise a ConnectedPointerTask
     * runs on the single-thread executor, so native lookups run one at a time. A null controller
     * also goes to the task, which reports the failure.
     */
    public void getConnectedDevicePointer(long fabricId, long nodeId, ConnectedDeviceCallback callback) {
        ChipDeviceController bindController = ChipDeviceControllerManager.getInstance().getController(fabricId);
        long compressedFabricId = ChipDeviceControllerManager.getInstance().getCompressedFabricId(fabricId);

        if (bindController != null) {
            String key = DeviceKeyUtil.buildKey(compressedFabricId, nodeId);
            if (connectedDeviceMap.containsKey(key)) {
                L.i(TAG, "Add to connectedMap" + " fabricId=" + fabricId + " nodeId=" + nodeId);
                ConnectedNode connectedNode = connectedDeviceMap.get(key);
                if (connectedNode != null) {
                    long devicePointer = connectedNode.devicePointer;
                    // An expired session falls through to a fresh native lookup.
                    if (!ThingMatterCredentials.INSTANCE.sessionExpired(devicePointer)) {
                        callback.onDeviceConnected(devicePointer);
                        return;
                    }
                }
            }
        }
        ConnectedPointerTask task = new ConnectedPointerTask(this, bindController, nodeId, fabricId, compressedFabricId, callback);
        ThingExecutor.getInstance().executeSingleThread(task);
    }

    public void init() {

    }

    /**
     * Returns true only when the device is cached, its fabric has a non-zero compressed id, and
     * the built key is currently in onlineDeviceMap.
     */
    @Override
    public boolean isDiscovered(String devId) {
        ThingMatterDeviceBean matterDeviceBean = MatterDeviceCacheManager.getInstance().getMatterDeviceBean(devId);
        if (matterDeviceBean == null) {
            MatterLogger.log("Matter device node not request, devId=", devId, TAG);
            return false;
        }
        long compressedFabricId = ChipDeviceControllerManager.getInstance().getCompressedFabricId(matterDeviceBean.getFabricId());
        if (compressedFabricId == 0) {
            L.w(TAG, "Matter device controller not initialized. " + devId);
            return false;
        }
        String key = DeviceKeyUtil.buildKey(compressedFabricId, matterDeviceBean.getNodeId());
        boolean discovered = onlineDeviceMap.get(key) != null;
        L.v(TAG, devId + " discovered = " + discovered);
        return discovered;
    }

    /**
     * All tracked state is cleared first, so resetDiscovery finds no online devices and stops
     * discovery if it is running. onDiscoveryStopped then starts discovery again with empty maps.
     */
    public void onDestroy() {
        this.operationalDeviceMap.clear();
        this.onlineDeviceMap.clear();
        this.connectedDeviceMap.clear();
        this.scanResult.clear();
        this.onlineListeners.clear();
        this.compressedFabricIdFilter.clear();
        this.restartDiscoveryListener = null;
        resetDiscovery();
    }

    @Override
    public void onDiscoveryStarted(String regType) {
        L.d(TAG, "Service discovery started");
    }

    /**
     * Each stop, whether from a reset, a restart or onDestroy, restarts discovery here. A pending
     * restart listener is notified once, after the new start has been requested.
     */
    @Override
    public void onDiscoveryStopped(String serviceType) {
        MatterLogger.log("Discovery stopped: ", serviceType, TAG);
        /**
         * Restart discovery after it stops.
         */
        startDiscovery();
        if (this.restartDiscoveryListener != null) {
            this.restartDiscoveryListener.onRestart();
            this.restartDiscoveryListener = null;
        }
    }

    /**
     * Resets discovery when the app comes to the foreground, at most once every 3 s and only if
     * some device is registered. Example: a last reset at 8_000 ms and a foreground event at
     * 10_000 ms give 2_000 < 3_000, so the reset is skipped. The timestamp is set at construction,
     * so events in the first 3 s are skipped as well.
     */
    public void onEvent(ForeGroundStatusModel event) {
        if (event.isForeground()) {
            String debugMessage = null;
            if (SystemClock.elapsedRealtime() - this.lastResetTimestamp < 3_000L) {
                debugMessage = "last reset time lower than 3 seconds.";
            } else if (this.operationalDeviceMap.isEmpty()) {
                debugMessage = "operationalDeviceMap is empty, no need to reset discovery.";
            } else {
                this.lastResetTimestamp = SystemClock.elapsedRealtime();
                resetDiscovery();
                return;
            }
            L.d(TAG, debugMessage);
        }
    }

    /**
     * Mode 1 clears all cached data for a removed device, and mode 0 requests fabric nodes for a
     * newly added Matter device. Other modes are ignored.
     */
    public void onEventMainThread(DeviceUpdateEventModel eventModel) {
        String devId = eventModel.devId;
        if (eventModel.mode == 1) {
            try {
                MatterDeviceCacheManager cacheManager = MatterDeviceCacheManager.getInstance();
                ThingMatterDeviceBean bean = cacheManager.getMatterDeviceBean(devId);
                if (bean != null) {
                    // Cache entries are dropped before the compressed id is checked. When that id
                    // is 0, the cached data is still removed but the discovery maps are left
                    // unchanged.
                    cacheManager.remove(devId);
                    FabricLocalCacheManager.getInstance().removeMatterNodesCache(devId);
                    DatasetManagerInstance.INSTANCE.removeDatasetInfo(devId);
                    L.i(TAG, "matter device be removed, devId = " + devId);
                    long fabricId = bean.getFabricId();
                    long nodeId = bean.getNodeId();
                    long compressedFabricId = ChipDeviceControllerManager.getInstance().getCompressedFabricId(fabricId);
                    if (compressedFabricId == 0) {
                        return;
                    }
                    addCompressedFabricIdFilter(compressedFabricId);
                    String key = DeviceKeyUtil.buildKey(compressedFabricId, nodeId);
                    operationalDeviceMap.remove(key);
                    onlineDeviceMap.remove(key);
                    ThingMatterOnlineManager.INSTANCE.removeDevice(nodeId);
                    // When isThingMatter() is false the fabric is removed through
                    // FabricInfoManager; otherwise only the cached connection is released.
                    if (!bean.isThingMatter()) {
                        L.i(TAG, "matter device removeMatterFabric " + devId);
                        FabricInfoManager.getInstance().removeFabric(fabricId, nodeId);
                    } else {
                        disconnect(fabricId, nodeId);
                    }
                }
            } catch (Throwable tr) {
                L.w(TAG, "matter device remove occur error, devId = " + devId, tr);
            }
        } else if (eventModel.mode == 0) {
            /**
             * Whether the device is Matter.
             */
            IThingDevicePlugin thingDevicePlugin = PluginManager.service(IThingDevicePlugin.class);
            if (thingDevicePlugin == null) return;
            boolean matter = thingDevicePlugin.getDevListCacheManager().getDevRespBean(devId).isMatter();
            if (matter) {
                L.i(TAG, "matter device added, devId = " + devId + " request device fabric node.");
                HashSet<String> devIds = new HashSet<>();
                devIds.add(devId);
                // Requests nodes for this single devId, with a null callback.
                FabricInfoManager.getInstance().fetchFabricNodes(devIds, null);
            }
        }
    }

    @Override
    public void onServiceFound(NsdServiceInfo info) {
        if (info == null) {
            return;
        }
        String name = info.getServiceName();
        L.v(TAG, String.format("service %s found", name));
        if (TextUtils.isEmpty(name)) return;
        // The name is recorded before filtering so that addOperationalDevice(String, String) can
        // later match names that were seen earlier.
        this.scanResult.add(name);
        String warningMessage = null;
        // A filtered name or a name already online changes nothing. An unregistered name returns
        // without logging and stays in scanResult.
        if (filterServiceName(name)) {
            warningMessage = "service " + name + " filtered.";
        } else if (this.onlineDeviceMap.containsKey(name)) {
            warningMessage = "This service " + name + " is already online.";
        } else {
            if (this.operationalDeviceMap.containsKey(name)) {
                String devId = this.operationalDeviceMap.get(name);
                found(name, devId);
            }
            return;
        }
        L.v(TAG, warningMessage);
    }

    /**
     * First tries to wake the device, then drops the name from scanResult if it belongs to a known
     * fabric. If the name was online, it goes to OfflineResolveTask instead of being marked lost
     * at once.
     */
    @Override
    public void onServiceLost(NsdServiceInfo info) {
        if (info == null) {
            return;
        }
        String name = info.getServiceName();
        L.v(TAG, String.format("service %s lost", name));
        if (TextUtils.isEmpty(name)) return;
        wakeDevice(name);
        // A false result means the name matched a fabric prefix, so it is removed from the scan
        // result here.
        if (!filterServiceName(name)) {
            L.v(TAG, "service " + name + " filtered.");
            this.scanResult.remove(name);
        }
        if (!this.onlineDeviceMap.containsKey(name)) {
            L.v(TAG, "This device " + name + " not online.");
            this.scanResult.remove(name);
            return;
        }

        // The name is still in onlineDeviceMap at this point; whether it goes offline is decided
        // after the resolve attempt.
        dealWithOffline(info);
    }

    @Override
    public void onStartDiscoveryFailed(String serviceType, int errorCode) {
        // Clearing the flag lets the next startDiscovery call, for example from a reset, try
        // again.
        startDiscovery = false;
        L.e(TAG, "Discovery failed: Error code:" + errorCode);
    }

    @Override
    public void onStopDiscoveryFailed(String serviceType, int errorCode) {
        // The flag is left unchanged, so startDiscovery stays true after a failed stop.
        L.e(TAG, "Discovery failed: Error code:" + errorCode);
    }

    @Override
    public void restartDiscovery(@NonNull IRestartDiscoveryListener restartDiscoveryListener) {
        boolean empty = operationalDeviceMap.isEmpty();
        // Both maps are cleared before resetDiscovery so that its empty check passes.
        // Registrations must be added again after the restart.
        operationalDeviceMap.clear();
        onlineDeviceMap.clear();
        if (empty) {
            // With nothing registered, the listener fires at once and discovery is not stopped.
            restartDiscoveryListener.onRestart();
        } else {
            // The listener waits for onDiscoveryStopped. If discovery is not running, no stop is
            // issued and the listener stays pending until a later stop.
            this.restartDiscoveryListener = restartDiscoveryListener;
            /**
             * stopDiscovery will trigger onDiscoveryStopped.
             */
            resetDiscovery();
        }
    }
}
