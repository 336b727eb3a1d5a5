/*
 * Presenter for sharing an already commissioned Matter device with other fabrics and inspecting
 * its fabrics. Most device operations follow the same chain. The connect manager must report the
 * device as discovered (else 3027) and the cached bean must exist (else 3028). A cluster or
 * connected device pointer is then obtained for the bean's fabric and node; a null cluster or a
 * connection failure gives 3036. Finally a read or command runs, and its failure is reported as
 * 3037, 3038, 3042 or 3055. Results come only through the given callback, and a null callback
 * drops them.
 */
package com.calverex.sdk.matter.presenter;

import androidx.annotation.Nullable;

import chip.devicecontroller.ChipClusters;
import chip.devicecontroller.ChipDeviceController;
import chip.devicecontroller.ChipStructs;
import chip.devicecontroller.ReportCallback;
import chip.devicecontroller.model.AttributeState;
import chip.devicecontroller.model.ChipAttributePath;
import chip.devicecontroller.model.ChipEventPath;
import chip.devicecontroller.model.ClusterState;
import chip.devicecontroller.model.EndpointState;
import chip.devicecontroller.model.NodeState;
import chip.setuppayload.DiscoveryCapability;
import chip.setuppayload.OptionalQRCodeInfo;
import chip.setuppayload.SetupPayload;
import chip.setuppayload.SetupPayloadParser;

import com.calverex.sdk.matter.api.ConnectedDeviceCallback;
import com.calverex.sdk.matterlib.BaseDevicePresenter;
import com.calverex.sdk.matterlib.ChipDeviceControllerManager;
import com.calverex.sdk.matterlib.CloudFabricService;
import com.calverex.sdk.matterlib.MatterClusterManager;
import com.calverex.sdk.matterlib.MatterDeviceCacheManager;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.IThingMatterMultipleFabricDevice;
import com.calverex.smart.sdk.bean.OperationalFabricInfo;
import com.calverex.smart.sdk.bean.ThingMatterDeviceBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;

import logging.MatterLogger;

public class ThingMatterMultipleFabricDevice extends BaseDevicePresenter implements IThingMatterMultipleFabricDevice {
    private static final String TAG = "ThingMatterMultipleFabricDevice";

    /**
     * devId is passed to the base presenter. Below it serves as the key for discovery checks, the
     * device cache, the cloud passcode request and the QR payload.
     */
    public ThingMatterMultipleFabricDevice(String devId) {
        super(devId);
    }

    /**
     * Passes false as forceRefresh. The two public variants differ only in this flag, and
     * CloudFabricService decides what it changes.
     */
    @Override
    public void getMultipleFabricPasscode(IThingDataCallback<MultipleFabricPasscode> dataCallback) {
        getMultipleFabricPasscode(false, dataCallback);
    }

    @Override
    public void getMultipleFabricPasscodeForceRefresh(IThingDataCallback<MultipleFabricPasscode> dataCallback) {
        getMultipleFabricPasscode(true, dataCallback);
    }

    /**
     * Even though the passcode comes from the cloud, the device must be discovered and cached.
     * PasscodeFetchCallback reads the vendor and product IDs from the device before the caller
     * receives the passcode. A new service object is created on each call.
     */
    private void getMultipleFabricPasscode(boolean forceRefresh, IThingDataCallback<MultipleFabricPasscode> dataCallback) {
        CloudFabricService cloudFabricService = new CloudFabricService();
        cloudFabricService.getPasscode(devId, forceRefresh, new PasscodeFetchCallback(this, dataCallback));
    }

