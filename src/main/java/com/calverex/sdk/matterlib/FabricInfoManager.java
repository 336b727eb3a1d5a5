/*
 * Sets up a Matter fabric for a home, turns cloud-provided device nodes into operational Matter
 * connections, and keeps device access-control lists in step with the cloud. initFabric loads the
 * fabric certificates from the key-value store or fetches them from the cloud, and
 * activateFabricAndNotify then records mainFabricId and builds the main controller. Only after
 * that does registerDeviceNodes accept nodes. Node lists arrive through fetchFabricNodes, which
 * asks the cloud in batches of 20 and falls back to the local cache. Each node is then cached and
 * either connected directly, connected through a separately fetched NOC chain for another fabric,
 * or asked over MQTT to sync its ACL. writeAccessControlList and the retained-channel listener
 * cover the ACL side, while destroy resets mainFabricId and wipes the stored data.
 */
package com.calverex.sdk.matterlib;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import chip.devicecontroller.ChipClusters;
import chip.devicecontroller.ChipDeviceController;
import chip.devicecontroller.ChipStructs;
import chip.devicecontroller.KeypairDelegate;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.matter.bean.FabricInfo;
import com.calverex.sdk.matter.business.DatasetManagerInstance;
import com.calverex.sdk.matter.business.ModuleBusiness;
import com.calverex.sdk.matter.control.ThingMatterController;
import com.calverex.sdk.matter.control.cache.EngineFileCacheManager;
import com.calverex.sdk.matter.discover.nsd.NsdResolver;
import com.calverex.sdk.matter.presenter.ThingMatterDeviceConnectManager;
import com.calverex.sdk.matter.util.IntermediateKeypairDelegate;
import com.calverex.sdk.matter.util.OperationalKeypairDelegate;
import com.calverex.smart.android.common.task.ThingExecutor;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.hardware.bean.HgwBean;
import com.calverex.smart.android.mqtt.IThingMqttInterceptListener;
import com.calverex.smart.android.mqtt.MqttMessageBean;
import com.calverex.smart.android.network.ThingSmartNetWork;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.interior.api.IThingHardwarePlugin;
import com.calverex.smart.interior.device.IThingHardwareOnlineStatusListener;
import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.IThingDeviceListManager;
import com.calverex.smart.sdk.api.IThingMatterDeviceConnectManager;
import com.calverex.smart.sdk.api.IThingMatterDevicePlugin;
import com.calverex.smart.sdk.api.IThingMatterFabricManager;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.DeviceNodeBean;
import com.calverex.smart.sdk.bean.NocChainInfo;
import com.calverex.smart.sdk.bean.OpenFabricInfo;
import com.calverex.smart.sdk.bean.ThingMatterDeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/**
 * Process-wide manager reached through getInstance. Its constructor hooks it into the device
 * plugin's retained MQTT channel and into the hardware online-status feed, so both listeners live
 * as long as the instance.
 */
@RequiresApi
public class FabricInfoManager implements IThingMatterFabricManager, IThingHardwareOnlineStatusListener {

    /**
     * Every cloud request goes through this one service object: fabric certificates, node lists,
     * NOC chains and ACL reports.
     */
    private final CloudFabricService cloudService = new CloudFabricService();

    /**
     * Set by setInitCallback and fired by every initFabric call with a non-zero gid, whether the
     * fabric came from storage or is still being fetched from the cloud.
     */
    private IThingMatterDevicePlugin.DeviceControllerInitCallback initCallback;

    public static final String TAG = "thing_matter  FabricInfoManager";

    /**
     * Returns the holder's instance, which is built when the holder class is first used.
     */
    public static FabricInfoManager getInstance() {
        return FabricManagerHolder.getInstance();
    }

    public FabricInfoManager() {
        IThingDevicePlugin thingDevicePlugin = PluginManager.service(IThingDevicePlugin.class);
        if (thingDevicePlugin != null) {
            // Retained-channel messages are only observed here; onMessageIntercept returns false,
            // so other listeners still receive them.
            thingDevicePlugin.getMqttChannelInstance().registerMqttRetainChannelListener(new IThingMqttInterceptListener() {
                @Override
                public void onMessageReceived(MqttMessageBean mqttMessageBean) {
                    // Only protocol 23 messages whose inner reqType equals ACL_SYNC_REQ_TYPE lead
                    // to a node refresh; everything else returns early.
                    if (mqttMessageBean.getProtocol() != 23) {
                        return;
                    }
                    JSONObject data = mqttMessageBean.getData().getJSONObject("data");

                    if (!TextUtils.equals(ACL_SYNC_REQ_TYPE, data.getString("reqType"))) {
                        return;
                    }
                    L.i(TAG, "notifyAccessControlList received : " + data);
                    JSONObject data1 = data.getJSONObject("data");

                    Set<String> devIds = new HashSet<>();
                    String devId = mqttMessageBean.getDataId();

                    if (data1 == null || (data1.getJSONArray("cids") == null)) {
                        // 通知的子设备没有上送 cid，说明主设备自己
                        devIds.add(devId);
                    } else {
                        // Each cid is resolved to a sub-device of the sending device through the
                        // device list cache, and cids with no cached sub-device are dropped. If
                        // none resolve, the set stays empty and fetchFabricNodes returns without
                        // fetching.
                        JSONArray cidArray = data1.getJSONArray("cids");
                        for(int i = 0; i < cidArray.size(); i++) {
                            String cid = cidArray.getString(i);
                            DeviceRespBean bean = thingDevicePlugin.getDevListCacheManager().getSubDev(devId, cid);
                            if (bean != null) {
                                devIds.add(bean.getDevId());
                            }
                        }
                    }

                    // No callback is passed, so this refresh only registers and caches the nodes.
                    fetchFabricNodes(devIds, null);
                }

                @Override
                public boolean onMessageIntercept(MqttMessageBean mqttMessageBean) {
                    return false;
                }
            });
        }


        // Registering this instance as an online-status listener routes gateway updates to
        // onDeviceOnlineStatusUpdate.
        IThingDeviceListManager deviceManager = ModuleBusiness.INSTANCE.getThingDeviceInstance();
        if (deviceManager != null) {
            deviceManager.registerThingHardwareOnlineStatusListener(this);
        }
    }

