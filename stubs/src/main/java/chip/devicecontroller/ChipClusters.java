// Stand-in for the Matter controller library (connectedhomeip Java API, native, not served by any registry): plain,
// written from the calls of the tree's Matter files. Each cluster reads and writes the attributes of the node held
// in memory by ChipDeviceController; nothing goes over the air.
package chip.devicecontroller;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class ChipClusters {

    public interface BaseClusterCallback {
        void onError(Exception error);
    }

    public interface DefaultClusterCallback extends BaseClusterCallback {
        void onSuccess();
    }

    public interface IntegerAttributeCallback extends BaseClusterCallback {
        void onSuccess(int value);
    }

    public interface LongAttributeCallback extends BaseClusterCallback {
        void onSuccess(long value);
    }

    /**
     * Every read, write and command of the clusters in this stub calls its callback on the
     * caller's thread before the method returns, while the library's cluster methods send a
     * request to the device and answer through the callback later.
     */
    public abstract static class BaseChipCluster {
        protected final long devicePtr;
        protected final int endpointId;

        public BaseChipCluster(long devicePtr, int endpointId) {
            this.devicePtr = devicePtr;
            this.endpointId = endpointId;
        }

        ChipDeviceController.Node node() throws IllegalStateException {
            ChipDeviceController.Node node = ChipDeviceController.nodeByPointer(devicePtr);
            if (node == null) {
                throw new IllegalStateException("No device for pointer " + devicePtr);
            }
            return node;
        }
    }

    public static class BasicCluster extends BaseChipCluster {
        public interface VendorIDAttributeCallback extends BaseClusterCallback {
            void onSuccess(Integer value);
        }

        public BasicCluster(long devicePtr, int endpointId) {
            super(devicePtr, endpointId);
        }

        public void readVendorIDAttribute(VendorIDAttributeCallback callback) {
            try {
                callback.onSuccess(node().vendorId);
            } catch (IllegalStateException e) {
                callback.onError(e);
            }
        }

        public void readProductIDAttribute(IntegerAttributeCallback callback) {
            try {
                callback.onSuccess(node().productId);
            } catch (IllegalStateException e) {
                callback.onError(e);
            }
        }

        public void readSoftwareVersionAttribute(LongAttributeCallback callback) {
            try {
                callback.onSuccess(node().softwareVersion);
            } catch (IllegalStateException e) {
                callback.onError(e);
            }
        }
    }

    public static class AccessControlCluster extends BaseChipCluster {
        public interface AclAttributeCallback extends BaseClusterCallback {
            void onSuccess(List<ChipStructs.AccessControlClusterAccessControlEntry> valueList);
        }

        public AccessControlCluster(long devicePtr, int endpointId) {
            super(devicePtr, endpointId);
        }

        public void readAclAttribute(AclAttributeCallback callback) {
            try {
                callback.onSuccess(new ArrayList<>(node().acl));
            } catch (IllegalStateException e) {
                callback.onError(e);
            }
        }

        public void writeAclAttribute(DefaultClusterCallback callback, ArrayList<ChipStructs.AccessControlClusterAccessControlEntry> value) {
            try {
                ChipDeviceController.Node node = node();
                node.acl.clear();
                node.acl.addAll(value);
                callback.onSuccess();
            } catch (IllegalStateException e) {
                callback.onError(e);
            }
        }
    }

    public static class AdministratorCommissioningCluster extends BaseChipCluster {
        public AdministratorCommissioningCluster(long devicePtr, int endpointId) {
            super(devicePtr, endpointId);
        }

        public void readWindowStatusAttribute(IntegerAttributeCallback callback) {
            try {
                callback.onSuccess(node().windowStatus);
            } catch (IllegalStateException e) {
                callback.onError(e);
            }
        }

        /**
         * The timed-invoke timeout is ignored in this stub, which only sets the window status of
         * the in-memory node to 0; the library sends a timed command to the device with that
         * timeout.
         */
        public void revokeCommissioning(DefaultClusterCallback callback, int timedInvokeTimeoutMs) {
            try {
                node().windowStatus = 0;
                callback.onSuccess();
            } catch (IllegalStateException e) {
                callback.onError(e);
            }
        }
    }

    public static class OperationalCredentialsCluster extends BaseChipCluster {
        public interface NOCResponseCallback extends BaseClusterCallback {
            void onSuccess(Integer statusCode, Optional<Integer> fabricIndex, Optional<String> debugText);
        }

        public interface FabricsAttributeCallback extends BaseClusterCallback {
            void onSuccess(List<ChipStructs.OperationalCredentialsClusterFabricDescriptor> valueList);
        }

        public OperationalCredentialsCluster(long devicePtr, int endpointId) {
            super(devicePtr, endpointId);
        }

        public void readFabricsAttribute(FabricsAttributeCallback callback) {
            try {
                callback.onSuccess(new ArrayList<>(node().fabrics));
            } catch (IllegalStateException e) {
                callback.onError(e);
            }
        }

        public void readCurrentFabricIndexAttribute(IntegerAttributeCallback callback) {
            try {
                callback.onSuccess(node().currentFabricIndex());
            } catch (IllegalStateException e) {
                callback.onError(e);
            }
        }

        public void readCommissionedFabricsAttribute(IntegerAttributeCallback callback) {
            try {
                callback.onSuccess(node().fabrics.size());
            } catch (IllegalStateException e) {
                callback.onError(e);
            }
        }

        /**
         * This stub reads the fabric count once and ignores both intervals, while a library
         * subscription keeps reporting the attribute as it changes, within the minimum and maximum
         * intervals.
         */
        public void subscribeCommissionedFabricsAttribute(IntegerAttributeCallback callback, int minInterval, int maxInterval) {
            readCommissionedFabricsAttribute(callback);
        }

        public void readSupportedFabricsAttribute(IntegerAttributeCallback callback) {
            try {
                callback.onSuccess(node().supportedFabrics);
            } catch (IllegalStateException e) {
                callback.onError(e);
            }
        }

        public void updateFabricLabel(NOCResponseCallback callback, String label) {
            try {
                ChipDeviceController.Node node = node();
                int index = node.currentFabricIndex();
                for (ChipStructs.OperationalCredentialsClusterFabricDescriptor fabric : node.fabrics) {
                    if (fabric.fabricIndex == index) {
                        fabric.label = label;
                    }
                }
                callback.onSuccess(0, Optional.of(index), Optional.empty());
            } catch (IllegalStateException e) {
                callback.onError(e);
            }
        }

        public void removeFabric(NOCResponseCallback callback, Integer fabricIndex) {
            try {
                ChipDeviceController.Node node = node();
                boolean removed = node.fabrics.removeIf(fabric -> fabric.fabricIndex.equals(fabricIndex));
                callback.onSuccess(removed ? 0 : 11, Optional.of(fabricIndex), Optional.empty());
            } catch (IllegalStateException e) {
                callback.onError(e);
            }
        }
    }

    public static class NetworkCommissioningCluster extends BaseChipCluster {
        public interface ScanNetworksResponseCallback extends BaseClusterCallback {
            void onSuccess(Integer networkingStatus, Optional<String> debugText,
                           Optional<ArrayList<ChipStructs.NetworkCommissioningClusterWiFiInterfaceScanResult>> wiFiScanResults,
                           Optional<ArrayList<ChipStructs.NetworkCommissioningClusterThreadInterfaceScanResult>> threadScanResults);
        }

        public interface NetworksAttributeCallback extends BaseClusterCallback {
            void onSuccess(List<ChipStructs.NetworkCommissioningClusterNetworkInfo> valueList);
        }

        public NetworkCommissioningCluster(long devicePtr, int endpointId) {
            super(devicePtr, endpointId);
        }

        public void readFeatureMapAttribute(LongAttributeCallback callback) {
            try {
                callback.onSuccess(node().featureMap);
            } catch (IllegalStateException e) {
                callback.onError(e);
            }
        }

        /** The stand-in sees no radio networks around the device: both lists come back empty. */
        public void scanNetworks(ScanNetworksResponseCallback callback, Optional<byte[]> ssid, Optional<Long> breadcrumb) {
            try {
                node();
                callback.onSuccess(0, Optional.empty(), Optional.of(new ArrayList<>()), Optional.of(new ArrayList<>()));
            } catch (IllegalStateException e) {
                callback.onError(e);
            }
        }

        public void readNetworksAttribute(NetworksAttributeCallback callback) {
            try {
                ChipDeviceController.Node node = node();
                List<ChipStructs.NetworkCommissioningClusterNetworkInfo> networks = new ArrayList<>();
                if (node.networkId != null) {
                    networks.add(new ChipStructs.NetworkCommissioningClusterNetworkInfo(node.networkId, true));
                }
                callback.onSuccess(networks);
            } catch (IllegalStateException e) {
                callback.onError(e);
            }
        }
    }
}
