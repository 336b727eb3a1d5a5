/*
 * Drives Matter commissioning and pairing through the main ChipDeviceController and reports the
 * outcome to one app-level ICompletionListener. Each start method installs a fresh wrapped
 * controller listener first, and that wrapper turns controller events into either
 * onCommissioningComplete or an error code. Every error goes through activeError, which delivers
 * once and then drops the app listener, so the app must call setCompletionListener before each
 * run. A successful network response also parses device addresses into ipAddressResponse, which
 * the app can read afterwards. The ACL and fabric-label helpers issue cluster requests after
 * commissioning and do not use the wrapper.
 */
package com.calverex.sdk.matter.presenter;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import chip.devicecontroller.AttestationInfo;
import chip.devicecontroller.ChipClusters;
import chip.devicecontroller.ChipDeviceController;
import chip.devicecontroller.ChipStructs;
import chip.devicecontroller.DeviceAttestationDelegate;
import chip.devicecontroller.NetworkCredentials;

import com.alibaba.fastjson.JSON;
import com.calverex.sdk.matter.api.ICompletionListener;
import com.calverex.sdk.matter.util.RecordPairLog;
import com.calverex.sdk.matterlib.ActivatorStatus;
import com.calverex.sdk.matterlib.ChipDeviceControllerManager;
import com.calverex.sdk.matterlib.IpAddressResponse;
import com.calverex.sdk.matterlib.IpAddressUtil;
import com.calverex.sdk.matterlib.MatterClusterManager;
import com.calverex.sdk.matterlib.ServiceNameUtil;
import com.calverex.smart.android.common.task.ThingExecutor;
import com.calverex.smart.android.common.utils.HexUtil;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.MainThreadPoster;
import com.calverex.smart.android.common.utils.ThingUtil;
import com.calverex.smart.android.network.ThingSmartNetWork;

import java.util.List;
import java.util.Optional;

@RequiresApi
public enum MatterDeviceCommission {
    /**
     * Single shared instance: all listener and address state lives here, so only one commissioning
     * run at a time is tracked.
     */
    INSTANCE;

    private static final String TAG = "thing_matter CommissionDevice";

    /**
     * Null until a successful onConnectNetworkResponse yields a parseable address; reset to null
     * each time a wrapper listener is created.
     */
    private IpAddressResponse ipAddressResponse;

    /**
     * Set by setCompletionListener and cleared after the first error or after a successful
     * onCommissioningComplete, so later events reach no one.
     */
    private ICompletionListener completionListener;

    /**
     * Holds the wrapper most recently built by getWrapCommissionListener; every terminal callback
     * sets it back to null.
     */
    private ChipDeviceController.CompletionListener mCompletionListener;

    /**
     * @param errorCode 对应 ErrorCode
     * @param errorMsg  错误信息
     */
    final void activeError(String errorCode, String errorMsg) {
        // Because the listener is cleared after delivery, a second failure in the same run is only
        // logged. For example, onPairingComplete(1) followed by onNotifyChipConnectionClosed
        // delivers 3005 but not 3030.
        L.i(TAG, "activeError errorCode: " + errorCode + " errorMsg" + errorMsg);

        // 通知失败之后 把 completionListener 设置为 null
        if (null != completionListener) {
            completionListener.onError(errorCode, errorMsg);
            completionListener = null;
        }
    }