    /**
     * Reads the NOC chain that saveNocChain stored under the bare devId key. An empty or absent
     * entry yields null, which makes generateNocChain ask the cloud.
     */
    private NocChainInfo loadNocChain(String devId) {
        String json = MatterKvUtils.getString(devId);
        if (!TextUtils.isEmpty(json)) {
            return JSON.parseObject(json, NocChainInfo.class);
        }
        return null;
    }

    /**
     * 初始化Fabric，通过云端拉取证书，然后激活controller。
     */
    private void initFabricFromCloud(Context context, long gid, IThingDataCallback<OpenFabricInfo> callback) {
        // The intermediate public key is sent Base64-encoded without line breaks so the cloud can
        // issue an ICAC for it. If reading the key fails, the call ends with error 3999 and no
        // cloud request is made.
        String intermediateCert = null;

        try {
            intermediateCert = Base64.encodeToString(IntermediateKeypairDelegate.INSTANCE.getPublicKey(), Base64.NO_WRAP);
        } catch (KeypairDelegate.KeypairException e) {
            L.e(TAG , "initFabricFormCloud getPublicKey failed.", e);
            if (callback != null) {
                callback.onError("3999", "getPublicKey failed.");
            }
            return;
        }

        cloudService.getIcacFabricInfo(gid, intermediateCert, new IThingDataCallback<FabricInfo>() {
            @Override
            public void onSuccess(FabricInfo fabricInfo) {
                // Both icac and rcac must be present; otherwise the response is rejected with 3015
                // and nothing is stored.
                if (fabricInfo != null && !TextUtils.isEmpty(fabricInfo.icac) && !TextUtils.isEmpty(fabricInfo.rcac)) {
                    L.e(TAG , "Fabric init success.");
                    // Stored under FABRIC_ plus the gid, the same key that initFabric and
                    // fabricExist read, so later starts skip the cloud request.
                    MatterKvUtils.setString(FABRIC_KEY_PREFIX + gid, JSON.toJSONString(fabricInfo));

                    OpenFabricInfo openFabricInfo = new OpenFabricInfo();
                    openFabricInfo.fabricId = fabricInfo.fabricId;
                    openFabricInfo.nodeId = fabricInfo.nodeId;
                    openFabricInfo.gid = gid;

                    activateFabricAndNotify(fabricInfo, callback, openFabricInfo);
                } else {
                    L.e(TAG , "Fabric json is illegal.");
                    if (callback != null) {
                        callback.onError("3015", "fabric cert is empty.");
                    }
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (callback != null) {
                    callback.onError(errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * Fabric id of the active main fabric, or 0 while none is active. It is volatile because it is
     * written on the caller's thread and read from executor and callback threads.
     * registerDeviceNodes refuses work while it is 0, and connectDevice compares each node's
     * fabric against it.
     */
    private volatile long mainFabricId;

    /**
     * Activation with no caller to notify, used when the fabric comes from storage.
     */
    private void activateFabric(FabricInfo fabricInfo) {
        activateFabricAndNotify(fabricInfo, null, null);
    }

    private void activateFabricAndNotify(FabricInfo fabricInfo, IThingDataCallback<OpenFabricInfo> callback, OpenFabricInfo openFabricInfo) {
        // Written before the task is queued, so node registration that runs right after activation
        // already sees the main fabric id.
        mainFabricId = fabricInfo.fabricId;

        ThingExecutor.getInstance().excutorCallerRunsPolicy(new Runnable() {
            @Override
            public void run() {
                ChipDeviceControllerManager deviceControllerManager = ChipDeviceControllerManager.getInstance();
                // The fabric info must be set on the controller manager before
                // getOrCreateMainController builds the controller from it.
                deviceControllerManager.setFabricInfo(fabricInfo);
                ChipDeviceController deviceController = deviceControllerManager.getOrCreateMainController();
                ThingMatterController.INSTANCE.init();

                // 本地初始化时，更新compressedFabricId
                if (deviceController != null) {
                    // The compressed fabric id is added as a discovery filter so operational
                    // devices of this fabric can be matched; this step is skipped when no
                    // controller could be created.
                    long compressedFabricId = deviceControllerManager.getCompressedFabricId(fabricInfo.fabricId);
                    ThingMatterDeviceConnectManager.INSTANCE.addCompressedFabricIdFilter(compressedFabricId);
                }

                // The caller hears of success only after the controller set-up, and on the
                // executor rather than on the calling path.
                if (callback != null) {
                    callback.onSuccess(openFabricInfo);
                }
            }
        });
    }

    /**
     * Registers one node for operational discovery under the key "compressed fabric id, dash, node
     * id". %16x pads with spaces, and those spaces become zeros, so 0x1A2B and node 5 give
     * 0000000000001A2B-0000000000000005.
     */
    private void addOperationalDevice(DeviceNodeBean bean, long compressedFabricId) {
        ThingMatterDeviceConnectManager.INSTANCE.addCompressedFabricIdFilter(compressedFabricId);
        // 以 "压缩fabricId-nodeId" 的十六进制大写形式注册
        ThingMatterDeviceConnectManager.INSTANCE.addOperationalDevice(
                String.format("%16x-%16x", Long.valueOf(compressedFabricId), Long.valueOf(bean.nodeId))
                        .replace(" ", "0").toUpperCase(), bean.devId);
    }

    /**
     * Connects a node of another fabric. On the executor, the controller for this NOC chain is
     * obtained or created, and if one exists the node is registered under that fabric's compressed
     * id.
     */
    private void connectWithNoc(final DeviceNodeBean bean, NocChainInfo nocChainInfo) {
        ThingExecutor.getInstance().excutorCallerRunsPolicy(new Runnable() {
            @Override
            public void run() {
                ChipDeviceControllerManager deviceControllerManager = ChipDeviceControllerManager.getInstance();
                ChipDeviceController deviceController = deviceControllerManager.getOrCreateController(nocChainInfo);
                if (deviceController != null) {
                    long compressedFabricId = deviceControllerManager.getCompressedFabricId(nocChainInfo.fabricId);
                    addOperationalDevice(bean, compressedFabricId);
                }
            }
        });
    }

    /**
     * Connects a node of the main fabric. A compressed fabric id of 0 means the controller manager
     * has no controller for that fabric yet, so the node is only logged and not registered.
     */
    private void connectDeviceNode(DeviceNodeBean bean) {
        ChipDeviceControllerManager deviceControllerManager = ChipDeviceControllerManager.getInstance();
        long compressedFabricId = deviceControllerManager.getCompressedFabricId(bean.fabricId);
        if (compressedFabricId == 0) {
            L.e(TAG, "this fabric not initialed." + bean);
        } else {
            addOperationalDevice(bean, compressedFabricId);
        }
    }

    /**
     * Chooses the connection path: nodes on the main fabric connect directly, while nodes on
     * another fabric need a NOC chain first. In both cases, a node without control rights is asked
     * to sync its ACL when isThingMatter is true, and is otherwise only logged.
     */
    private void connectDevice(DeviceNodeBean bean, ThingMatterDeviceBean matterDeviceBean, String devId) {
        if (bean.fabricId == mainFabricId) {
            if (bean.control) {
                L.d(TAG, "start matter device connect: " + devId);
                connectDeviceNode(bean);
            } else if (matterDeviceBean.isThingMatter()) {
                // 不能连接，尝试通知其获取权限
                notifyAccessControlList(devId, null);
            } else {
                L.w(TAG, "Device does not have access. devId = " + devId);
            }
        } else {
            if (bean.control) {
                L.d(TAG, "start matter share device connect: " + devId);
                generateNocChain(bean);
            } else if (matterDeviceBean.isThingMatter()) {
                // 不能连接，尝试通知其获取权限
                notifyAccessControlList(devId, null);
            } else {
                L.w(TAG, "Device does not have access. devId = " + devId);
            }
        }
    }

    /**
     * Persists a NOC chain under its devId. A null chain or an empty devId is not stored, so the
     * next generateNocChain call asks the cloud again.
     */
    private void saveNocChain(String devId, NocChainInfo nocChainInfo) {
        if (nocChainInfo != null && !TextUtils.isEmpty(devId)) {
            MatterKvUtils.setString(devId, JSON.toJSONString(nocChainInfo));
        }
    }

    /**
     * Needs an active main fabric: while mainFabricId is 0 the whole list is dropped, not queued.
     * Nodes whose device has no DeviceRespBean are skipped as well.
     */
    private void registerDeviceNodes(ArrayList<DeviceNodeBean> nodeList) {
        if (mainFabricId == 0) {
            L.e(TAG,"Main fabric not initialize.");
            return;
        }

        for (DeviceNodeBean bean : nodeList) {
            ThingMatterDeviceBean thingMatterDeviceBean = new ThingMatterDeviceBean();
            thingMatterDeviceBean.setFabricId(bean.fabricId);
            String devId = bean.devId;
            thingMatterDeviceBean.setDevId(devId);
            thingMatterDeviceBean.setNodeId(bean.nodeId);

            ModuleBusiness moduleBusiness = ModuleBusiness.INSTANCE;
            DeviceRespBean respBean = moduleBusiness.getDeviceRespBean(devId);
            if (respBean != null) {
                thingMatterDeviceBean.setThingProductId(respBean.getProductId());
                // 设置 matter/ble 父设备
                DeviceRespBean.DeviceTopoMoudle moudle = respBean.getDeviceTopo();
                String parentId = moudle == null ? null : moudle.getParentDevId();
                thingMatterDeviceBean.setParentDevId(parentId);
                thingMatterDeviceBean.setMatterDevUuid(respBean.getUuid());
                thingMatterDeviceBean.setAccessType(respBean.getAccessType());
                thingMatterDeviceBean.setControl(bean.control);

                // 加载引擎文件
                if (moduleBusiness.isTripartiteOrTyWifiMatter(devId)) {
                    EngineFileCacheManager.INSTANCE.checkFile(thingMatterDeviceBean.getThingProductId());
                }

                // The device is cached before any connection attempt, and this includes nodes
                // without control rights.
                MatterDeviceCacheManager.getInstance().addMatterDevice(thingMatterDeviceBean);

                connectDevice(bean, thingMatterDeviceBean, devId);
                // thread 设备云端返回的 communicationNode
                if (TextUtils.equals(devId, respBean.getCommunication().getCommunicationNode())) {
                    // Only a device that the cloud names as its own communication node saves its
                    // dataset.
                    DatasetManagerInstance.INSTANCE.saveDataset(devId);
                }
            }
        }
    }

    /**
     * Writes admin ACL entries for the cloud's node list to the device, then reports the written
     * subjects to the cloud. The steps run in this order: operational credentials cluster, current
     * fabric index read, access control cluster, ACL write, cloud report. A missing cluster or a
     * failed index read gives 3036, and a failed write gives 3025.
     */
    private void writeAclToDevice(ArrayList<Long> nodeList, ThingMatterDeviceBean bean, IThingResultCallback<Boolean> callback) {
        MatterClusterManager.INSTANCE.getOperationalCredentialsCluster(bean.getFabricId(), bean.getNodeId(), new MatterClusterManager.ClusterCallback<ChipClusters.OperationalCredentialsCluster>() {
            @Override
            public void onResult(@Nullable ChipClusters.OperationalCredentialsCluster operationalCredentialsCluster) {
                if (operationalCredentialsCluster != null) {
                    operationalCredentialsCluster.readCurrentFabricIndexAttribute(new ChipClusters.IntegerAttributeCallback() {
                        @Override
                        public void onSuccess(int value) {
                            MatterClusterManager.INSTANCE.getAccessControlCluster(bean.getFabricId(), bean.getNodeId(), new MatterClusterManager.ClusterCallback<ChipClusters.AccessControlCluster>() {
                                @Override
                                public void onResult(@Nullable ChipClusters.AccessControlCluster accessControlCluster) {
                                    if (accessControlCluster != null) {
                                        L.i(TAG, "getConnectedDevicePointer success " + bean.getDevId());

                                        // Sets the number of subjects per entry: 64 when
                                        // isThingMatter is true, otherwise 4. With at most
                                        // MAX_ACL_ENTRIES (3) entries, 10 nodes on a 4-per-entry
                                        // device give entries of 4, 4 and 2. With 14 nodes, the
                                        // fourth entry at index 12 is refused, so nodes 12 and 13
                                        // are neither written nor reported.
                                        int maxNodeSize = bean.isThingMatter() ? 64 : 4;
                                        ArrayList<ChipStructs.AccessControlClusterAccessControlEntry> aclList = new ArrayList<>();
                                        ArrayList<Long> innerList = null;
                                        ArrayList<Long> subjects = new ArrayList<>();
                                        int entryCount = 0;

                                        for (int i = 0; i < nodeList.size(); i++) {
                                            // A new entry starts at every multiple of maxNodeSize.
                                            // Each entry carries the current fabric index read
                                            // earlier as its fabric index.
                                            if (i % maxNodeSize == 0) {
                                                // 增加 entry
                                                if (++entryCount > MAX_ACL_ENTRIES) {
                                                    L.w(TAG, "ACL entry exhausted.");
                                                    break;
                                                }

                                                innerList = new ArrayList<>();
                                                aclList.add(
                                                        new ChipStructs.AccessControlClusterAccessControlEntry(
                                                                Integer.valueOf(5), // ADMIN权限
                                                                Integer.valueOf(2), // CASE
                                                                innerList, // 收集 subjects 节点
                                                                null, // targets
                                                                Integer.valueOf(value)
                                                        )
                                                );
                                            }

                                            Long nodeId = nodeList.get(i);
                                            innerList.add(nodeId);
                                            // subjects collects exactly the nodes placed in
                                            // entries, so the cloud report matches what was
                                            // written.
                                            subjects.add(nodeId);
                                        }

                                        // The whole aclList is written as the new value of the
                                        // device's ACL attribute in a single write.
                                        accessControlCluster.writeAclAttribute(new ChipClusters.DefaultClusterCallback() {
                                            @Override
                                            public void onSuccess() {
                                                L.i(TAG, "write acl success, start report: " + subjects);
                                                // The callback's result comes from the cloud report,
                                                // not from the write itself. A failed report reaches
                                                // the caller as an error even though the device was
                                                // already written.
                                                cloudService.notifyDeviceAcl(bean.getDevId(), subjects, true, new IThingDataCallback<Boolean>() {
                                                    @Override
                                                    public void onSuccess(Boolean aBoolean) {
                                                        L.i(TAG, "report success " + bean.getDevId());
                                                        if (callback != null) {
                                                            callback.onSuccess(aBoolean);
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(String errorCode, String errorMessage) {
                                                        if (callback != null) {
                                                            callback.onError(errorCode, errorMessage);
                                                        }
                                                    }
                                                });

                                                // The ACL is read back only for logging, and its
                                                // outcome never reaches the callback.
                                                accessControlCluster.readAclAttribute(new ChipClusters.AccessControlCluster.AclAttributeCallback() {
                                                    @Override
                                                    public void onError(Exception ex) {
                                                        L.w(TAG, "read device acl onError: ", ex);
                                                    }

                                                    @Override
                                                    public void onSuccess(List<ChipStructs.AccessControlClusterAccessControlEntry> list) {
                                                        L.d(TAG, "read device acl: " + list);
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onError(Exception ex) {
                                                if (callback != null) {
                                                    callback.onError("3025", ex == null ? "writeAclAttribute failed" : ex.toString());
                                                }
                                            }
                                        }, aclList);
                                    } else {
                                        L.e(TAG, "connect device failed.");
                                        if (callback != null) {
                                            callback.onError("3036", "connect device failed.");
                                        }
                                    }
                                }
                            });
                        }

                        @Override
                        public void onError(Exception ex) {
                            if (callback != null) {
                                callback.onError("3036", ex == null ? "readCurrentFabricIndexAttribute failed" : ex.toString());
                            }
                        }
                    });
                } else {
                    L.e(TAG, "connect device failed.");
                    if (callback != null) {
                        callback.onError("3036", "connect device failed.");
                    }
                }
            }
        });
    }

    /**
     * Gets a NOC chain for a node on another fabric, first from storage and otherwise from the
     * cloud against the operational public key, then connects with it. A key failure or cloud
     * error is only logged, and the node stays unconnected.
     */
    private void generateNocChain(DeviceNodeBean bean) {
        NocChainInfo nocChainInfo = loadNocChain(bean.devId);
        if (nocChainInfo == null) {
            String operatePublicKey = null;

            try {
                operatePublicKey = Base64.encodeToString(OperationalKeypairDelegate.INSTANCE.getPublicKey(), Base64.NO_WRAP);
            } catch (KeypairDelegate.KeypairException e) {
                L.e(TAG, "generateNocChain errorMessage" + e, e);
                return;
            }

            cloudService.getNocChain(bean.devId, operatePublicKey, new IThingDataCallback<NocChainInfo>() {
                @Override
                public void onSuccess(NocChainInfo nocChainInfo) {
                    saveNocChain(bean.devId, nocChainInfo);
                    connectWithNoc(bean, nocChainInfo);
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    L.e(TAG, "generateNocChain errorCode:" + errorCode + " errorMessage" + errorMessage);
                }
            });
        } else {
            connectWithNoc(bean, nocChainInfo);
        }
    }

    /**
     * Removes this controller's fabric from the given node by reading the current fabric index and
     * passing it to removeFabric. Results and failures are only logged, since there is no
     * callback.
     */
    public void removeFabric(long fabricId, long nodeId) {
        MatterClusterManager.INSTANCE.getOperationalCredentialsCluster(fabricId, nodeId, new MatterClusterManager.ClusterCallback<ChipClusters.OperationalCredentialsCluster>() {
            @Override
            public void onResult(@Nullable ChipClusters.OperationalCredentialsCluster cluster) {
                if (cluster != null) {
                    L.i(TAG, "remove fabric");
                    // Both cluster calls are wrapped so that an exception thrown while issuing
                    // them is logged instead of propagating.
                    try {
                        cluster.readCurrentFabricIndexAttribute(new ChipClusters.IntegerAttributeCallback() {
                            @Override
                            public void onSuccess(int value) {
                                try {
                                    cluster.removeFabric(new ChipClusters.OperationalCredentialsCluster.NOCResponseCallback() {
                                        @Override
                                        public void onSuccess(Integer statusCode, Optional<Integer> fabricIndex, Optional<String> debugText) {
                                            L.i(TAG, "removeMatterFabric onSuccess");
                                            MatterLogger.i("thing-matter", "NOCResponse: {\n          statusCode: " + statusCode + "\n          fabricIndex: " + String.valueOf(fabricIndex.get()) + "\n}");
                                        }

                                        @Override
                                        public void onError(Exception e) {
                                            L.e(TAG, "removeMatterFabric onError: ", e);
                                        }

                                    }, value);
                                } catch (Throwable t) {
                                    L.e(TAG, "removeMatterFabric", t);
                                }
                            }

                            @Override
                            public void onError(Exception ex) {
                                L.e(TAG, "removeMatterFabric read fabric index onError: ", ex);
                            }
                        });
                    } catch (Throwable t) {
                        L.e(TAG, "removeMatterFabric", t);
                    }
                }
            }
        });
    }

    /**
     * Stored for initFabric, which calls onInitialized once initialization has been started.
     */
    public void setInitCallback(IThingMatterDevicePlugin.DeviceControllerInitCallback initCallback) {
        this.initCallback = initCallback;
    }

    /**
     * Registers a device whose fabric id and node id are already set on the given bean. The bean
     * is marked controllable, cached, and queued for operational discovery by fabric id and node
     * id. Its nodes are then re-fetched from the cloud so they are registered and cached like any
     * other.
     */
    public void registerDevice(DeviceBean dev, ThingMatterDeviceBean thingMatterDeviceBean) {
        String devId = dev.getDevId();
        thingMatterDeviceBean.setDevId(devId);
        thingMatterDeviceBean.setAccessType(dev.getAccessType());
        thingMatterDeviceBean.setMatterDevUuid(dev.getUuid());
        thingMatterDeviceBean.setControl(true);
        thingMatterDeviceBean.setThingProductId(dev.productId);

        MatterDeviceCacheManager.getInstance().addMatterDevice(thingMatterDeviceBean);

        if (ModuleBusiness.INSTANCE.isTripartiteOrTyWifiMatter(devId)) {
            EngineFileCacheManager.INSTANCE.checkFile(dev.getProductId());
        }

        DeviceNodeBean deviceNodeBean = new DeviceNodeBean();
        long fabricId = thingMatterDeviceBean.getFabricId();
        long nodeId = thingMatterDeviceBean.getNodeId();

        deviceNodeBean.devId = devId;
        deviceNodeBean.fabricId = fabricId;
        deviceNodeBean.nodeId = nodeId;
        deviceNodeBean.control = true;
        ThingMatterDeviceConnectManager.INSTANCE.addOperationalDevice(fabricId, nodeId, thingMatterDeviceBean.getDevId());

        Set<String> devIds = new HashSet<>();
        devIds.add(devId);
        fetchFabricNodes(devIds, null);
    }

    /**
     * Fetches node records for the given devices, then registers and caches them on the executor.
     * A null or empty set fails with 3029, or returns silently when there is no callback.
     */
    public void fetchFabricNodes(Set<String> devIds, IThingDataCallback<ArrayList<DeviceNodeBean>> callback) {
        if (devIds == null || devIds.isEmpty()) {
            if (callback != null) {
                L.w(TAG, "device id set is empty.");
                callback.onError("3029", "device id set is empty.");
            }
            return;
        }

        // fetchedNodes also serves as the lock for the batch bookkeeping. failedIds keeps the ids
        // of failed batches for the cache fallback.
        final ArrayList<DeviceNodeBean> fetchedNodes = new ArrayList<>();
        final Set<String> failedIds = new HashSet<>();
        IThingDataCallback<ArrayList<DeviceNodeBean>> crudeCallback = new IThingDataCallback<ArrayList<DeviceNodeBean>>() {
            @Override
            public void onSuccess(ArrayList<DeviceNodeBean> deviceNodeBeans) {
                L.i(TAG,"getDevicesFabricNodes onSuccess: " + deviceNodeBeans);
                ThingExecutor.getInstance().excutorCallerRunsPolicy(new Runnable() {
                    @Override
                    public void run() {
                        registerDeviceNodes(deviceNodeBeans);

                        FabricLocalCacheManager.getInstance().saveMatterNodes(deviceNodeBeans);
                    }
                });

                // The caller hears of success at once, possibly before registerDeviceNodes has run
                // on the executor.
                if (callback != null) {
                    callback.onSuccess(deviceNodeBeans);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                L.e(TAG, "getDevicesFabricNodes errorCode: " + errorCode + " errorMessage:" + errorMessage);

                if (callback != null) {
                    callback.onError(errorCode, errorMessage);
                }

                // After reporting the error, the ids of the failed batches are still registered
                // from the local cache when it has a match. A caller can see onError while the
                // devices get connected anyway.
                ThingExecutor.getInstance().excutorCallerRunsPolicy(new Runnable() {
                    @Override
                    public void run() {
                        if (!fetchedNodes.isEmpty()) {
                            registerDeviceNodes(fetchedNodes);
                            FabricLocalCacheManager.getInstance().saveMatterNodes(fetchedNodes);
                        }
                        L.i(TAG,"getDevicesFabricNodes load cache from storage.");
                        ArrayList<DeviceNodeBean> cacheList = FabricLocalCacheManager.getInstance().getDeviceFabricNodes(failedIds);
                        L.i(TAG,"getDevicesFabricNodes load cache from storage: " + cacheList);
                        if (!cacheList.isEmpty()) {
                            registerDeviceNodes(cacheList);
                        } else {
                            L.i(TAG,"getDevicesFabricNodes onError: not match exist cache.");
                        }
                    }
                });
            }
        };

        // 按每批 20 个设备分批请求
        ArrayList<String> list = new ArrayList<>(devIds);
        // Ids are sent in batches of at most 20. For example, 45 ids give three requests covering
        // indexes 0-20, 20-40 and 40-45, and pendingBatches starts at (45 + 19) / 20 = 3.
        int currIdx = 0;
        int toIdx;
        final int[] pendingBatches = {(devIds.size() + 19) / 20};
        // Holds the code and message of whichever batch failed last in completion order; this is
        // the error the caller sees.
        final String[] lastError = new String[2];
        while (currIdx < devIds.size()) {
            toIdx = currIdx + 20;
            if (toIdx > devIds.size()) {
                toIdx = devIds.size();
            }
            final Set<String> batchIds = new HashSet<>(list.subList(currIdx, toIdx));
            cloudService.fetchNodes(batchIds, new IThingDataCallback<ArrayList<DeviceNodeBean>>() {
                @Override
                public void onSuccess(ArrayList<DeviceNodeBean> deviceNodeBeans) {
                    onBatchFinished(true, deviceNodeBeans, null, null);
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    onBatchFinished(false, null, errorCode, errorMessage);
                }

                // Each batch ends here exactly once. The counter is decremented under the lock,
                // and only the batch that brings it to 0 goes on to report: success if no batch
                // failed, otherwise an error.
                private void onBatchFinished(boolean success, ArrayList<DeviceNodeBean> nodes, String errorCode, String errorMessage) {
                    synchronized (fetchedNodes) {
                        if (success) {
                            if (nodes != null) {
                                fetchedNodes.addAll(nodes);
                            }
                        } else {
                            failedIds.addAll(batchIds);
                            lastError[0] = errorCode;
                            lastError[1] = errorMessage;
                        }
                        if (--pendingBatches[0] > 0) {
                            return;
                        }
                    }
                    if (failedIds.isEmpty()) {
                        crudeCallback.onSuccess(fetchedNodes);
                    } else {
                        crudeCallback.onError(lastError[0], lastError[1]);
                    }
                }
            });
            currIdx = currIdx + 20;
        }
    }

    /**
     * Besides answering, this activates a stored fabric for the gid right away, with the same
     * effect as loading it in initFabric.
     */
    @Override
    public boolean fabricExist(long gid) {
        String json = MatterKvUtils.getString(FABRIC_KEY_PREFIX + gid);
        if (TextUtils.isEmpty(json)) {
            return false;
        } else {
            FabricInfo fabricInfo = JSON.parseObject(json, FabricInfo.class);
            activateFabric(fabricInfo);
            // 本地fabric已经初始化完成
            return true;
        }
    }

    @Override
    public void getDevicesFabricNodes(Set<String> devIds, IThingDataCallback<ArrayList<DeviceNodeBean>> callback) {
        L.i(TAG,"getDevicesFabricNodes devIds: " + devIds);
        ThingMatterDeviceConnectManager.INSTANCE.restartDiscovery(new IThingMatterDeviceConnectManager.IRestartDiscoveryListener() {
            @Override
            public void onRestart() {
                fetchFabricNodes(devIds, callback);
            }
        });
    }

    /**
     * A gid of 0 fails with 3029. A stored fabric is activated and reported to the callback at
     * once; otherwise the certificates come from the cloud and the callback fires later. In both
     * cases initCallback and the NSD service are started without waiting for the cloud.
     */
    @Override
    public void initFabric(Context mContext, long gid, IThingDataCallback<OpenFabricInfo> callback) {
        L.i(TAG, "initFabric start, gid: " + gid);
        if (gid == 0) {
            if (callback != null) {
                callback.onError("3029", "gid is 0.");
            }
            return;
        }

        String json = MatterKvUtils.getString(FABRIC_KEY_PREFIX + gid, "");
        FabricInfo fabricInfo;
        if (!TextUtils.isEmpty(json) && (fabricInfo = JSON.parseObject(json, FabricInfo.class)) != null) {
            L.i(TAG, "init fabric from storage.");
            activateFabric(fabricInfo);

            OpenFabricInfo openFabricInfo = new OpenFabricInfo();
            openFabricInfo.fabricId = fabricInfo.fabricId;
            openFabricInfo.nodeId = fabricInfo.nodeId;
            openFabricInfo.gid = gid;

            if (callback != null) {
                callback.onSuccess(openFabricInfo);
            }
        } else {
            L.i(TAG, "init fabric from cloud");
            initFabricFromCloud(mContext, gid, callback);
        }

        if (initCallback != null) {
            initCallback.onInitialized();
        }

        NsdResolver.getInstance().startNsdService(ThingSmartNetWork.getAppContext());
    }

    /**
     * Registers cached nodes for the given ids on the executor and hands back the list, which may
     * be empty. callback must not be null, because it is invoked without a check.
     */
    @Override
    public void loadDeviceFabricNodesFormStorage(final Set<String> devIds, final IThingDataCallback<ArrayList<DeviceNodeBean>> callback) {
        ThingExecutor.getInstance().excutorCallerRunsPolicy(new Runnable() {
            @Override
            public void run() {
                ArrayList<DeviceNodeBean> cacheList = FabricLocalCacheManager.getInstance().getDeviceFabricNodes(devIds);
                if (!cacheList.isEmpty()) {
                    registerDeviceNodes(cacheList);
                } else {
                    L.i(TAG,"getDevicesFabricNodes onError: not match exist cache.");
                }
                callback.onSuccess(cacheList);
            }
        });
    }

    @Override
    public void notifyAccessControlList(String devId, IThingResultCallback<Boolean> callback) {
        L.i(TAG, "notifyAccessControlList devId: " + devId);
        IThingDevicePlugin thingSmartDevicePlugin = PluginManager.service(IThingDevicePlugin.class);
        if (thingSmartDevicePlugin != null) {
            DeviceBean deviceBean = thingSmartDevicePlugin.getDevListCacheManager().getDev(devId);

            if (deviceBean != null) {
                if (!deviceBean.isCloudOnline()) {
                    if (callback != null) {
                        callback.onError("3027", "Device is offline.");
                    }
                    return;
                }

                Map<String, Object> sendData = new HashMap<>();
                sendData.put("reqType", ACL_SYNC_REQ_TYPE);

                String pointDevId = deviceBean.getCommunicationId();

                Map<String, Object> innerData = new HashMap<>();

                // A device reached through another communication device is addressed via that
                // device, with its own node id sent as the single cid. This is the same cids shape
                // that the retained-channel listener resolves back to sub-devices.
                if (!TextUtils.isEmpty(pointDevId) && !TextUtils.equals(pointDevId, devId)) {
                    List<String> tempList = new ArrayList<>();
                    String cid = deviceBean.getNodeId();
                    tempList.add(cid);
                    innerData.put("cids", tempList);
                    devId = pointDevId;
                }
                innerData.put("channel", 1);

                sendData.put("data", innerData);

                L.i(TAG, "notifyAccessControlList start send: " + sendData);

                thingSmartDevicePlugin.getMqttChannelInstance().sendDeviceMqttMessage(devId, sendData, 22, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        L.i(TAG, "notifyAccessControlList send success.");
                        if (callback != null) {
                            callback.onSuccess(true);
                        }
                    }

                    @Override
                    public void onError(String code, String error) {
                        L.e(TAG, "notifyAccessControlList code" + code + " message:" + error);
                        if (callback != null) {
                            callback.onError("3026", error);
                        }
                    }
                });
            } else {
                if (callback != null) {
                    callback.onError("3026", "DeviceBean is empty.");
                }
            }
        }
    }

    @Override
    public void onDeviceOnlineStatusUpdate(HgwBean bean, boolean isOnline) {
        L.i(TAG, "device online status update gwId is: " + bean.gwId + " ,is online "
                + isOnline + " , proAbility " + bean.proAbility);
        // 支持Thread主网关更新
        if ((bean.proAbility & 1) > 0) {
            if (isOnline) {
                // 设备在线，更新本地缓存
                IThingHardwarePlugin plugin = PluginManager.service(IThingHardwarePlugin.class);
                if (plugin != null) {
                    // The gateway is stored only when the hardware instance has no entry for its
                    // id, so an existing entry is kept.
                    HgwBean devId = plugin.getHardwareInstance().getDevId(bean.getGwId());
                    if (devId == null) {
                        plugin.getHardwareInstance().putHgwBean(bean.getGwId(), bean);
                    }
                }

                DatasetManagerInstance.INSTANCE.saveDataset(bean.gwId);
            }
        }
    }

    /**
     * Does nothing unless a main fabric is active. Clearing the key-value store removes the stored
     * fabrics and NOC chains, so the next initFabric goes to the cloud again.
     */
    public void destroy() {
        if (mainFabricId != 0) {
            L.i(TAG, "Matter plugin onDestroy");
            mainFabricId = 0;
            MatterKvUtils.clear();

            ThingMatterDeviceConnectManager.INSTANCE.onDestroy();
            MatterClusterManager.INSTANCE.clearClusterHolders();
        } else {
            L.i(TAG, "Matter plugin is not initialized, needn't destroy.");
        }
    }

    @Override
    public void writeAccessControlList(String devId, IThingResultCallback<Boolean> callback) {
        L.i(TAG, "writeAccessControlList devId: " + devId);
        ThingMatterDeviceBean deviceBean = MatterDeviceCacheManager.getInstance().getMatterDeviceBean(devId);
        if (deviceBean == null) {
            L.e(TAG, "writeAccessControlList matterDeviceBean is empty.");
            if (callback != null) {
                callback.onError("3023", "MatterDeviceBean is empty.");
            }
            return;
        }

        if (!ThingMatterDeviceConnectManager.INSTANCE.isDiscovered(devId)) {
            L.d(TAG, "writeAccessControlList device is offline: " + devId);
            if (callback != null) {
                callback.onError("3027", "Device is offline.");
            }
            return;
        }

        cloudService.fetchAclNodes(devId, new IThingDataCallback<ArrayList<Long>>() {
            @Override
            public void onSuccess(ArrayList<Long> nodeList) {
                if (nodeList == null || nodeList.size() <= 0) {
                    L.e(TAG, "writeAccessControlList cloud node list is empty.");
                    if (callback != null) {
                        callback.onError("3024", "cloud access control list is empty.");
                    }
                } else {
                    L.i(TAG, "acl data request success, start write: " + nodeList);
                    // The current fabric's node id is only logged here.
                    FabricInfo fabricInfo = ChipDeviceControllerManager.getInstance().getFabricInfo();
                    if (fabricInfo != null) {
                        long id = fabricInfo.nodeId;
                        L.i(TAG, "current node id is " + id);
                    }

                    writeAclToDevice(nodeList, deviceBean, callback);
                }
            }

            @Override
            public void onError(String s, String s1) {
                if (callback != null) {
                    callback.onError(s, s1);
                }
            }
        });
    }

    /**
     * Holder idiom: the static instance is built once, when getInstance first touches this class.
     */
    public static class FabricManagerHolder {
        private static final FabricInfoManager instance = new FabricInfoManager();

        private FabricManagerHolder() {

        }

        public static FabricInfoManager getInstance() {
            return instance;
        }
    }

    /**
     * Key prefix for stored fabric JSON; NOC chains live in the same store under bare devIds.
     */
    public static final String FABRIC_KEY_PREFIX = "FABRIC_";
    /**
     * reqType value for ACL sync, used both when sending protocol 22 requests and when filtering
     * protocol 23 messages.
     */
    public static final String ACL_SYNC_REQ_TYPE = "matterACLSync";
    /**
     * Upper bound on the entries writeAclToDevice builds; nodes beyond this count times
     * maxNodeSize are dropped.
     */
    public static final int MAX_ACL_ENTRIES = 3;
}
