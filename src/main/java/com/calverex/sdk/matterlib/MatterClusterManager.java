/*
 * Supplies CHIP cluster objects for a Matter node identified by fabric id and node id, building
 * each cluster once per device pointer and reusing it until the session behind that pointer
 * expires. Each get method creates a ClusterLoader subclass that checks for a device controller
 * for the fabric, asks ThingMatterDeviceConnectManager for a connected device pointer, then looks
 * up or creates the named cluster in that pointer's map. devicePointers maps the key
 * "fabricId_nodeId" to a pointer and clusterHolders maps each pointer to its clusters by name.
 * Results come through ClusterCallback, with null when there is no controller, the connection
 * fails or retries run out.
 */
package com.calverex.sdk.matterlib;

import androidx.annotation.Nullable;

import chip.devicecontroller.ChipClusters;

import com.calverex.sdk.matter.api.ConnectedDeviceCallback;
import com.calverex.sdk.matter.presenter.ThingMatterCredentials;
import com.calverex.sdk.matter.presenter.ThingMatterDeviceConnectManager;
import com.calverex.smart.android.common.utils.L;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MatterClusterManager {


    public static final String LOG_TAG = "thing_matter  ClusterManager";
    public static final String KEY_SEPARATOR = "_";

    /**
     * Pointer to (cluster name to cluster); the inner ConcurrentHashMap is created in loadCluster
     * and shared by every cluster type for that pointer.
     */
    private final Map<Long, Map<String, ? extends ChipClusters.BaseChipCluster>> clusterHolders;

    //key:fabricId_nodeId values:devicePointer
    private final Map<String, Long> devicePointers;

    public static final MatterClusterManager INSTANCE = new MatterClusterManager();

    public MatterClusterManager() {
        clusterHolders = new ConcurrentHashMap<>();
        devicePointers = new ConcurrentHashMap<>();
    }


    /**
     * Checked by loadCluster under LOCK before a cached cluster is reused or a new one is built.
     */
    private boolean isSessionExpired(long devicePointer) {
        return ThingMatterCredentials.INSTANCE.sessionExpired(devicePointer);
    }

    /**
     * After this, the next load for any node registers its pointer again and builds new clusters.
     */
    public void clearClusterHolders() {
        L.i(LOG_TAG, "clear cluster holder.");
        devicePointers.clear();
        clusterHolders.clear();
    }

    /**
     * Key example: fabricId 1 and nodeId 42 give "1_42". If the key was never registered nothing
     * is removed; otherwise the pointer's cluster map is cleared and dropped.
     */
    public void removeClusterHolder(long fabricId, long nodeId) {
        String key = fabricId + KEY_SEPARATOR + nodeId;
        Long devicePointer = devicePointers.remove(key);
        if (devicePointer != null) {
            L.i(LOG_TAG, "remove cluster holder. " + key);
            Map<String, ? extends ChipClusters.BaseChipCluster> map = clusterHolders.remove(devicePointer);
            if (map != null) {
                map.clear();
                L.i(LOG_TAG, "remove cluster holder success.");
            }
        }
    }

    /**
     * Each get method builds a new loader, so retryCount starts at zero for every request.
     */
    public void getAccessControlCluster(long fabricId, long nodeID, final ClusterCallback<ChipClusters.AccessControlCluster> callback) {

        new AccessControlClusterLoader(this).loadCluster("AccessControlCluster", fabricId, nodeID, callback);
    }


    public void getBasicCluster(long fabricId, long nodeId, final ClusterCallback<ChipClusters.BasicCluster> callback) {
        new BasicClusterLoader(this).loadCluster("BasicCluster", fabricId, nodeId, callback);
    }


    public void getAdministratorCommissioningCluster(long fabricId, long nodeId, final ClusterCallback<ChipClusters.AdministratorCommissioningCluster> callback) {
        new AdministratorCommissioningClusterLoader(this).loadCluster("AdministratorCommissioningCluster", fabricId, nodeId, callback);
    }


    public void getOperationalCredentialsCluster(long fabricId, long nodeId, final ClusterCallback<ChipClusters.OperationalCredentialsCluster> callback) {

        new OperationalCredentialsClusterLoader(this).loadCluster("OperationalCredentialsCluster", fabricId, nodeId, callback);

    }


    public void getNetworkCommissioningCluster(long fabricId, long nodeId, final ClusterCallback<ChipClusters.NetworkCommissioningCluster> callback) {
        new NetworkCommissioningClusterLoader(this).loadCluster("NetworkCommissioningCluster", fabricId, nodeId, callback);
    }


    /**
     * t is null whenever the cluster could not be obtained.
     */
    public interface ClusterCallback<T extends ChipClusters.BaseChipCluster> {
        void onResult(@Nullable T t);
    }


    /**
     * Inner class so loaders reach the manager's maps. createCluster must store the cluster under
     * the same name passed to loadCluster; otherwise the lookup after creation finds nothing and
     * the callback gets null.
     */
    public abstract class ClusterLoader<T extends ChipClusters.BaseChipCluster> {

        /**
         * Counts expired-session retries for this loader; retryLoad stops retrying once it reaches
         * 2.
         */
        private int retryCount = 0;

        private ClusterLoader() {
        }

        public abstract void createCluster(long devicePointer, Map<String, T> clusters);

        public void loadCluster(String clusterName, final long fabricId, final long nodeId, final ClusterCallback<T> callback) {

            L.d(LOG_TAG, clusterName + " fabricId=" + fabricId + " nodeId=" + nodeId);
            // With no callback there is nowhere to deliver a result, so no connection is
            // requested.
            if (callback == null) {
                L.w(LOG_TAG, clusterName + " callback is null.");
                return;
            }

            // Without a controller for this fabric, null is reported at once, before any
            // connection is attempted.
            if (ChipDeviceControllerManager.getInstance().getController(fabricId) == null) {
                L.e(LOG_TAG, clusterName + " DeviceController is uninitialized.");
                callback.onResult(null);
                return;
            }

            ThingMatterDeviceConnectManager.INSTANCE.getConnectedDevicePointer(fabricId, nodeId, new ConnectedDeviceCallback() {
                @Override
                public void onDeviceConnected(long devicePointer) {

                    L.d(LOG_TAG, clusterName + "onDeviceConnected devicePointer=" + devicePointer);

                    // First pointer seen for this key: clusters already held under that pointer
                    // are cleared before the key is registered, so they are not reused. A later,
                    // different pointer for the same key gets its own cluster map without changing
                    // the registered one.
                    if (devicePointers.get(fabricId + KEY_SEPARATOR + nodeId) == null) {
                        Map<String, ? extends ChipClusters.BaseChipCluster> clusters = clusterHolders.get(devicePointer);
                        if (clusters != null) {
                            L.i(LOG_TAG, "remove expired clusters.");
                            clusters.clear();
                        }
                        devicePointers.put(fabricId + KEY_SEPARATOR + nodeId, devicePointer);
                    }

                    // Unchecked cast: the map holds several cluster types, and each loader only
                    // reads the entry under its own name.
                    Map<String, T> holder = (Map<String, T>) clusterHolders.get(devicePointer);
                    if (holder == null) {
                        L.i(LOG_TAG, clusterName + " new holder");
                        holder = new ConcurrentHashMap<>();
                        clusterHolders.put(devicePointer, holder);
                    }
                    // LOCK is static, so the expiry check and cluster creation are serialized
                    // across all loaders and nodes.
                    synchronized (LOCK) {
                        //session 已过期时，移除缓存的 cluster 并重新获取设备指针
                        if (isSessionExpired(devicePointer)) {
                            // Dropping the cached cluster makes the retry build a new one for the
                            // new session.
                            holder.remove(clusterName);
                            L.i(LOG_TAG, clusterName + " device session is expired");
                            retryCount++;
                            // Trace: first expiry sets retryCount to 1 and loadCluster runs again;
                            // a second expiry sets it to 2 and retryLoad reports null, so there is
                            // at most one extra connection attempt.
                            retryLoad(clusterName, fabricId, nodeId, callback);
                            return;
                        }
                        if (holder.get(clusterName) == null) {
                            L.i(LOG_TAG, clusterName + " new cluster");
                            createCluster(devicePointer, holder);
                        }
                    }


                    L.i(LOG_TAG, holder.get(clusterName) + " result success.");

                    callback.onResult(holder.get(clusterName));
                }

                @Override
                public void onConnectionFailure(long deviceId, String error) {
                    L.e(LOG_TAG, clusterName + " onConnectionFailure: " + error);
                    // Reported as null without retrying; retryCount counts only expired sessions.
                    callback.onResult(null);
                }
            });

        }

        /**
         * At 2 or more it ends with null; otherwise it repeats the whole load, including the
         * controller check and the connection request.
         */
        public void retryLoad(String clusterName, final long fabricId, final long nodeId, final ClusterCallback<T> callback) {
            L.i(LOG_TAG, clusterName + " retryCount: " + retryCount);
            if (retryCount >= 2) {  //两次重连还是失败
                callback.onResult(null);
                return;
            }
            loadCluster(clusterName, fabricId, nodeId, callback);
        }
    }

    /**
     * Loads the node's AccessControlCluster (endpoint 0) under the name "AccessControlCluster".
     */
    static class AccessControlClusterLoader extends ClusterLoader<ChipClusters.AccessControlCluster> {
        /**
         * manager.super() makes the given manager the enclosing instance of ClusterLoader, so the
         * loader uses that manager's maps.
         */
        AccessControlClusterLoader(MatterClusterManager manager) {
            manager.super();
        }

        @Override
        public void createCluster(long devicePointer, Map<String, ChipClusters.AccessControlCluster> clusters) {
            // This name matches the one getAccessControlCluster passes, which loadCluster relies
            // on to find the cluster after creating it.
            clusters.put("AccessControlCluster", new ChipClusters.AccessControlCluster(devicePointer, 0));
        }
    }

    /**
     * Loads the node's BasicCluster (endpoint 0) under the name "BasicCluster".
     */
    static class BasicClusterLoader extends ClusterLoader<ChipClusters.BasicCluster> {
        BasicClusterLoader(MatterClusterManager manager) {
            manager.super();
        }

        @Override
        public void createCluster(long devicePointer, Map<String, ChipClusters.BasicCluster> clusters) {
            clusters.put("BasicCluster", new ChipClusters.BasicCluster(devicePointer, 0));
        }
    }

    /**
     * Loads the node's AdministratorCommissioningCluster (endpoint 0) under the name "AdministratorCommissioningCluster".
     */
    static class AdministratorCommissioningClusterLoader extends ClusterLoader<ChipClusters.AdministratorCommissioningCluster> {
        AdministratorCommissioningClusterLoader(MatterClusterManager manager) {
            manager.super();
        }

        @Override
        public void createCluster(long devicePointer, Map<String, ChipClusters.AdministratorCommissioningCluster> clusters) {
            clusters.put("AdministratorCommissioningCluster", new ChipClusters.AdministratorCommissioningCluster(devicePointer, 0));
        }
    }

    /**
     * Loads the node's OperationalCredentialsCluster (endpoint 0) under the name "OperationalCredentialsCluster".
     */
    static class OperationalCredentialsClusterLoader extends ClusterLoader<ChipClusters.OperationalCredentialsCluster> {
        OperationalCredentialsClusterLoader(MatterClusterManager manager) {
            manager.super();
        }

        @Override
        public void createCluster(long devicePointer, Map<String, ChipClusters.OperationalCredentialsCluster> clusters) {
            clusters.put("OperationalCredentialsCluster", new ChipClusters.OperationalCredentialsCluster(devicePointer, 0));
        }
    }

    /**
     * Loads the node's NetworkCommissioningCluster (endpoint 0) under the name "NetworkCommissioningCluster".
     */
    static class NetworkCommissioningClusterLoader extends ClusterLoader<ChipClusters.NetworkCommissioningCluster> {
        NetworkCommissioningClusterLoader(MatterClusterManager manager) {
            manager.super();
        }

        @Override
        public void createCluster(long devicePointer, Map<String, ChipClusters.NetworkCommissioningCluster> clusters) {
            clusters.put("NetworkCommissioningCluster", new ChipClusters.NetworkCommissioningCluster(devicePointer, 0));
        }
    }

    /**
     * Static, so one lock covers every loader of every manager instance.
     */
    public static final Object LOCK = new Object();

}
