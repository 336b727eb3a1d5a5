// Stand-in for the Matter controller library (connectedhomeip Java API, native, not served by any registry): plain,
// written from the calls of the tree's Matter files. It commissions nothing real: a PASE session opens a node held
// in memory, commissioning puts the controller's fabric on it, and later sessions reach it by node id.
package chip.devicecontroller;

import android.os.Handler;
import android.os.Looper;

import chip.devicecontroller.model.AttributeState;
import chip.devicecontroller.model.ChipAttributePath;
import chip.devicecontroller.model.ChipEventPath;
import chip.devicecontroller.model.ClusterState;
import chip.devicecontroller.model.EndpointState;
import chip.devicecontroller.model.NodeState;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class ChipDeviceController {
    private static final AtomicLong NEXT_POINTER = new AtomicLong(0x1000);
    private static final AtomicLong NEXT_CONTROLLER = new AtomicLong(0x100);
    /** Every node any controller has opened a session with, by device pointer. */
    private static final Map<Long, Node> NODES_BY_POINTER = new ConcurrentHashMap<>();
    /** Commissioned nodes, by node id. */
    private static final Map<Long, Node> COMMISSIONED = new ConcurrentHashMap<>();
    /** Results come back as the controller's event loop runs (the main looper), after the call that asked for them returned. */
    private static final Handler EVENTS = new Handler(Looper.getMainLooper());

    /** The native handle; the tree reads it by reflection under this name. */
    private final long deviceControllerPtr = NEXT_CONTROLLER.getAndIncrement();
    private final long fabricId;
    private final long adminNodeId;
    private final Map<Long, Node> beingCommissioned = new ConcurrentHashMap<>();
    private CompletionListener completionListener;
    private NOCChainIssuer nocChainIssuer;
    /** The node whose NOC chain the issuer was asked for. */
    private volatile Node nocPending;

    public ChipDeviceController(ControllerParams params) {
        fabricId = params.getFabricId();
        adminNodeId = params.getAdminSubject();
    }

    static Node nodeByPointer(long devicePtr) {
        return NODES_BY_POINTER.get(devicePtr);
    }

    /** The compressed fabric id, which the stand-in takes to be the fabric id itself. */
    public long getCompressedFabricId() {
        return fabricId;
    }

    public void setCompletionListener(CompletionListener listener) {
        completionListener = listener;
    }

    public void setNOCChainIssuer(NOCChainIssuer issuer) {
        nocChainIssuer = issuer;
    }

    private Node openSession(long nodeId, long setupPincode, int discriminator) {
        Node node = new Node(nodeId, NEXT_POINTER.getAndIncrement());
        node.setupPinCode = setupPincode;
        node.discriminator = discriminator;
        NODES_BY_POINTER.put(node.devicePointer, node);
        beingCommissioned.put(nodeId, node);
        return node;
    }

    /** PASE over an open BLE connection. */
    public void establishPaseConnection(long deviceId, int connId, long setupPincode) {
        // The connection id is ignored, and pairing is always reported with error code 0 on the
        // main looper, where the library reports the outcome of a real PASE handshake.
        Node node = openSession(deviceId, setupPincode, 0);
        // A device reached over BLE is one that joins Wi-Fi.
        node.featureMap = 1;
        EVENTS.post(() -> {
            if (completionListener != null) {
                completionListener.onPairingComplete(0);
            }
        });
    }

    /** PASE over IP. */
    public void establishPaseConnection(long deviceId, String address, int port, long setupPincode) {
        Node node = openSession(deviceId, setupPincode, 0);
        node.address = address;
        node.port = port;
        // A device reached over IP is already on the network.
        node.featureMap = 4;
        EVENTS.post(() -> {
            if (completionListener != null) {
                completionListener.onPairingComplete(0);
            }
        });
    }

    public long getDeviceBeingCommissionedPointer(long nodeId) {
        Node node = beingCommissioned.get(nodeId);
        if (node == null) {
            throw new IllegalStateException("No PASE session with node " + nodeId);
        }
        return node.devicePointer;
    }

    /** Commissions a node that already has a PASE session. */
    public void commissionDevice(long deviceId, byte[] csrNonce, NetworkCredentials networkCredentials,
                                 DeviceAttestationDelegate.DeviceAttestationCompletionCallback callback, int failSafeExpiryTimeoutSecs) {
        Node node = beingCommissioned.get(deviceId);
        if (node == null) {
            throw new IllegalStateException("Error 0x00000003: no PASE session with node " + deviceId);
        }
        if (networkCredentials != null && networkCredentials.getWiFiCredentials() != null) {
            node.networkId = networkCredentials.getWiFiCredentials().getSsid().getBytes(StandardCharsets.UTF_8);
            node.featureMap = 1;
        } else if (networkCredentials != null && networkCredentials.getThreadCredentials() != null) {
            node.networkId = networkCredentials.getThreadCredentials().getOperationalDataset();
            node.featureMap = 2;
        }
        attest(node, callback);
    }

    /** PASE over IP and commissioning in one call, for an on-network device. */
    public void pairDeviceWithAddress(long deviceId, String address, int port, int discriminator, long pinCode, byte[] csrNonce,
                                      DeviceAttestationDelegate.DeviceAttestationCompletionCallback callback, int failSafeExpiryTimeoutSecs) {
        Node node = openSession(deviceId, pinCode, discriminator);
        node.address = address;
        node.port = port;
        node.featureMap = 4;
        attest(node, callback);
    }

    private void attest(Node node, DeviceAttestationDelegate.DeviceAttestationCompletionCallback callback) {
        EVENTS.post(() -> readAndAttest(node, callback));
    }

    /**
     * Vendor and product id come from the in-memory node, and nothing in this stub sets them, so
     * both are reported as 0, where the library reads them from the device.
     */
    private void readAndAttest(Node node, DeviceAttestationDelegate.DeviceAttestationCompletionCallback callback) {
        if (completionListener != null) {
            completionListener.onReadCommissioningInfo(node.vendorId, node.productId, 0, 0);
        }
        AttestationInfo info = new AttestationInfo(node.vendorId, node.productId);
        if (callback != null) {
            callback.onDeviceAttestationCompleted(node.devicePointer, node.nodeId, info, 0);
        } else {
            continueAfterAttestation(node.nodeId, true);
        }
    }

    /** Goes on after attestation: with a NOC chain issuer the chain is asked for, else the fabric is added at once. */
    public void continueCommissioning(long nodeId, boolean ignoreAttestationFailure) {
        EVENTS.post(() -> continueAfterAttestation(nodeId, ignoreAttestationFailure));
    }

    private void continueAfterAttestation(long nodeId, boolean ignoreAttestationFailure) {
        Node node = beingCommissioned.get(nodeId);
        if (node == null) {
            return;
        }
        if (!ignoreAttestationFailure) {
            fail(nodeId, new IllegalStateException("Device attestation failed"));
            return;
        }
        if (nocChainIssuer != null) {
            // This CSR is built from text in this stub; the library gets the CSR from the device
            // being commissioned.
            byte[] csr = ("CSR:" + nodeId).getBytes(StandardCharsets.UTF_8);
            nocPending = node;
            nocChainIssuer.onNOCChainGenerationNeeded(new CSRInfo(new byte[0], csr, new byte[0], csr),
                    new AttestationInfo(node.vendorId, node.productId));
        } else {
            completeCommissioning(node);
        }
    }

    /** The issued chain for the node being commissioned; 0 when it is taken. */
    public int onNOCChainGeneration(ControllerParams params) {
        Node node = nocPending;
        // The only part of the params this stub checks or keeps is the operational certificate.
        if (node == null || params.getOperationalCertificate() == null) {
            return 3;
        }
        nocPending = null;
        node.operationalCertificate = params.getOperationalCertificate();
        EVENTS.post(() -> completeCommissioning(node));
        return 0;
    }

    private void completeCommissioning(Node node) {
        beingCommissioned.remove(node.nodeId);
        int index = node.fabrics.size() + 1;
        node.fabrics.add(new ChipStructs.OperationalCredentialsClusterFabricDescriptor(new byte[0], node.vendorId, fabricId,
                node.nodeId, "", index));
        node.currentFabricIndex = index;
        ArrayList<Object> subjects = new ArrayList<>();
        subjects.add(adminNodeId);
        node.acl.add(new ChipStructs.AccessControlClusterAccessControlEntry(5, 2, subjects, null, index));
        node.fabricId = fabricId;
        COMMISSIONED.put(node.nodeId, node);
        if (completionListener != null) {
            completionListener.onCommissioningStatusUpdate(node.nodeId, "kCleanup", 0);
            completionListener.onCommissioningComplete(node.nodeId, 0);
        }
    }

    private void fail(long nodeId, Exception error) {
        beingCommissioned.remove(nodeId);
        if (completionListener != null) {
            completionListener.onCommissioningComplete(nodeId, 0xAC);
            completionListener.onError(error);
        }
    }

    /** A CASE session with a commissioned node of this controller's fabric. */
    public void getConnectedDevicePointer(long nodeId, GetConnectedDeviceCallbackJni.GetConnectedDeviceCallback callback) {
        Node node = COMMISSIONED.get(nodeId);
        if (node != null && node.fabricId == fabricId) {
            callback.onDeviceConnected(node.devicePointer);
        } else {
            callback.onConnectionFailure(nodeId, new IllegalStateException("Node " + nodeId + " not reachable"));
        }
    }

    /**
     * This empty body frees nothing, whereas the library releases the native device it handed out.
     */
    public void releaseConnectedDevicePointer(long devicePtr) {
    }

    /**
     * No request goes to the device, and deletion is always reported with code 0.
     */
    public void unpairDevice(long deviceId) {
        Node node = COMMISSIONED.remove(deviceId);
        beingCommissioned.remove(deviceId);
        if (node != null) {
            NODES_BY_POINTER.remove(node.devicePointer);
        }
        if (completionListener != null) {
            completionListener.onPairingDeleted(0);
        }
    }

    /** Opens the commissioning window of a node with a new passcode. */
    public boolean openPairingWindowWithPINCallback(long devicePtr, int duration, long iteration, int discriminator,
                                                    Long setupPinCode, OpenCommissioningCallback callback) {
        Node node = NODES_BY_POINTER.get(devicePtr);
        if (node == null) {
            callback.onError(3, node == null ? 0 : node.nodeId);
            return false;
        }
        node.windowStatus = 2;
        node.setupPinCode = setupPinCode == null ? node.setupPinCode : setupPinCode;
        callback.onSuccess(node.nodeId, null, null);
        return true;
    }

    /** Reads the attributes the node holds for the given paths. */
    public void readPath(ReportCallback callback, long devicePtr, List<ChipAttributePath> attributePaths,
                         List<ChipEventPath> eventPaths, boolean isFabricFiltered) {
        // Event paths and the fabric filter are ignored in this stub. A path gets a value only for
        // cluster 62 attributes 1 and 5, and any other path is left out of the report, while the
        // library reads each requested path from the device.
        Node node = NODES_BY_POINTER.get(devicePtr);
        if (node == null) {
            callback.onError(null, null, new IllegalStateException("No device for pointer " + devicePtr));
            return;
        }
        NodeState state = new NodeState();
        for (ChipAttributePath path : attributePaths) {
            Object value = node.attribute(path.clusterId, path.attributeId);
            if (value == null) {
                continue;
            }
            EndpointState endpoint = state.getEndpointStates().computeIfAbsent((int) path.endpointId, id -> new EndpointState());
            ClusterState cluster = endpoint.getClusterStates().computeIfAbsent(path.clusterId, id -> new ClusterState());
            cluster.getAttributeStates().put(path.attributeId, new AttributeState(value));
        }
        callback.onReport(state);
        callback.onDone();
    }

    public void close() {
        beingCommissioned.clear();
        if (completionListener != null) {
            completionListener.onCloseBleComplete();
        }
    }

    /** A device the stand-in holds in memory. */
    static final class Node {
        final long nodeId;
        final long devicePointer;
        long fabricId;
        long setupPinCode;
        int discriminator;
        int vendorId;
        int productId;
        long softwareVersion = 1;
        String address;
        int port;
        long featureMap;
        int windowStatus;
        int supportedFabrics = 5;
        int currentFabricIndex;
        byte[] networkId;
        byte[] operationalCertificate;
        final List<ChipStructs.OperationalCredentialsClusterFabricDescriptor> fabrics = new ArrayList<>();
        final List<ChipStructs.AccessControlClusterAccessControlEntry> acl = new ArrayList<>();

        Node(long nodeId, long devicePointer) {
            this.nodeId = nodeId;
            this.devicePointer = devicePointer;
        }

        int currentFabricIndex() {
            return currentFabricIndex;
        }

        /** Operational credentials (62): fabrics (1) and current fabric index (5). */
        Object attribute(long clusterId, long attributeId) {
            if (clusterId == 62L && attributeId == 1L) {
                return new ArrayList<>(fabrics);
            }
            if (clusterId == 62L && attributeId == 5L) {
                return currentFabricIndex;
            }
            return null;
        }
    }

    public interface CompletionListener {
        void onConnectDeviceComplete();

        void onStatusUpdate(int status);

        void onPairingComplete(int errorCode);

        void onPairingDeleted(int errorCode);

        void onCommissioningComplete(long nodeId, int errorCode);

        void onReadCommissioningInfo(int vendorId, int productId, int wifiEndpointId, int threadEndpointId);

        void onCommissioningStatusUpdate(long nodeId, String stage, int errorCode);

        void onNotifyChipConnectionClosed();

        void onCloseBleComplete();

        void onError(Throwable error);

        void onOpCSRGenerationComplete(byte[] csr);

        void onConnectNetworkResponse(long nodeId, int errorCode, String debugText);
    }

    public interface NOCChainIssuer {
        void onNOCChainGenerationNeeded(CSRInfo csrInfo, AttestationInfo attestationInfo);
    }
}
