// Stand-in for the IoT SDK (not served by any registry): written from the callers in the tree (scenes), only the members they use.
package com.calverex.smart.interior.device;

import com.calverex.smart.android.blemesh.api.IThingBlueMeshDevice;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IGroupListener;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingGroup;
import com.calverex.smart.sdk.api.bluemesh.IMeshDevListener;
import com.calverex.smart.sdk.bean.BatchExecutionDps;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

/**
 * The device channels scenes use, over the SDK stand-in's devices: data points go to a device
 * through its publishDps. The stand-in cloud has no gateways, so gateway scene functions fail,
 * and no MQTT broker, so registered MQTT protocol listeners are kept but never called. Its group
 * cache doesn't know a group's devices, and it has no BLE mesh, so commands to groups and meshes
 * fail and their listeners never hear.
 */
public final class DeviceSceneChannels {
    private static final String NO_GATEWAY = "GATEWAY_NOT_EXIST";
    private static final Map<Class<?>, List<IDeviceMqttProtocolListener<?>>> MQTT_LISTENERS = new LinkedHashMap<>();

    private DeviceSceneChannels() {
    }

    public static IThingDevModel devModel(String devId) {
        return new IThingDevModel() {
            private void noGateway(IResultCallback callback) {
                callback.onError(NO_GATEWAY, devId + " is not a gateway");
            }

            @Override
            public void addZigBeeScene(List<String> cids, String gid, String sid, IResultCallback callback) {
                noGateway(callback);
            }

            @Override
            public void removeZigBeeScene(List<String> cids, String gid, String sid, IResultCallback callback) {
                noGateway(callback);
            }

            @Override
            public void localSceneExecute(String gid, String sid, IResultCallback callback) {
                noGateway(callback);
            }

            @Override
            public void localSceneExecuteNew(String sceneId, IResultCallback callback) {
                noGateway(callback);
            }

            @Override
            public void sceneExecuteMqtt(String sceneId, IResultCallback callback) {
                noGateway(callback);
            }
        };
    }

    /** Each entry's data points go to its device; the retry count is not needed, a send is final. */
    public static IThingBatchExecutionManager batchExecutionManager() {
        return (list, retryCount) -> {
            for (BatchExecutionDps dps : list) {
                ThingHomeSdk.newDeviceInstance(dps.getDevId()).publishDps(dps.getDps(), dps.getCallback());
            }
        };
    }

    /** A control message ({"dps": {...}, ...}) sets the addressed device's data points. */
    public static IThingMqttChannel mqttChannel() {
        return (devId, data, protocol, callback) -> {
            Object dps = data.get("dps");
            if (!(dps instanceof Map)) {
                callback.onError("DPS_EMPTY", "No data points in the message");
                return;
            }
            ThingHomeSdk.newDeviceInstance(devId).publishDps(new JSONObject((Map<?, ?>) dps).toString(), callback);
        };
    }

    public static synchronized <T> void registerMqttListener(Class<T> cls, IDeviceMqttProtocolListener<T> listener) {
        MQTT_LISTENERS.computeIfAbsent(cls, c -> new ArrayList<>()).add(listener);
    }

    public static synchronized <T> void unRegisterMqttListener(Class<T> cls, IDeviceMqttProtocolListener<T> listener) {
        List<IDeviceMqttProtocolListener<?>> listeners = MQTT_LISTENERS.get(cls);
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    /** The group with this id; none of its devices is known to the stand-in. */
    public static IThingGroup group(long groupId) {
        return new IThingGroup() {
            @Override
            public void publishDps(String dps, IResultCallback callback) {
                callback.onError("GROUP_NO_DEVICE", "No device of group " + groupId + " is reachable");
            }

            @Override
            public void registerGroupListener(IGroupListener listener) {
            }

            @Override
            public void unRegisterGroupListener() {
            }
        };
    }

    /** The BLE mesh (plain or SIG) with this id; the stand-in has none. */
    public static IThingBlueMeshDevice meshDevice(String meshId) {
        return new IThingBlueMeshDevice() {
            @Override
            public void publishDps(String nodeId, String pcc, String dps, IResultCallback callback) {
                callback.onError("MESH_NOT_EXIST", "No mesh " + meshId);
            }

            @Override
            public void multicastDps(String localId, String pcc, String dps, IResultCallback callback) {
                callback.onError("MESH_NOT_EXIST", "No mesh " + meshId);
            }

            @Override
            public void registerMeshDevListener(IMeshDevListener listener) {
            }

            @Override
            public void unRegisterMeshDevListener() {
            }
        };
    }
}
