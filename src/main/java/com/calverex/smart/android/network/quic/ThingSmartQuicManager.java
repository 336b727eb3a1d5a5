/*
 * Wraps one shared, QUIC-enabled Cronet engine and sends requests through it, pointing callers to
 * OkHttp when no usable Cronet provider exists. initEngine stores the context, host, OkHttp Dns
 * and certificate pins. The engine is then built lazily, and those values are read only at build
 * time, so later initEngine calls do not change an engine that already exists. enable checks once,
 * and caches, whether an enabled provider other than the fallback one exists, and every public
 * entry point asks it first. clear shuts the engine down in the background and resets the engine
 * and the cached check, so the next use rebuilds both.
 */
package com.calverex.smart.android.network.quic;

import android.app.Application;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.google.android.gms.net.CronetProviderInstaller;
import com.calverex.smart.android.common.task.ThingExecutor;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.ThingUtil;
import com.calverex.smart.android.network.quic.request.QuicRequestFinishedInfo;
import com.calverex.smart.android.network.quic.request.QuicRequestFinishedListener;
import com.calverex.smart.android.network.quic.request.ThingQuicRequest;
import com.calverex.smart.android.network.quic.request.ThingQuicRequestBuilder;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import okhttp3.Dns;

import org.chromium.net.CronetProvider;
import org.chromium.net.ExperimentalCronetEngine;
import org.chromium.net.RequestFinishedInfo;
import org.chromium.net.UploadDataProvider;
import org.chromium.net.UploadDataProviders;
import org.chromium.net.UrlRequest;

public class ThingSmartQuicManager implements IThingSmartQuicManager {
    private static final String TAG = "Business Cronet Manager ";
    private static volatile ExperimentalCronetEngine cronetEngine;
    private static volatile ThingSmartQuicManager quicManager;
    private static final Set<QuicRequestFinishedListener> requestFinishedListeners = new HashSet<>();
    /**
     * Adapts Cronet's finished-request callback to QuicRequestFinishedListener by copying the
     * timing and byte metrics, URL, finish reason and exception into a QuicRequestFinishedInfo.
     */
    public static class RequestFinishedListener extends RequestFinishedInfo.Listener {
        private final QuicRequestFinishedListener listener;
        private volatile ExperimentalCronetEngine engine;

        public RequestFinishedListener(Executor executor, QuicRequestFinishedListener listener) {
            super(executor);
            this.listener = listener;
        }
        @Override
        public void onRequestFinished(RequestFinishedInfo requestInfo) {
            // Removes itself on the first callback, so each wrapper reports one finished request;
            // it uses the engine it was registered on, or the current shared engine when that
            // field was never set.
            ExperimentalCronetEngine owner = engine != null ? engine : cronetEngine;
            if (owner != null) {
                owner.removeRequestFinishedListener(this);
            }
            // Any exception while copying metrics or inside the listener is caught and ignored
            // here.
            try {
                QuicRequestFinishedInfo info = new QuicRequestFinishedInfo();
                RequestFinishedInfo.Metrics metric = requestInfo.getMetrics();
                info.metrics.requestStart = metric.getRequestStart();
                info.metrics.dnsStart = metric.getDnsStart();
                info.metrics.dnsEnd = metric.getDnsEnd();
                info.metrics.connectStart = metric.getConnectStart();
                info.metrics.connectEnd = metric.getConnectEnd();
                info.metrics.sslStart = metric.getSslStart();
                info.metrics.sslEnd = metric.getSslEnd();
                info.metrics.sendingStart = metric.getSendingStart();
                info.metrics.sendingEnd = metric.getSendingEnd();
                info.metrics.pushStart = metric.getPushStart();
                info.metrics.pushEnd = metric.getPushEnd();
                info.metrics.responseStart = metric.getResponseStart();
                info.metrics.requestEnd = metric.getRequestEnd();
                info.metrics.ttfbMs = metric.getTtfbMs();
                info.metrics.totalTimeMs = metric.getTotalTimeMs();
                info.metrics.sentByteCount = metric.getSentByteCount();
                info.metrics.receivedByteCount = metric.getReceivedByteCount();
                info.url = requestInfo.getUrl();
                info.finishedReason = requestInfo.getFinishedReason();
                info.exception = requestInfo.getException();
                listener.onRequestFinished(info);
            } catch (Exception ignored) {
            }
        }
    }

