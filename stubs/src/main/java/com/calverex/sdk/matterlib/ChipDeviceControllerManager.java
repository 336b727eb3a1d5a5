// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.sdk.matterlib;

import android.content.Context;
import android.util.Base64;
import chip.devicecontroller.ChipDeviceController;
import chip.devicecontroller.ControllerParams;
import chip.platform.AndroidBleManager;
import chip.platform.ChipPlatform;
import com.calverex.sdk.matter.bean.FabricInfo;
import com.calverex.sdk.matter.presenter.MatterNocChainIssuer;
import com.calverex.smart.sdk.bean.NocChainInfo;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Owns the Matter controllers: the main one on the home's fabric (from the FabricInfo the cloud
 * issued) and one per shared fabric (from a NOC chain), plus the node being commissioned.
 */
public final class ChipDeviceControllerManager {
    /** Identity protection key of the SDK's fabrics. */
    public static final byte[] IPK = "thing-matter-ipk".getBytes(StandardCharsets.UTF_8);

    private static final ChipDeviceControllerManager INSTANCE = new ChipDeviceControllerManager();

    private final Map<Long, ChipDeviceController> controllers = new ConcurrentHashMap<>();
    private volatile FabricInfo fabricInfo;
    private volatile long commissioningNodeId;
    private ChipPlatform chipPlatform;

    private ChipDeviceControllerManager() {
    }

    public static ChipDeviceControllerManager getInstance() {
        return INSTANCE;
    }

    public synchronized ChipPlatform getChipPlatform(Context context) {
        if (chipPlatform == null) {
            chipPlatform = new ChipPlatform(new AndroidBleManager());
        }
        return chipPlatform;
    }

    public void setFabricInfo(FabricInfo fabricInfo) {
        this.fabricInfo = fabricInfo;
    }

    public FabricInfo getFabricInfo() {
        return fabricInfo;
    }

    public long getFabricId() {
        FabricInfo info = fabricInfo;
        return info == null ? 0 : info.fabricId;
    }

    public long getNodeId() {
        FabricInfo info = fabricInfo;
        return info == null ? 0 : info.nodeId;
    }

    /** The controller on the main fabric; null until a FabricInfo is set. */
    public synchronized ChipDeviceController getOrCreateMainController() {
        FabricInfo info = fabricInfo;
        if (info == null) {
            return null;
        }
        ChipDeviceController controller = controllers.get(info.fabricId);
        if (controller == null) {
            controller = new ChipDeviceController(ControllerParams.newBuilder()
                    .setFabricId(info.fabricId)
                    .setAdminSubject(info.nodeId)
                    .setRootCertificate(decode(info.rcac))
                    .setIntermediateCertificate(decode(info.icac))
                    .setIpk(IPK)
                    .build());
            // Commissioning asks the SDK's issuer for the new node's operational certificate chain.
            controller.setNOCChainIssuer(MatterNocChainIssuer.INSTANCE);
            controllers.put(info.fabricId, controller);
        }
        return controller;
    }

    /** The controller on a shared device's fabric, built from its NOC chain. */
    public synchronized ChipDeviceController getOrCreateController(NocChainInfo nocChainInfo) {
        if (nocChainInfo == null) {
            return null;
        }
        ChipDeviceController controller = controllers.get(nocChainInfo.fabricId);
        if (controller == null) {
            controller = new ChipDeviceController(ControllerParams.newBuilder()
                    .setFabricId(nocChainInfo.fabricId)
                    .setAdminSubject(nocChainInfo.nodeId)
                    .setRootCertificate(decode(nocChainInfo.rcac))
                    .setIntermediateCertificate(decode(nocChainInfo.icac))
                    .setOperationalCertificate(decode(nocChainInfo.noc))
                    .setIpk(IPK)
                    .build());
            controllers.put(nocChainInfo.fabricId, controller);
        }
        return controller;
    }

    public ChipDeviceController getController(long fabricId) {
        return controllers.get(fabricId);
    }

    /** 0 when no controller is on that fabric yet. */
    public long getCompressedFabricId(long fabricId) {
        ChipDeviceController controller = controllers.get(fabricId);
        return controller == null ? 0 : controller.getCompressedFabricId();
    }

    public void setCommissioningPointer(long nodeId) {
        commissioningNodeId = nodeId;
    }

    public long getCommissioningPointer() {
        return commissioningNodeId;
    }

    public long getDeviceCommissioningPointer(long nodeId) {
        ChipDeviceController controller = getOrCreateMainController();
        return controller == null ? 0 : controller.getDeviceBeingCommissionedPointer(nodeId);
    }

    /** Drops the PASE sessions of every controller. */
    public void clearSessions() {
        for (ChipDeviceController controller : controllers.values()) {
            controller.close();
        }
    }

    public synchronized void shutdown() {
        clearSessions();
        controllers.clear();
        fabricInfo = null;
        commissioningNodeId = 0;
    }

    private static byte[] decode(String base64) {
        return base64 == null ? null : Base64.decode(base64, Base64.DEFAULT);
    }
}