    /**
     * @param nodeId       Matter devId
     * @param ipAddressStr Matter设备ip地址 JSON 数组, 每项为 "address:port"
     */
    private void parseDebugTextToIpAddress(long nodeId, String ipAddressStr) {
        // Each entry is split at its last colon, since IPv6 hosts contain colons themselves. For
        // "[h]:5540" the port becomes 5540 and the host "[h]" loses its brackets before the IPv6
        // check.
        try {
            List<String> addressStrList = JSON.parseArray(ipAddressStr, String.class);
            // An empty or null array leaves ipAddressResponse as it was, which is null for a
            // freshly wrapped run.
            if (addressStrList == null || addressStrList.isEmpty()) {
                return;
            }
            String ipv4 = null;
            String ipv6 = null;
            // These three locals are overwritten on every entry, so the last IPv4 host, the last
            // IPv6 host and the port of the last entry win.
            int port = 0;
            for (String str : addressStrList) {
                str = str.trim();
                int colon = str.lastIndexOf(':');
                int length = str.length();
                // One malformed entry such as "host:" (colon at the end) aborts the whole parse,
                // discarding any good entries before it.
                if (colon < 0 || colon == length - 1) {
                    L.w(TAG, "onConnectNetworkResponse: illegal ip format.");
                    return;
                }
                try {
                    port = Integer.parseInt(str.substring(colon + 1, length));
                } catch (Throwable t) {
                    L.w(TAG, "onConnectNetworkResponse: illegal port format.");
                    return;
                }
                String ipAddressStr4Compare = str.substring(0, colon);
                if (IpAddressUtil.isIpv4Address(ipAddressStr4Compare)) {
                    ipv4 = ipAddressStr4Compare;
                } else {
                    // An empty host, as in ":5540", makes charAt(0) throw; the outer catch
                    // swallows it and nothing is stored.
                    if (ipAddressStr4Compare.charAt(0) == '[' && ipAddressStr4Compare.endsWith("]")) {
                        ipAddressStr4Compare = ipAddressStr4Compare.substring(1, ipAddressStr4Compare.length() - 1);
                    }
                    // A host that is neither IPv4 nor IPv6 is skipped, but its port has already
                    // replaced the stored port.
                    if (IpAddressUtil.isIpv6Address(ipAddressStr4Compare)) ipv6 = ipAddressStr4Compare;
                }
            }
            // The result is stored only if at least one address was recognised; its service name
            // is built from the compressed id of the current fabric together with the node id.
            if (!TextUtils.isEmpty(ipv4) || !TextUtils.isEmpty(ipv6)) {
                long fbid= ChipDeviceControllerManager.getInstance().getFabricInfo().fabricId;
                String serviceName = ServiceNameUtil.getOperationalServiceName(ChipDeviceControllerManager.getInstance().getCompressedFabricId(fbid), nodeId);
                ipAddressResponse = new IpAddressResponse(serviceName, ipv4, ipv6, port);
                L.i(TAG, "onConnectNetworkResponse: " + ipAddressResponse);
            }
        } catch (Throwable t) {
            //obtain ip address failed.
        }
    }

    /**
     * @param gatewayNodeId   网关设备 nodeId
     * @param deviceNodeId    子设备 nodeId
     * @param defaultCallBack DefaultClusterCallback
     */
    public void accessControlACL(long deviceNodeId, long gatewayNodeId, ChipClusters.DefaultClusterCallback defaultCallBack) {
        // Starts the ACL chain by fetching the device's operational credentials cluster. The
        // AclClusterCallback carries the fabric id, both node ids and defaultCallBack, which
        // AclAttributeCallback and AclWriteCallback later use to write the gateway's ACL.
        L.i(TAG, "start activator thread sub device");
        L.i(TAG, "thread sub device nodeId is: " + deviceNodeId);
        long fabricId = ChipDeviceControllerManager.getInstance().getFabricInfo().fabricId;
        MatterClusterManager.INSTANCE.getOperationalCredentialsCluster(fabricId, deviceNodeId,
                new AclClusterCallback(this, fabricId, deviceNodeId, gatewayNodeId, defaultCallBack));
    }

    public void commissionDevice(NetworkCredentials credentials, long deviceNodeId) {
        try {
            ChipDeviceController controller = ChipDeviceControllerManager.getInstance().getOrCreateMainController();
            if (controller == null) {
                activeError("3005", "DeviceController is illegal");
                return;
            }
            // The wrapper must be installed before commissionDevice so this run's events reach it;
            // installing it also clears any stale address.
            controller.setCompletionListener(getWrapCommissionListener());
            L.i(TAG, " start connecting device ... nodeId: " + deviceNodeId);
            controller.commissionDevice(deviceNodeId, null, credentials, new DeviceAttestationDelegate.DeviceAttestationCompletionCallback() {
                @Override
                public void onDeviceAttestationCompleted(long devicePointer, long nodeId, AttestationInfo attestationInfo, int errorCode) {
                    // If no app listener is set, the attestation result is dropped and
                    // commissioning is never continued or confirmed.
                    if (null == completionListener) {
                        return;
                    }
                    if (errorCode != 0) {
                        L.i(TAG, "device attestation failed: " + deviceNodeId);
                        // A failed attestation is handed to the app on an executor thread; the app
                        // can then resume or abort through continueCommissioning.
                        ThingExecutor.getInstance().excutorCallerRunsPolicy(new Runnable() {
                            @Override
                            public void run() {
                                completionListener.onDeviceAttestationFailed(devicePointer, nodeId, errorCode);
                            }
                        });
                    } else {
                        L.i(TAG, "device attestation success: " + deviceNodeId);
                        // A successful attestation is confirmed automatically on the main thread,
                        // without asking the app.
                        MainThreadPoster.INSTANCE.post(new Runnable() {
                            @Override
                            public void run() {
                                controller.continueCommissioning(nodeId, true);
                            }
                        });
                    }
                }
            }, 600);
        } catch (Exception e) {
            L.w(TAG, "commission fail: ", e);
            String exceptionStr = e.toString();
            // The "duplicate invoke" case is only logged differently; it still ends in 3005 like
            // any other exception.
            if (exceptionStr.contains("0x00000003")) {
                L.w(TAG, "commissionDevice duplicate invoke");
            }
            activeError("3005", "Device commission failed");
        }
    }