    private Context context;
    /**
     * Three-state cache of the provider check: -1 not yet checked, 0 no usable provider, 1
     * provider found.
     */
    private int isProviderFound = -1;
    private Dns dns;
    private String host;
    private List<PublicKeyPinInfo> pinInfos;
    public ThingSmartQuicManager() {

        // Runs once, inside getInstance's lock. Starts the install of the Play Services Cronet
        // provider; nothing here reads the returned task afterwards.
        Application application = ThingUtil.getSystemApp();
        CronetProviderInstaller.installProvider(application);
    }

    /**
     * Double-checked creation over the volatile field; quicManager is never reset, so the
     * constructor and its provider install run once per process.
     */
    public static ThingSmartQuicManager getInstance() {
        if (quicManager == null) {
            synchronized (ThingSmartQuicManager.class) {
                if (quicManager == null) {
                    quicManager = new ThingSmartQuicManager();
                }
            }
        }
        return quicManager;
    }

    /**
     * 使用前判断是否要降级
     *
     * @return 是否要走cronet引擎
     */
    @Override
    public boolean enable(Context context) {
        if (isProviderFound > 0) {
            return true;
        }
        if (isProviderFound == 0) {
            return false;
        }
        // Only a caller that still sees -1 inside the lock scans the providers; the recursive call
        // below then returns through one of the two checks above.
        synchronized (ThingSmartQuicManager.class) {
            if (isProviderFound < 0) {
                List<CronetProvider> providerList = CronetProvider.getAllProviders(context);
                boolean find = false;
                for (CronetProvider cronetProvider : providerList) {
                    // A provider counts only if it is enabled and not named
                    // Fallback-Cronet-Provider; with an empty list, find stays false and 0 is
                    // cached.
                    if (cronetProvider.isEnabled() && !cronetProvider.getName().equals("Fallback-Cronet-Provider")) {
                        find = true;
                    }
                }
                isProviderFound = find ? 1 : 0;
            }
        }
        return this.enable(context);
    }

    private ExperimentalCronetEngine getQuicEngine() {
        if (!enable(context)) {
            return null;
        }
        // The static engine is built at most once until clear resets it; context, host, dns and
        // pinInfos must already be set by initEngine, because they are read only here.
        if (cronetEngine == null) {
            synchronized (ThingSmartQuicManager.class) {
                if (cronetEngine == null) {
                    ExperimentalCronetEngine.Builder cronetBuilder = new ExperimentalCronetEngine.Builder(context);
                    // The in-memory HTTP cache is limited to 10 * 1024 = 10240 bytes.
                    cronetBuilder.enableHttpCache(ExperimentalCronetEngine.Builder.HTTP_CACHE_IN_MEMORY, 10 * 1024)// cache in memory
                            .enableQuic(true);
                    configSSLPinning(cronetBuilder);
                    configDNS(cronetBuilder);
                    cronetEngine = cronetBuilder.build();
                }
            }
        }
        return cronetEngine;
    }

    /**
     * 为引擎配置服务器host的SSL证书公钥PIN
     */
    private void configSSLPinning(ExperimentalCronetEngine.Builder cronetBuilder) {
        if (this.pinInfos == null || this.pinInfos.isEmpty()) {
            return;
        }
        for (PublicKeyPinInfo pinInfo : this.pinInfos) {
            cronetBuilder.addPublicKeyPins(pinInfo.hostName, pinInfo.pinsSha256, pinInfo.includeSubdomains, pinInfo.expirationDate);
        }
    }

    private void configDNS(ExperimentalCronetEngine.Builder cronetBuilder) {
        try {
            // The QUIC hint is added before the lookup, so it stays in place even if the lookup
            // throws.
            cronetBuilder.addQuicHint(host, 443, 443);
            // A null dns or a failed lookup ends in the catch below, and the engine is then built
            // without resolver rules.
            List<InetAddress> addressList = this.dns.lookup(this.host);
            if (!addressList.isEmpty()) {
                StringBuilder builder = new StringBuilder();
                for (InetAddress address : addressList) {
                    // For two addresses the rule string is "MAP host ip1,MAP host ip2," with a
                    // trailing comma, nested as HostResolverRules.host_resolver_rules in the
                    // experimental options JSON.
                    builder.append("MAP ").append(this.host).append(" ").append(address.getHostAddress()).append(",");
                }
                JSONObject rules = new JSONObject();
                rules.put("host_resolver_rules", builder.toString());

                JSONObject experimentalOptions = new JSONObject();
                experimentalOptions.put("HostResolverRules", rules);
                L.d(TAG, "experimentalOptions " + experimentalOptions);
                cronetBuilder.setExperimentalOptions(experimentalOptions.toJSONString());
            }
        } catch (Exception e) {
            L.w(TAG, "cronet set dns error", e);
        }
    }

