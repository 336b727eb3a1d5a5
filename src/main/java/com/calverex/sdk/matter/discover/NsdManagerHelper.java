/*
 * Browses DNS-SD for Matter commissionable and mesh services and turns resolved records into
 * MatterDiscoveryInfo for the registered IHostAddressListeners. Browse hits arrive in
 * handleServiceBrowse as service names. They are queued in pendingNsdServices and resolved one at
 * a time: each resolve callback, whether it succeeds or fails, polls the next entry. Resolved
 * _matterc records are parsed by DiscoverHelper and sent to every listener. Resolved _meshcop
 * records are checked against local online Matter gateways. stop ends browsing, drops the queue
 * and removes all listeners, so callers must add listeners again after each stop.
 */
package com.calverex.sdk.matter.discover;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import chip.platform.ChipMdnsCallback;

import com.calverex.sdk.matter.api.IHostAddressListener;
import com.calverex.sdk.matter.business.ModuleBusiness;
import com.calverex.sdk.matter.discover.nsd.NsdResolver;
import com.calverex.sdk.matterlib.DiscoverHelper;
import com.calverex.sdk.matterlib.NsdServiceBrowser;
import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.android.common.utils.HexUtil;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.hardware.bean.HgwBean;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.MatterDiscoveryInfo;

import util.MatterLogger;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

@RequiresApi
public enum NsdManagerHelper implements ChipMdnsCallback {
    INSTANCE;
    public static final String SERVICE_TYPE_MATTER = "_matterc._udp.";
    public static final String SERVICE_TYPE_MESH = "_meshcop._udp.";
    private static final String TAG = "thing_matter NsdManagerHelper";

    /**
     * Iteration in handleSuccess works on a snapshot, so a listener that calls stop, which clears
     * the list, causes no ConcurrentModificationException. The other listeners in that pass still
     * receive the record.
     */
    private final CopyOnWriteArrayList<IHostAddressListener> listeners;
    private volatile boolean isStopResolve = false;

    private NsdServiceBrowser serviceBrowser;
    /**
     * Raw queue of NsdServiceInfo entries waiting to be resolved; taking them one by one keeps
     * resolves sequential.
     */
    private ConcurrentLinkedQueue pendingNsdServices;


    NsdManagerHelper() {
        listeners = new CopyOnWriteArrayList<>();
        // The browser comes from NsdManagerInstance, so it is shared with any other user of that
        // enum.
        serviceBrowser = NsdManagerInstance.INSTANCE.getNsdManagerServiceBrowser(
                ThingSmartSdk.getApplication());
        pendingNsdServices = new ConcurrentLinkedQueue();
    }

    public void addListener(IHostAddressListener l) {
        // Null and duplicate listeners are ignored, so one listener object gets each record once.
        if (l != null && !listeners.contains(l)) {
            listeners.add(l);
        }
    }

    public void removeListener(IHostAddressListener l) {
        listeners.remove(l);
    }

    private void handleSuccess(@Nullable MatterDiscoveryInfo info) {
        // A record the parser could not build arrives as null and is dropped without notifying
        // anyone.
        if (info == null) return;
        for (IHostAddressListener l : listeners) {
            l.hostAddress(info);
        }
    }

    /**
     * Reads the xa and xp TXT entries as hex strings and skips entries with null values. It then
     * checks each Matter device whose HgwBean has the low bit of proAbility set and that is
     * locally online. For such a device, the meta value stored under the pairing-code key is
     * copied into the device's resp bean meta under the extPanID key, and the pending queue is
     * cleared. The value returned is null on every path.
     */
    @Nullable
    @RequiresApi
    private MatterDiscoveryInfo parseDnsServiceInfo(Map<String, byte[]> attributes) {
        if (attributes != null && !attributes.isEmpty()) {
            String extPanID = "";
            String pairingCode = "";
            Set<Map.Entry<String, byte[]>> entries = attributes.entrySet();
            for (Map.Entry<String, byte[]> e : entries) {
                String k = e.getKey();
                byte[] v = e.getValue();
                if (v == null) continue;
                if (TextUtils.equals(k, "xa")) {
                    extPanID = HexUtil.bytesToHexString(v);
                } else if (TextUtils.equals(k, "xp")) {
                    pairingCode = HexUtil.bytesToHexString(v);
                }
            }

            List<DeviceBean> devices = ModuleBusiness.INSTANCE.getDeviceBeanList();
            if (devices == null || devices.size() == 0) {
                L.w(TAG, "Current family not exit gateway");
            } else {
                for (DeviceBean d : devices) {
                    L.i(TAG, "device info " + d.getDevId() + " is online: " + d.isLocalOnline());
                    if (!d.isMatter()) continue;
                    HgwBean hgwBean = d.getHgwBean();
                    if (hgwBean != null) {
                        // For example, proAbility 3 gives 3 & 1 = 1 and passes, while 2 gives 0
                        // and the device is skipped.
                        if ((hgwBean.proAbility & 0x01) > 0 && d.isLocalOnline()) {
                            Map<String, Object> meta = d.getMeta();
                            // The cast requires that the meta value under this key is a String;
                            // any other type throws ClassCastException.
                            String pairingNetwork = (String) meta.get(pairingCode);
                            L.d(TAG, "(: (: (:  extPanId: " + pairingCode);

                            if (!TextUtils.isEmpty(pairingNetwork)) {
                                MatterLogger.log(
                                        ":) :) :) :) :) :) found OTBR network: ",
                                        extPanID,
                                        TAG);

                                ModuleBusiness.INSTANCE.getDeviceRespBean(d.getDevId()).getMeta().put(extPanID, pairingNetwork);
                                // Clearing the queue drops the resolves still waiting once a
                                // matching network has been recorded.
                                if (!pendingNsdServices.isEmpty()) {
                                    pendingNsdServices.clear();
                                }
                            }
                        }
                    }
                }
            }
        }

        return null;
    }