    /**
     * Resumes a run that paused after attestation, passing the app's decision; a missing
     * controller or any exception is reported as 3053.
     */
    public void continueCommissioning(long nodeId, boolean confirmation) {
        try {
            L.i(TAG, "continue commissioning " + confirmation);
            ChipDeviceController controller = ChipDeviceControllerManager.getInstance().getOrCreateMainController();
            if (controller != null) {
                controller.continueCommissioning(nodeId, confirmation);
            } else {
                L.w(TAG, "ChipDeviceController is empty , continue commissioning after attestation failure exception");
                activeError("3053", "ChipDeviceController is empty!");
            }
        } catch (Exception e) {
            L.w(TAG, "continue commissioning after attestation failure exception: ", e);
            activeError("3053", e.toString());
        }
    }



    /**
     * Returns null until onConnectNetworkResponse has parsed an address in the current run.
     */
    public IpAddressResponse getIpAddressResponse() {
        return ipAddressResponse;
    }

    /**
     * Builds a new listener on every call and clears ipAddressResponse, so an address from a
     * previous run is never returned for the current one.
     */
    public ChipDeviceController.CompletionListener getWrapCommissionListener() {
        ipAddressResponse = null;
        mCompletionListener = new ChipDeviceController.CompletionListener() {
            @Override
            public void onConnectDeviceComplete() {
                L.i(TAG, "onConnectDeviceComplete ");
            }

            @Override
            public void onStatusUpdate(int status) {
                L.i(TAG, "onStatusUpdate " + status);
            }

            @Override
            public void onPairingComplete(int status) {
                L.i(TAG, "onPairingComplete " + status);
                mCompletionListener = null;
                // Status 0 is not terminal here; success is reported only later, by
                // onCommissioningComplete.
                if (0 != status) {
                    activeError("3005", "Device pairing failed");
                }
            }

            @Override
            public void onPairingDeleted(int status) {
                L.i(TAG, "onPairingDeleted :" + status);
                mCompletionListener = null;
                // Reported as 3031 whatever the status value is.
                activeError("3031","pair cancel");
            }

            @Override
            public void onCommissioningComplete(long nodeId, int errorCode) {
                // The stored commissioning pointer is cleared before the result is checked, on
                // success and on failure alike.
                ChipDeviceControllerManager.getInstance().setCommissioningPointer(0L);
                L.i(TAG, "onCommissioningComplete code：" + errorCode + " ,nodeId is: " + nodeId);
                mCompletionListener = null;
                if (errorCode == 0) {
                    // Success is delivered and the listener cleared before the controller is
                    // closed, so any connection-closed events caused by close() are not reported
                    // as errors.
                    if (null != completionListener) {
                        completionListener.onCommissioningComplete(nodeId, errorCode);
                        completionListener = null;
                    }
                    try {
                        ChipDeviceController controller = ChipDeviceControllerManager.getInstance().getOrCreateMainController();
                        // By this point the listener is already null, so this 3005 is only logged.
                        if (controller == null) {
                            activeError("3005", "DeviceController is illegal");
                            return;
                        }
                        controller.close();
                    } catch (Throwable t) {
                        L.w(TAG, "Commissioning complete close exception " + t);
                    }
                } else {
                    // Error code 172 is reported as 3055 instead of the generic 3005.
                    if (errorCode == 172) {
                        activeError("3055", " continue commissioning cancel");
                        return;
                    }
                    L.e(TAG, "matter device commissioning failed.");
                    activeError("3005", "Device commission failed ");
                }
            }

            @Override
            public void onError(Throwable error) {
                L.i(TAG, "onError :" + error.getMessage());
                mCompletionListener = null;
                activeError("3013", error.getMessage());
            }

            @Override
            public void onNotifyChipConnectionClosed() {
                L.i(TAG, "onNotifyChipConnectionClosed");
                mCompletionListener = null;
                activeError("3030", "chip connection closed");
            }

            @Override
            public void onCloseBleComplete() {
                L.i(TAG, "onCloseBleComplete");
            }

            @Override
            public void onReadCommissioningInfo(int vendorId, int productId, int wifiEndpointId, int threadEndpointId) {
                L.i(TAG, "onReadCommissioningInfo vendorId：" + vendorId + ", productId is: " + productId);
                L.i(TAG, "onReadCommissioningInfo wifiEndpointId：" + wifiEndpointId + " , threadEndpointId is: " + threadEndpointId);
            }

            @Override
            public void onCommissioningStatusUpdate(long nodeId, String stageCompleted, int errorCode) {
                L.i(TAG, "onCommissioningStatusUpdate nodeId：" + nodeId + ", stage is: " + stageCompleted + " errorCode=" + errorCode);
                // errorCode 为 0 表示成功
                // 只记录出错的 阶段和错误码
                if (0 != errorCode) {
                    // Only failing stages are written to the shared RecordPairLog, and each
                    // failure overwrites the previous one, so the log holds the last error.
                    RecordPairLog pairLog = RecordPairLog.INSTANCE;
                    pairLog.underErrorCode = Integer.toString(errorCode);
                    pairLog.underErrorMsg = stageCompleted;
                }
                // Only the successful "ThreadNetworkEnable" stage is forwarded to the app; all
                // other stages are just logged.
                if (0 == errorCode && TextUtils.equals("ThreadNetworkEnable", stageCompleted)
                        && null != completionListener) {
                    completionListener.onThreadNetworkEnable(nodeId, stageCompleted);
                }
            }

            @Override
            public void onOpCSRGenerationComplete(byte[] operationalCSR) {


            }

            @Override
            public void onConnectNetworkResponse(long nodeId, int networkStatus, String debugText) {
                L.i(TAG, "onConnectNetworkResponse nodeId：" + nodeId + ", networkStatus is: " + networkStatus + " debugText=" + debugText);
                // == 0 表示 网络连接成功
                if (0 == networkStatus) {
                    if (!TextUtils.isEmpty(debugText)) {
                        parseDebugTextToIpAddress(nodeId, debugText);
                    }
                }
            }
        };
        return mCompletionListener;
    }