    /**
     * 通过cronet引擎打开URL连接
     *
     * @param url 请求地址
     * @return 连接，cronet不可用时为null
     */
    @Override
    public URLConnection openConnection(URL url) throws IOException {
        if (!enable(context)) {
            return null;
        }
        return getQuicEngine().openConnection(url);
    }

    @Override
    public boolean initEngine(Context context, String host, Dns dns, List<PublicKeyPinInfo> pinInfos) {
        this.context = context;
        this.host = host;
        this.dns = dns;
        this.pinInfos = pinInfos;
        // Returns false when no usable provider exists; once an engine exists it returns true even
        // if the new arguments differ.
        return this.getQuicEngine() != null;
    }
    /**
     * 使用cronet引擎请求网络接口
     *
     * @param builder  请求参数
     * @param callback 响应回调
     */
    @Override
    public void request(ThingQuicRequestBuilder.Builder builder, SimpleResponseCallback callback) {

        if (!enable(context)) {
            if (callback != null) {
                // With no usable provider the caller is told to use OkHttp at once; with a null
                // callback nothing is told.
                callback.downgradeToOkhttp();
            }
            return;
        }
        ThingQuicRequest quicRequest = builder.build();
        byte[] data = quicRequest.getRequestData();
        UploadDataProvider dataProvider = null;
        if (data != null) {
            dataProvider = UploadDataProviders.create(data);
        }
        // The request's executor runs both the response callbacks and the upload reads.
        Executor executor = quicRequest.getExecutor();
        UrlRequest.Builder urlRequestBuilder = getQuicEngine()
                .newUrlRequestBuilder(
                        quicRequest.getUrl(),
                        new SimpleUrlRequestCallback(context, callback),
                        executor
                );
        if (quicRequest.getHeaders() != null && quicRequest.getHeaders().size() > 0) {
            for (Map.Entry<String, String> entry : quicRequest.getHeaders().entrySet()) {
                urlRequestBuilder.addHeader(entry.getKey(), entry.getValue());
            }
        }

        urlRequestBuilder.setHttpMethod(quicRequest.getMethod());
        // The Content-Type header is set only when there is a body to upload.
        if(dataProvider != null) {
            urlRequestBuilder.addHeader("Content-Type", "application/x-www-form-urlencoded");
            urlRequestBuilder.setUploadDataProvider(dataProvider, executor);
        }

        UrlRequest urlRequest = urlRequestBuilder.build();
        urlRequest.start();
    }

    /**
     * 释放 Cronet 资源
     */
    @Override
    public void clear() {
        if (cronetEngine != null) {
            synchronized (ThingSmartQuicManager.class) {
                if (cronetEngine != null) {
                    // The engine is copied into a local array so the background task keeps its own
                    // reference after the static field is cleared below.
                    final ExperimentalCronetEngine[] tempEngin = {cronetEngine};
                    ThingExecutor.getInstance().getThingExecutorService().execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Shutdown runs off the calling thread, and any Throwable it
                                // raises is ignored.
                                tempEngin[0].shutdown();
                                tempEngin[0] = null;
                            } catch (Throwable ignored) {
                            }
                        }
                    });
                    // Clearing the field at once means the next getQuicEngine call builds a fresh
                    // engine even while the old one is still shutting down.
                    cronetEngine = null;
                }
            }
        }
        // Resetting to -1 makes the next enable call scan the providers again.
        isProviderFound = -1;
    }

    /**
     * 添加网络请求完成后的监听回调
     *
     * @param executor 回调方法执行的线程
     * @param listener 回调
     */
    @Override
    public void addRequestFinishedListener(Executor executor, QuicRequestFinishedListener listener) {
        // Returns without registering when Cronet is unusable, so the listener is never called.
        if (!enable(context)) {
            return;
        }
        ExperimentalCronetEngine engine = getQuicEngine();
        RequestFinishedListener wrapper = new RequestFinishedListener(executor, listener);
        // Recording the engine lets the wrapper remove itself from this same engine even if clear
        // has since replaced the shared one.
        wrapper.engine = engine;
        engine.addRequestFinishedListener(wrapper);
    }
}