    @Override
    public void handleServiceBrowse(String[] strings, String s, long l, long ll) {
        L.d(TAG, " found " + l);

        for (String str: strings) {
            MatterLogger.log(" found service ", str, TAG);
            try {
                NsdServiceInfo nsdDiscoverInfo = new NsdServiceInfo();
                nsdDiscoverInfo.setServiceName(str);
                nsdDiscoverInfo.setServiceType(s);
                pendingNsdServices.add(nsdDiscoverInfo);
            } catch (Throwable t) {
                t.printStackTrace();
                L.w(TAG, "Dnssd resolve failed, throw exception:", t);
            }
        }

        resolveNextInQueue();
    }

    @Override
    public void handleServiceResolve(String s, String s1, String s2, String s3, int i, Map<String, byte[]> map, long l, long l1) {
        L.v(TAG, "handleServiceResolve instanceName: " + s + " ,serviceType: " + s1);
        // The queue advances before this result is handled, so the next resolve is already under
        // way if the handling below throws.
        resolveNextInQueue();
        L.d(TAG, " onServiceResolved " + s1);
        if (s1.contains("_matterc")) {
            // s3 is the host address and i is the port; records of other service types only
            // advance the queue.
            MatterDiscoveryInfo info = DiscoverHelper.parseDiscoveryInfo(map, s3, i);
            handleSuccess(info);
        }
    }

    public void onResolveFailed(String instanceName, String serviceType) {
        L.i(TAG, "onResolveFailed" + instanceName + " serviceType:" + serviceType);
        // A failure of any type advances the queue.
        resolveNextInQueue();
    }

    /**
     * Each known type is browsed with its own pair of numeric arguments. A type matching neither
     * constant browses nothing but still resets isStopResolve.
     */
    public synchronized void start(String type) {
        L.i(TAG, " start browse");
        if (TextUtils.equals(type, SERVICE_TYPE_MESH)) {
            serviceBrowser.browse(type, 1000L, 2000L, this);
        } else if (TextUtils.equals(type, SERVICE_TYPE_MATTER)) {
            serviceBrowser.browse(type, 1001L, 2002L, this);
        }

        isStopResolve = false;
    }

    public void stop() {
        L.i(TAG, "stop browse");
        if (serviceBrowser != null) {
            // The first argument, 1001L, is the same value the Matter browse passes in start.
            serviceBrowser.stopDiscover(1001L, this);
        }

        if (!pendingNsdServices.isEmpty()) {
            pendingNsdServices.clear();
        }

        // All listeners are removed, so every discovery has to add its listener again before the
        // next start.
        listeners.clear();
        isStopResolve = true;
    }

    /**
     * Resolves through the platform NsdManager, and both callbacks advance the queue. _meshcop
     * results go to parseDnsServiceInfo, and _matterc results are parsed with the resolved host
     * address and port.
     */
    private synchronized void resolveService(NsdServiceInfo serviceInfo) {
        NsdManagerInstance.INSTANCE.getNsdManager(ThingSmartSdk.getApplication()).resolveService(serviceInfo, new NsdManager.ResolveListener() {
            @Override
            public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
                L.i(TAG, "onResolveFailed....." + serviceInfo.getServiceName());
                resolveNextInQueue();
            }

            @Override
            public void onServiceResolved(NsdServiceInfo serviceInfo) {
                L.i(TAG, "onServiceResolved....^_^ ^_^ ^_^ ^_^ "+serviceInfo.getServiceName());
                resolveNextInQueue();
                String type = serviceInfo.getServiceType();
                L.d(TAG, " onServiceResolved " + type);
                if (type.contains("_meshcop")) {
                    parseDnsServiceInfo(serviceInfo.getAttributes());
                }

                if (type.contains("_matterc")) {
                    MatterDiscoveryInfo info = DiscoverHelper.parseDiscoveryInfo(
                            serviceInfo.getAttributes(),
                            serviceInfo.getHost().getHostAddress(),
                            serviceInfo.getPort());
                    handleSuccess(info);
                }


            }
        });
    }

    /**
     * Takes one queued entry; an empty queue ends the chain until the next browse hit. The result
     * comes back through this object's handleServiceResolve or onResolveFailed, each of which
     * calls this method again.
     */
    private final void resolveNextInQueue() {
        NsdServiceInfo pending = (NsdServiceInfo) pendingNsdServices.poll();
        if (pending != null) {
            L.i(TAG, "resolveNextInQueue " + pending.toString());
            NsdResolver.getInstance()
                    .resolve(pending.getServiceName(),
                            pending.getServiceType(),
                            0L,
                            0L,
                            this);
        }
    }

}