    /**
     * Builds a Matter setup payload from the passcode and encodes it as a QR code string; nothing
     * is sent to the device. vendorId and pid should already be filled, as the passcode fetch
     * does; otherwise the payload carries whatever the object holds. When the parser rejects the
     * payload, the exception is printed and an empty string is returned. Callers must treat an
     * empty result as failure.
     */
    @Override
    public String generateQrCodeStr(MultipleFabricPasscode mfPasscode) {
        try {
            SetupPayload payload = new SetupPayload();
            payload.vendorId = mfPasscode.vendorId;
            payload.productId = mfPasscode.pid;
            payload.version = mfPasscode.version;
            payload.commissioningFlow = 0;
            // Only on-network discovery is advertised. A commissioner reading this code looks for
            // the device on the IP network, where it already runs, rather than over BLE.
            HashSet<DiscoveryCapability> discoveryCapabilities = new HashSet<DiscoveryCapability>();
            discoveryCapabilities.add(DiscoveryCapability.ON_NETWORK);
            payload.discoveryCapabilities = discoveryCapabilities;
            payload.setupPinCode = mfPasscode.passcode;
            payload.discriminator = mfPasscode.discriminator;
            // The device ID is added to the payload as a string-typed optional field under tag
            // 233.
            OptionalQRCodeInfo info = new OptionalQRCodeInfo();
            info.tag = 233;
            info.data = devId;
            info.type = OptionalQRCodeInfo.OptionalQRCodeInfoType.TYPE_STRING;
            payload.addOptionalQRCodeInfo(info);
            // Encoding can throw SetupPayloadException, for example on a value the parser does not
            // accept. That exception is the only one caught here.
            return new SetupPayloadParser().getQrCodeFromPayload(payload);
        } catch (SetupPayloadParser.SetupPayloadException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Opens a commissioning window on the device with the given passcode, so another fabric can
     * pair it. This method only resolves the fabric and node and requests a connected device
     * pointer. EnhancedCommissioningCallback receives the pointer and the caller's dataCallback.
     * Any result after the window request comes from the pairing callback it creates.
     */
    @Override
    public void sendEnhancedCommissioningCommand(MultipleFabricPasscode passcode, IThingDataCallback<SetupCodePayload> dataCallback) {
        if (ThingMatterDeviceConnectManager.INSTANCE.isDiscovered(devId)) {
            ThingMatterDeviceBean deviceBean = MatterDeviceCacheManager.getInstance().getMatterDeviceBean(devId);
            if (deviceBean == null) {
                if (dataCallback != null) {
                    dataCallback.onError("3028", "Matter device uninitialized or be removed");
                }
                // Without the bean there is no fabric or node to connect to, so the method stops
                // here.
                return;
            }
            long fabricId = deviceBean.getFabricId();
            long nodeId = deviceBean.getNodeId();
            // fabricId and nodeId are read once from the bean and given to both the connection
            // request and the callback. This keeps the controller lookup and the pointer on the
            // same fabric.
            ThingMatterDeviceConnectManager.INSTANCE.getConnectedDevicePointer(fabricId, nodeId, new EnhancedCommissioningCallback(this, fabricId, passcode, dataCallback, nodeId));
        } else {
            if (dataCallback != null) {
                dataCallback.onError("3027", "The device is not connected to the matter network.");
            }
        }
    }

    /**
     * Sends RemoveFabric for the given fabric index through the Operational Credentials cluster,
     * reached over the device's cached fabric and node. On success only the response status code
     * reaches the caller; the returned fabric index and debug text are just logged.
     */
    @Override
    public void removeFabric(Integer fabricIndex, IThingDataCallback<Integer> dataCallback) {
        if (ThingMatterDeviceConnectManager.INSTANCE.isDiscovered(devId)) {
            ThingMatterDeviceBean deviceBean = MatterDeviceCacheManager.getInstance().getMatterDeviceBean(devId);
            if (deviceBean != null) {
                MatterClusterManager.INSTANCE.getOperationalCredentialsCluster(deviceBean.getFabricId(), deviceBean.getNodeId(), new MatterClusterManager.ClusterCallback<ChipClusters.OperationalCredentialsCluster>() {
                    @Override
                    public void onResult(@Nullable ChipClusters.OperationalCredentialsCluster result) {
                        // A null cluster is logged as a connection failure and reported as 3036,
                        // matching the other cluster-based methods.
                        if (result != null) {
                            result.removeFabric(new ChipClusters.OperationalCredentialsCluster.NOCResponseCallback() {
                                @Override
                                public void onError(Exception error) {
                                    L.e(TAG, "removeFabric onError: ", error);
                                    if (dataCallback != null) {
                                        // Command failures get their own code, 3055, separate from
                                        // the 3037 used by attribute reads.
                                        dataCallback.onError("3055", error.toString());
                                    }
                                }

                                @Override
                                public void onSuccess(Integer statusCode, Optional<Integer> fabricIndex, Optional<String> debugText) {
                                    L.i(TAG, "removeFabric statusCode: " + statusCode + " fabricIndex = " + fabricIndex + " debugText=" + debugText);
                                    if (dataCallback != null) {
                                        dataCallback.onSuccess(statusCode);
                                    }
                                }
                            }, fabricIndex);
                        } else {
                            L.e(TAG, "removeFabric onConnectionFailure");
                            if (dataCallback != null) {
                                dataCallback.onError("3036", "Connect failed.");
                            }
                        }
                    }
                });
            } else {
                if (dataCallback != null) {
                    dataCallback.onError("3028", "Matter device uninitialized or be removed");
                }
            }
        } else {
            if (dataCallback != null) {
                dataCallback.onError("3027", "The device is not connected to the matter network.");
            }
        }
    }

    /**
     * Reads the Network Commissioning cluster in two dependent steps. First the feature map
     * decides whether the device is treated as Wi-Fi. Only then is the networks list read, and the
     * first entry's networkID bytes are returned as the SSID.
     */
    @Override
    public void getWifiDeviceSsid(IThingDataCallback<String> dataCallback) {
        if (ThingMatterDeviceConnectManager.INSTANCE.isDiscovered(devId)) {
            ThingMatterDeviceBean deviceBean = MatterDeviceCacheManager.getInstance().getMatterDeviceBean(devId);
            if (deviceBean != null) {
                MatterClusterManager.INSTANCE.getNetworkCommissioningCluster(deviceBean.getFabricId(), deviceBean.getNodeId(), new MatterClusterManager.ClusterCallback<ChipClusters.NetworkCommissioningCluster>() {
                    @Override
                    public void onResult(@Nullable ChipClusters.NetworkCommissioningCluster result) {
                        if (result != null) {
                            result.readFeatureMapAttribute(new ChipClusters.LongAttributeCallback() {

                                @Override
                                public void onError(Exception ex) {
                                    L.e(TAG, "getWifiDeviceSsid readFeatureMapAttribute onError: ", ex);
                                    if (dataCallback != null) {
                                        dataCallback.onError("3037", "read featureMap attribute attribute failed." + ex);
                                    }
                                }

                                @Override
                                public void onSuccess(long featureMapAttribute) {
                                    // The comparison is exact, so only a feature map of exactly 1
                                    // takes the Wi-Fi branch. Any other value, for example 2 or 3,
                                    // ends with 3042, and the networks attribute is not read.
                                    if (featureMapAttribute == 1) {
                                        // Wi-Fi devices
                                        result.readNetworksAttribute(new ChipClusters.NetworkCommissioningCluster.NetworksAttributeCallback() {
                                            @Override
                                            public void onError(Exception ex) {
                                                L.e(TAG, "getWifiDeviceSsid readNetworksAttribute onError: ", ex);
                                                if (dataCallback != null) {
                                                    dataCallback.onError("3037", "read networks attribute failed." + ex);
                                                }
                                            }

                                            @Override
                                            public void onSuccess(List<ChipStructs.NetworkCommissioningClusterNetworkInfo> networks) {
                                                L.i(TAG, "getWifiDeviceSsid readNetworksAttribute onSuccess: " + networks);
                                                // With no caller callback the networks list is only
                                                // logged.
                                                if (dataCallback == null) {
                                                    return;
                                                }
                                                if (networks != null && !networks.isEmpty()) {
                                                    // Only the first network is used.
                                                    String wifiSsid = new String(networks.get(0).networkID);
                                                    dataCallback.onSuccess(wifiSsid);
                                                } else {
                                                    // An empty or null list is an error rather than an
                                                    // empty SSID, so a successful result always carries
                                                    // a string built from real bytes.
                                                    dataCallback.onError("3037", "read networks attribute empty.");
                                                }
                                            }
                                        });
                                    } else {
                                        // Not Wi-Fi devices
                                        L.e(TAG, "getWifiDeviceSsid not wifi device.");
                                        if (dataCallback != null) {
                                            dataCallback.onError("3042", "Not wifi device.");
                                        }
                                    }
                                }
                            });
                        } else {
                            L.e(TAG, "getWifiDeviceSsid onConnectionFailure");
                            if (dataCallback != null) {
                                dataCallback.onError("3036", "Connect failed.");
                            }
                        }
                    }
                });
            } else {
                if (dataCallback != null) {
                    dataCallback.onError("3028", "Matter device uninitialized or be removed");
                }
            }
        } else {
            if (dataCallback != null) {
                dataCallback.onError("3027", "The device is not connected to the matter network.");
            }
        }
    }

    /**
     * Reads the ACL attribute and flattens the subjects of every entry into one list of longs.
     * Entries with a null subjects list contribute nothing, and duplicates across entries are
     * kept. A null or empty ACL still yields success with an empty list.
     */
    @Override
    public void readAccessControlSubjects(IThingDataCallback<List<Long>> dataCallback) {
        if (ThingMatterDeviceConnectManager.INSTANCE.isDiscovered(devId)) {
            ThingMatterDeviceBean deviceBean = MatterDeviceCacheManager.getInstance().getMatterDeviceBean(devId);
            if (deviceBean != null) {
                MatterClusterManager.INSTANCE.getAccessControlCluster(deviceBean.getFabricId(), deviceBean.getNodeId(), new MatterClusterManager.ClusterCallback<ChipClusters.AccessControlCluster>() {
                    @Override
                    public void onResult(@Nullable ChipClusters.AccessControlCluster result) {
                        if (result != null) {
                            result.readAclAttribute(new ChipClusters.AccessControlCluster.AclAttributeCallback() {
                                @Override
                                public void onError(Exception ex) {
                                    L.e(TAG, "readAccessControlSubjects onError: ", ex);
                                    if (dataCallback != null) {
                                        dataCallback.onError("3037", ex.toString());
                                    }
                                }

                                @Override
                                public void onSuccess(List<ChipStructs.AccessControlClusterAccessControlEntry> entries) {
                                    L.i(TAG, "readAccessControlSubjects : " + entries);
                                    if (dataCallback != null) {
                                        // The list is filled only when a callback exists, so
                                        // without one the read result is just logged.
                                        List<Long> subjectList = new ArrayList<>();
                                        if (entries != null && !entries.isEmpty()) {
                                            for (ChipStructs.AccessControlClusterAccessControlEntry entry : entries) {
                                                ArrayList<Object> subjects = entry.subjects;
                                                if (subjects != null) {
                                                    for (Object subject : subjects) {
                                                        // Only numeric subjects are collected.
                                                        if (!(subject instanceof Long) && !(subject instanceof Integer)) {
                                                            continue;
                                                        }
                                                        // Both Long and Integer go through their decimal
                                                        // text and back. For example, Integer 5 becomes "5"
                                                        // and then 5L, so the list holds one type whatever
                                                        // type the report used.
                                                        subjectList.add(Long.valueOf(Long.parseLong(String.valueOf(subject))));
                                                    }
                                                }
                                            }
                                        }
                                        dataCallback.onSuccess(subjectList);
                                    }
                                }
                            });
                        } else {
                            L.e(TAG, "readAccessControlSubjects onConnectionFailure");
                            if (dataCallback != null) {
                                dataCallback.onError("3036", "Connect failed.");
                            }
                        }
                    }
                });
            } else {
                if (dataCallback != null) {
                    dataCallback.onError("3028", "Matter device uninitialized or be removed");
                }
            }
        } else {
            if (dataCallback != null) {
                dataCallback.onError("3027", "The device is not connected to the matter network.");
            }
        }
    }

    /**
     * Reads the CommissionedFabrics attribute once and hands the int to the caller unchanged.
     * registerCommissionedFabricListener subscribes to the same attribute but only logs.
     */
    @Override
    public void readCommissionedFabrics(IThingDataCallback<Integer> dataCallback) {
        if (ThingMatterDeviceConnectManager.INSTANCE.isDiscovered(devId)) {
            ThingMatterDeviceBean deviceBean = MatterDeviceCacheManager.getInstance().getMatterDeviceBean(devId);
            if (deviceBean != null) {
                MatterClusterManager.INSTANCE.getOperationalCredentialsCluster(deviceBean.getFabricId(), deviceBean.getNodeId(), new MatterClusterManager.ClusterCallback<ChipClusters.OperationalCredentialsCluster>() {
                    @Override
                    public void onResult(@Nullable ChipClusters.OperationalCredentialsCluster result) {
                        if (result != null) {
                            result.readCommissionedFabricsAttribute(new ChipClusters.IntegerAttributeCallback() {
                                @Override
                                public void onError(Exception ex) {
                                    L.e(TAG, "readCommissionedFabrics onError: ", ex);
                                    if (dataCallback != null) {
                                        dataCallback.onError("3037", ex.toString());
                                    }
                                }

                                @Override
                                public void onSuccess(int value) {
                                    // The value is logged before the null check, so it is recorded
                                    // even when no callback is given.
                                    MatterLogger.logWithInt("readCommissionedFabrics: ", value, TAG);
                                    if (dataCallback != null) {
                                        dataCallback.onSuccess(value);
                                    }
                                }
                            });
                        } else {
                            L.e(TAG, "readCommissionedFabrics onConnectionFailure");
                            if (dataCallback != null) {
                                dataCallback.onError("3036", "Connect failed.");
                            }
                        }
                    }
                });
            } else {
                if (dataCallback != null) {
                    dataCallback.onError("3028", "Matter device uninitialized or be removed");
                }
            }
        } else {
            if (dataCallback != null) {
                dataCallback.onError("3027", "The device is not connected to the matter network.");
            }
        }
    }

    /**
     * Follows the same chain as readCommissionedFabrics, but reads SupportedFabrics from the same
     * cluster. Errors map to the same codes: 3036 for a null cluster, 3037 for a failed read.
     */
    @Override
    public void readSupportedFabrics(IThingDataCallback<Integer> dataCallback) {
        if (ThingMatterDeviceConnectManager.INSTANCE.isDiscovered(devId)) {
            ThingMatterDeviceBean deviceBean = MatterDeviceCacheManager.getInstance().getMatterDeviceBean(devId);
            if (deviceBean != null) {
                MatterClusterManager.INSTANCE.getOperationalCredentialsCluster(deviceBean.getFabricId(), deviceBean.getNodeId(), new MatterClusterManager.ClusterCallback<ChipClusters.OperationalCredentialsCluster>() {
                    @Override
                    public void onResult(@Nullable ChipClusters.OperationalCredentialsCluster result) {
                        if (result != null) {
                            result.readSupportedFabricsAttribute(new ChipClusters.IntegerAttributeCallback() {
                                @Override
                                public void onError(Exception ex) {
                                    L.e(TAG, "readSupportedFabrics onError: ", ex);
                                    if (dataCallback != null) {
                                        dataCallback.onError("3037", ex.toString());
                                    }
                                }

                                @Override
                                public void onSuccess(int value) {
                                    MatterLogger.logWithInt("readSupportedFabrics: ", value, TAG);
                                    if (dataCallback != null) {
                                        dataCallback.onSuccess(value);
                                    }
                                }
                            });
                        } else {
                            L.e(TAG, "readSupportedFabrics onConnectionFailure");
                            if (dataCallback != null) {
                                dataCallback.onError("3036", "Connect failed.");
                            }
                        }
                    }
                });
            } else {
                if (dataCallback != null) {
                    dataCallback.onError("3028", "Matter device uninitialized or be removed");
                }
            }
        } else {
            if (dataCallback != null) {
                dataCallback.onError("3027", "The device is not connected to the matter network.");
            }
        }
    }

    /**
     * Unlike the other reads, this method asks for a connected device pointer and issues a raw
     * readPath on the fabric's controller. The fabric list and the current fabric index then
     * arrive in one report. They are joined here into OperationalFabricInfo objects with isCurrent
     * set.
     */
    @Override
    public void readFabrics(IThingDataCallback<List<OperationalFabricInfo>> fabricsCallback) {
        if (ThingMatterDeviceConnectManager.INSTANCE.isDiscovered(devId)) {
            ThingMatterDeviceBean deviceBean = MatterDeviceCacheManager.getInstance().getMatterDeviceBean(devId);
            if (deviceBean != null) {
                ThingMatterDeviceConnectManager.INSTANCE.getConnectedDevicePointer(deviceBean.getFabricId(), deviceBean.getNodeId(), new ConnectedDeviceCallback() {
                    @Override
                    public void onDeviceConnected(long devicePtr) {
                        // The controller is looked up again by the bean's fabric when the
                        // connection arrives. If it is missing, the result is 3028, the same code
                        // as a missing bean.
                        ChipDeviceController controller = ChipDeviceControllerManager.getInstance().getController(deviceBean.getFabricId());
                        if (controller == null) {
                            if (fabricsCallback != null) {
                                fabricsCallback.onError("3028", "Matter device uninitialized or be removed");
                            }
                            return;
                        }

                        final ArrayList<ChipAttributePath> attributePaths = new ArrayList<>();
                        // Endpoint 0, cluster 62: attributes 1 (fabrics) and 5 (current fabric index).
                        ChipAttributePath attributePath1 = ChipAttributePath.newInstance(0L, 62L, 1L);
                        ChipAttributePath attributePath2 = ChipAttributePath.newInstance(0L, 62L, 5L);
                        attributePaths.add(attributePath1);
                        attributePaths.add(attributePath2);

                        // A null event path list makes the read cover attributes only. The final
                        // false is the fabric-filtered flag, so the fabrics list is not narrowed
                        // to the controller's own fabric.
                        controller.readPath(new ReportCallback() {
                            @Override
                            public void onReport(NodeState nodeState) {
                                L.i(TAG, "readOperationalCluster success: " + nodeState);
                                // If endpoint 0 or the cluster is absent from the report, the
                                // caller still gets success with an empty list. An empty result
                                // therefore does not by itself signal a failed read.
                                List<OperationalFabricInfo> operationalFabricInfoList = new ArrayList<>();
                                if (fabricsCallback != null) {
                                    EndpointState endpointState = nodeState.getEndpointState(0);
                                    if (endpointState != null) {
                                        ClusterState operationalClusterState = endpointState.getClusterState(62L);
                                        if (operationalClusterState != null) {
                                            AttributeState fabricsAttributeState = operationalClusterState.getAttributeState(1L);
                                            if (fabricsAttributeState != null) {
                                                Object value = fabricsAttributeState.getValue();
                                                // A value that is not a Collection is skipped,
                                                // leaving the list empty. Otherwise each descriptor
                                                // becomes one OperationalFabricInfo, in report
                                                // order.
                                                if (value instanceof Collection) {
                                                    for (ChipStructs.OperationalCredentialsClusterFabricDescriptor desc : (Collection<ChipStructs.OperationalCredentialsClusterFabricDescriptor>) value) {
                                                        OperationalFabricInfo fabric = new OperationalFabricInfo(desc.rootPublicKey, desc.vendorId, desc.fabricId, desc.nodeId, desc.label, desc.fabricIndex);
                                                        operationalFabricInfoList.add(fabric);
                                                    }
                                                }
                                            }

                                            AttributeState currentFabricIndexAttributeState = operationalClusterState.getAttributeState(5L);
                                            if (currentFabricIndexAttributeState != null) {
                                                // The current index is parsed from the value's text,
                                                // and every fabric with an equal index is flagged.
                                                // For example, with fabrics 1, 2 and 3 and a current
                                                // index of 2, only the second entry is marked
                                                // current.
                                                int currentFabricIndex = Integer.parseInt(currentFabricIndexAttributeState.getValue().toString());
                                                for (OperationalFabricInfo tempFabric : operationalFabricInfoList) {
                                                    if (tempFabric.fabricIndex.intValue() == currentFabricIndex) {
                                                        tempFabric.isCurrent = true;
                                                    }
                                                }
                                            }
                                            L.i(TAG, "readOperationalCluster： " + operationalFabricInfoList);
                                        }
                                    }
                                    fabricsCallback.onSuccess(operationalFabricInfoList);
                                }
                            }

                            @Override
                            public void onError(@Nullable ChipAttributePath attributePath, @Nullable ChipEventPath eventPath, Exception e) {
                                L.e(TAG, "readOperationalCluster failed: " + attributePath, e);
                                // An error for one path is followed by onReport; only a failed read as a whole ends here.
                                if (attributePath == null && eventPath == null && fabricsCallback != null) {
                                    fabricsCallback.onError("3037", "readOperationalCluster failed: " + e);
                                }
                            }
                        }, devicePtr, attributePaths, null, false);
                    }

                    @Override
                    public void onConnectionFailure(long nodeId, String error) {
                        // The error text is only logged. The caller gets the fixed message
                        // "Connect failed." with 3036.
                        MatterLogger.logWithText("readFabricsAttribute onConnectionFailure, ", error, TAG);
                        if (fabricsCallback != null) {
                            fabricsCallback.onError("3036", "Connect failed.");
                        }
                    }
                });
            } else {
                if (fabricsCallback != null) {
                    fabricsCallback.onError("3028", "Matter device uninitialized or be removed");
                }
            }
        } else {
            if (fabricsCallback != null) {
                fabricsCallback.onError("3027", "The device is not connected to the matter network.");
            }
        }
    }

    /**
     * Closes an open commissioning window. The window status is read first, and
     * RevokeCommissioning is sent only when the status is non-zero. Calling this with no window
     * open therefore succeeds instead of failing.
     */
    @Override
    public void revokeCommissioningCommand(IThingDataCallback<Void> dataCallback) {
        if (ThingMatterDeviceConnectManager.INSTANCE.isDiscovered(devId)) {
            ThingMatterDeviceBean deviceBean = MatterDeviceCacheManager.getInstance().getMatterDeviceBean(devId);
            if (deviceBean != null) {
                MatterClusterManager.INSTANCE.getAdministratorCommissioningCluster(deviceBean.getFabricId(), deviceBean.getNodeId(), new MatterClusterManager.ClusterCallback<ChipClusters.AdministratorCommissioningCluster>() {
                    @Override
                    public void onResult(@Nullable ChipClusters.AdministratorCommissioningCluster result) {
                        if (result != null) {
                            result.readWindowStatusAttribute(new ChipClusters.IntegerAttributeCallback() {
                                @Override
                                public void onError(Exception ex) {
                                    L.e(TAG, "revokeCommissioningCommand readWindowStatusAttribute onError: ", ex);
                                    if (dataCallback != null) {
                                        dataCallback.onError("3037", "readWindowStatusAttribute: " + ex);
                                    }
                                }

                                @Override
                                public void onSuccess(int status) {
                                    MatterLogger.logWithInt("revokeCommissioningCommand readWindowStatusAttribute: status=", status, TAG);
                                    // A status of 0 skips the command and reports success with a
                                    // null payload at once. Any other value, for example 1 or 2,
                                    // sends RevokeCommissioning.
                                    if (status != 0) {
                                        result.revokeCommissioning(new ChipClusters.DefaultClusterCallback() {
                                            @Override
                                            public void onError(Exception error) {
                                                L.e(TAG, "revokeCommissioningCommand onError: ", error);
                                                if (dataCallback != null) {
                                                    // Revoke failures use 3038, so a caller can tell
                                                    // them apart from the 3037 of the status read.
                                                    dataCallback.onError("3038", "revokeCommissioning: " + error);
                                                }
                                            }

                                            @Override
                                            public void onSuccess() {
                                                L.i(TAG, "revokeCommissioningCommand onSuccess");
                                                if (dataCallback != null) {
                                                    // The empty packet is returned.
                                                    dataCallback.onSuccess(null);
                                                }
                                            }
                                        }, 10000);
                                    } else if (dataCallback != null) {
                                        // The empty packet is returned.
                                        dataCallback.onSuccess(null);
                                    }
                                }
                            });
                        } else {
                            L.e(TAG, "revokeCommissioningCommand onConnectionFailure");
                            if (dataCallback != null) {
                                dataCallback.onError("3036", "Connect failed.");
                            }
                        }
                    }
                });
            } else {
                if (dataCallback != null) {
                    dataCallback.onError("3028", "Matter device uninitialized or be removed");
                }
            }
        } else {
            if (dataCallback != null) {
                dataCallback.onError("3027", "The device is not connected to the matter network.");
            }
        }
    }

    /**
     * Package-private hook that subscribes to the CommissionedFabrics attribute for the given
     * fabric and node. Unlike the public methods, it skips the discovery and cache checks and uses
     * the ids it is given. Reports and errors are only logged and reach no caller. A null cluster
     * is ignored silently.
     */
    final void registerCommissionedFabricListener(long fabricId, long nodeId, long endpointId) {
        MatterClusterManager.INSTANCE.getOperationalCredentialsCluster(fabricId, nodeId, new MatterClusterManager.ClusterCallback<ChipClusters.OperationalCredentialsCluster>() {
            @Override
            public void onResult(@Nullable ChipClusters.OperationalCredentialsCluster result) {
                if (result != null) {
                    result.subscribeCommissionedFabricsAttribute(new ChipClusters.IntegerAttributeCallback() {
                        @Override
                        public void onError(Exception ex) {
                            L.i(TAG, "Commissioned fabric onError: ", ex);

                        }

                        @Override
                        public void onSuccess(int count) {
                            MatterLogger.logWithInt("Commissioned fabric count: ", count, TAG);
                        }
                    }, 1, 300);
                }
            }
        });
    }
}