    /**
     * Pairs with a device at a known address and port instead of using network credentials;
     * otherwise it follows commissionDevice step for step.
     */
    public void pairDeviceAddress(Long deviceId, String address, int port, int discriminator, long pin) {
        try {
            ChipDeviceController controller = ChipDeviceControllerManager.getInstance().getOrCreateMainController();
            if (controller == null) {
                activeError("3005", "DeviceController is illegal");
                return;
            }
            controller.setCompletionListener(getWrapCommissionListener());
            // The shared activator status is set only after a controller exists and the wrapper is
            // installed, so an early return leaves it unchanged.
            ActivatorStatus.currentStatus = ActivatorStatus.PAIRING;
            L.i(TAG, "[PAIR_MATTER_ ] current activator status is: " + ActivatorStatus.currentStatus);
            controller.pairDeviceWithAddress(deviceId, address, port, discriminator, pin, null, new DeviceAttestationDelegate.DeviceAttestationCompletionCallback() {
                @Override
                public void onDeviceAttestationCompleted(long devicePointer, long nodeId, AttestationInfo attestationInfo, int errorCode) {
                    // As in commissionDevice, attestation is ignored when no app listener is set.
                    if (null == completionListener) {
                        return;
                    }
                    if (errorCode != 0) {
                        L.i(TAG, "device attestation failed: " + deviceId);
                        ThingExecutor.getInstance().excutorCallerRunsPolicy(new Runnable() {
                            @Override
                            public void run() {
                                completionListener.onDeviceAttestationFailed(devicePointer, nodeId, errorCode);
                            }
                        });
                    } else {
                        L.i(TAG, "device attestation success: " + deviceId);
                        MainThreadPoster.INSTANCE.post(new Runnable() {
                            @Override
                            public void run() {
                                controller.continueCommissioning(nodeId, true);
                            }
                        });
                    }
                }
            }, 600);
        } catch (Throwable t) {
            // As in commissionDevice, a throw here is logged and the listener receives 3005.
            L.w(TAG, "pair device address with device attestation exception: ", t);
            activeError("3005", "Device pairing failed");
        }
    }

