// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.home.sdk;

import android.util.Base64;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.sdk.bean.DeviceBean;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The cloud's Matter APIs, answered in memory: node ids, the home's fabric and its certificates,
 * product lookup, activation of commissioned devices into the home, and their fabric nodes.
 */
final class ThingMatterCloudApis {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Home id to its fabric. */
    private static final Map<Long, JSONObject> FABRICS = new ConcurrentHashMap<>();
    /** Device id to its fabric node. */
    private static final Map<String, JSONObject> NODES = new ConcurrentHashMap<>();

    private ThingMatterCloudApis() {
    }

    /** The answer (JSON) of a Matter API, or CloudException API_NOT_FOUND for any other API. */
    static String answer(String api, Map<String, Object> data, long gid) throws ThingCloudApi.CloudException {
        switch (api) {
            case "thing.m.matter.node.alloc":
                return JSON.toJSONString(Long.toString(1 + (RANDOM.nextLong() >>> 2)));
            case "thing.m.matter.icac.issue":
                return fabric(gid, (String) data.get("pubKey")).toJSONString();
            case "thing.m.matter.product.info.check": {
                JSONObject product = new JSONObject();
                product.put("productId", "matter_" + data.get("vid") + "_" + data.get("pid"));
                // Devices of other vendors are added through the cloud (access type 1).
                product.put("accessType", 1);
                return product.toJSONString();
            }
            case "thing.m.matter.third.device.active":
                return activate(data, gid).toJSONString();
            case "thing.m.matter.device.node.batch.get": {
                JSONArray nodes = new JSONArray();
                for (Object devId : (Iterable<?>) data.get("devIds")) {
                    JSONObject node = NODES.get(String.valueOf(devId));
                    if (node != null) {
                        nodes.add(node);
                    }
                }
                return nodes.toJSONString();
            }
            case "thing.m.device.matter.acl.sync": {
                JSONObject node = NODES.get(String.valueOf(data.get("devId")));
                if (node == null) {
                    throw new ThingCloudApi.CloudException("DEVICE_NOT_EXIST", "Device not found");
                }
                JSONArray subjects = new JSONArray();
                for (JSONObject fabric : FABRICS.values()) {
                    if (fabric.getLongValue("fabricId") == node.getLongValue("fabricId")) {
                        subjects.add(fabric.getLongValue("nodeId"));
                    }
                }
                return subjects.toJSONString();
            }
            default:
                throw new ThingCloudApi.CloudException("API_NOT_FOUND", "No such API: " + api);
        }
    }

    private static JSONObject fabric(long gid, String intermediatePublicKey) throws ThingCloudApi.CloudException {
        if (!ThingHomeSdk.getHomeManagerInstance().isOwnHome(gid)) {
            throw new ThingCloudApi.CloudException("HOME_NOT_EXIST", "Home not found");
        }
        // The home's fabric is made only on its first call, so a later call with another pubKey
        // gets back the ICAC built for the first key. The rcac and icac are Base64 of plain text
        // naming the fabric id (and that key). In Matter, by contrast, RCAC and ICAC are signed
        // certificates, and an ICAC is issued for the public key it is requested for.
        return FABRICS.computeIfAbsent(gid, id -> {
            long fabricId = 1 + (RANDOM.nextLong() >>> 8);
            JSONObject fabric = new JSONObject();
            fabric.put("fabricId", fabricId);
            fabric.put("nodeId", 1 + (RANDOM.nextLong() >>> 2));
            fabric.put("gid", id);
            fabric.put("rcac", Base64.encodeToString(("RCAC:fabric=" + Long.toHexString(fabricId)).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
            fabric.put("icac", Base64.encodeToString(("ICAC:fabric=" + Long.toHexString(fabricId) + ";key=" + intermediatePublicKey)
                    .getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
            return fabric;
        });
    }

    private static JSONObject activate(Map<String, Object> data, long gid) throws ThingCloudApi.CloudException {
        JSONObject fabric = FABRICS.get(gid);
        if (fabric == null) {
            throw new ThingCloudApi.CloudException("FABRIC_NOT_EXIST", "The home has no Matter fabric");
        }
        DeviceBean device = new DeviceBean();
        device.setDevId("mt" + Long.toHexString(RANDOM.nextLong() >>> 4));
        device.setName("Matter device " + data.get("vendorId") + "-" + data.get("matterPid"));
        device.productId = String.valueOf(data.get("productId"));
        device.setMatter(true);
        device.setTripartiteMatter(true);
        device.setAccessType(1);
        device.setNodeId(Long.toHexString(((Number) data.get("nodeId")).longValue()));
        if (!ThingHomeSdk.getDataInstance().addActivatedDevice(device, gid)) {
            throw new ThingCloudApi.CloudException("HOME_NOT_EXIST", "Home not found");
        }
        JSONObject node = new JSONObject();
        node.put("devId", device.getDevId());
        node.put("fabricId", fabric.getLongValue("fabricId"));
        node.put("nodeId", ((Number) data.get("nodeId")).longValue());
        node.put("control", true);
        NODES.put(device.getDevId(), node);
        JSONObject result = new JSONObject();
        result.put("devId", device.getDevId());
        return result;
    }
}
