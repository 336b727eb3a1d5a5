// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.home.sdk;

import android.util.Base64;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.smart.android.network.ThingCloud;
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

    static void register() {
        ThingCloud.register("thing.m.matter.node.alloc", params -> Long.toString(1 + (RANDOM.nextLong() >>> 2)));
        ThingCloud.register("thing.m.matter.icac.issue", params -> fabric(params.getGid(), (String) params.getPostData().get("pubKey")));
        ThingCloud.register("thing.m.matter.product.info.check", params -> {
            String vid = String.valueOf(params.getPostData().get("vid"));
            String pid = String.valueOf(params.getPostData().get("pid"));
            JSONObject product = new JSONObject();
            product.put("productId", "matter_" + vid + "_" + pid);
            // Devices of other vendors are added through the cloud (access type 1).
            product.put("accessType", 1);
            return product;
        });
        ThingCloud.register("thing.m.matter.third.device.active", ThingMatterCloudApis::activate);
        ThingCloud.register("thing.m.matter.device.node.batch.get", params -> {
            JSONArray nodes = new JSONArray();
            for (Object devId : (Iterable<?>) params.getPostData().get("devIds")) {
                JSONObject node = NODES.get(String.valueOf(devId));
                if (node != null) {
                    nodes.add(node);
                }
            }
            return nodes;
        });
        ThingCloud.register("thing.m.device.matter.acl.sync", params -> {
            JSONObject node = NODES.get(String.valueOf(params.getPostData().get("devId")));
            if (node == null) {
                throw new ThingCloud.CloudException("DEVICE_NOT_EXIST", "Device not found");
            }
            JSONArray subjects = new JSONArray();
            for (JSONObject fabric : FABRICS.values()) {
                if (fabric.getLongValue("fabricId") == node.getLongValue("fabricId")) {
                    subjects.add(fabric.getLongValue("nodeId"));
                }
            }
            return subjects;
        });
    }

    private static JSONObject fabric(long gid, String intermediatePublicKey) throws ThingCloud.CloudException {
        if (!ThingHomeSdk.getHomeManagerInstance().isOwnHome(gid)) {
            throw new ThingCloud.CloudException("HOME_NOT_EXIST", "Home not found");
        }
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

    private static JSONObject activate(ThingApiParams params) throws ThingCloud.CloudException {
        long gid = params.getGid();
        JSONObject fabric = FABRICS.get(gid);
        if (fabric == null) {
            throw new ThingCloud.CloudException("FABRIC_NOT_EXIST", "The home has no Matter fabric");
        }
        Map<String, Object> data = params.getPostData();
        DeviceBean device = new DeviceBean();
        device.setDevId("mt" + Long.toHexString(RANDOM.nextLong() >>> 4));
        device.setName("Matter device " + data.get("vendorId") + "-" + data.get("matterPid"));
        device.productId = String.valueOf(data.get("productId"));
        device.setMatter(true);
        device.setTripartiteMatter(true);
        device.setAccessType(1);
        device.setNodeId(Long.toHexString(((Number) data.get("nodeId")).longValue()));
        if (!ThingHomeSdk.getDataInstance().addActivatedDevice(device, gid)) {
            throw new ThingCloud.CloudException("HOME_NOT_EXIST", "Home not found");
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