    /**
     * Replaces any earlier listener; it must be set again for each run because the first terminal
     * event clears it.
     */
    public void setCompletionListener(ICompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    /**
     * Uses the application name as the fabric label on the device; an empty name skips the
     * request.
     */
    public void setFabricName(long deviceNodeId) {
        String fabricName = ThingUtil.getApplicationName(ThingSmartNetWork.getAppContext());
        if (!TextUtils.isEmpty(fabricName)) {
            L.i(TAG, "start set fabric name: " + fabricName);
            long fabricId = ChipDeviceControllerManager.getInstance().getFabricInfo().fabricId;
            // A null cluster is silently ignored, and both the label update and the fabrics read
            // only log their results. No error code reaches the app listener.
            MatterClusterManager.INSTANCE.getOperationalCredentialsCluster(fabricId, deviceNodeId,
                    new MatterClusterManager.ClusterCallback<ChipClusters.OperationalCredentialsCluster>() {
                        @Override
                        public void onResult(@Nullable ChipClusters.OperationalCredentialsCluster t) {
                            if (null != t) {
                                t.updateFabricLabel(
                                        new ChipClusters.OperationalCredentialsCluster.NOCResponseCallback() {
                                            @Override
                                            public void onSuccess(Integer statusCode, Optional<Integer> fabricIndex, Optional<String> debugText) {
                                                L.i(TAG, "set fabric name onSuccess: " + fabricName + " fabricIndex=" + fabricIndex + " statusCode=" + statusCode + " debugText=" + debugText);
                                            }

                                            @Override
                                            public void onError(Exception error) {
                                                L.w(TAG, "set fabric name onError: ", error);
                                            }
                                        }, fabricName);

                                // This read is issued right after the label update without waiting
                                // for it, so the logged descriptors may not show the new label
                                // yet.
                                t.readFabricsAttribute(new ChipClusters.OperationalCredentialsCluster.FabricsAttributeCallback() {
                                    @Override
                                    public void onSuccess(List<ChipStructs.OperationalCredentialsClusterFabricDescriptor> descriptors) {
                                        L.i(TAG, "readFabricsAttribute onSuccess: " + descriptors);
                                    }

                                    @Override
                                    public void onError(Exception ex) {
                                        L.w(TAG, "readFabricsAttribute onError: " + ex);
                                    }
                                });

                            }
                        }
                    });
        }
    }


    public void startCommissionDevice(String ssid, String password, long nodeId) {
        // An empty SSID is rejected with 3013 before the controller or the activator status is
        // touched; the password is passed through as given.
        if (TextUtils.isEmpty(ssid)) {
            activeError("3013", "ssid cannot be empty");
            return;
        }
        ActivatorStatus.currentStatus = ActivatorStatus.PAIRING;
        L.i(TAG, "[PAIR_MATTER_ ] current activator status is: " + ActivatorStatus.currentStatus);
        commissionDevice(NetworkCredentials.forWiFi(new NetworkCredentials.WiFiCredentials(ssid, password)), nodeId);
    }

    public void startThreadSubDevCommissionDevice(String threadOperationalDataSet, long nodeId) {
        // An empty dataset returns without any callback, unlike the empty-SSID case.
        if (TextUtils.isEmpty(threadOperationalDataSet)) {
            return;
        }
        // The dataset arrives as a hex string and is decoded to raw bytes for the Thread
        // credentials.
        byte[] bytes = HexUtil.hexStringToBytes(threadOperationalDataSet);
        commissionDevice(NetworkCredentials.forThread(new NetworkCredentials.ThreadCredentials(bytes)), nodeId);
    }

}
