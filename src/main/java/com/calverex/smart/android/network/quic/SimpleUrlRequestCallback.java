/*
 * Drives one Cronet request through its callback lifecycle and turns the outcome into either a
 * delivered response or a retry over OkHttp. Redirects are always followed, and the body is read
 * in chunks into an in-memory stream. On success the whole body is turned into a string and passed
 * to SimpleResponseCallback. A non-200 status, an empty body or an exception from the handler each
 * end in downgradeToOkhttp. A failure while the device has no network is reported through failed,
 * and any other failure is downgraded.
 */
package com.calverex.smart.android.network.quic;

import android.content.Context;
import android.text.TextUtils;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.NetworkUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.WritableByteChannel;

import okhttp3.HttpUrl;

import org.chromium.net.CronetException;
import org.chromium.net.UrlRequest;
import org.chromium.net.UrlResponseInfo;

/**
 * Collects a Cronet response body and hands it to a SimpleResponseCallback,
 * falling back to OkHttp when the request cannot be completed.
 */
public class SimpleUrlRequestCallback extends UrlRequest.Callback {

    private static final String TAG = "Business QUIC SimpleUrlRequestCallback : ";
    private SimpleResponseCallback callback;
    private final Context context;

    /**
     * Set in the constructor, so the logged RequestTime also counts any delay before the request
     * is started.
     */
    private long mRequestStartTime;
    private ByteArrayOutputStream mBytesReceived = new ByteArrayOutputStream();
    private WritableByteChannel mReceiveChannel = Channels.newChannel(mBytesReceived);

    public SimpleUrlRequestCallback(Context mContext, SimpleResponseCallback callback) {
        this.mRequestStartTime = System.currentTimeMillis();
        this.callback = callback;
        context = mContext;
    }

    @Override
    public void onRedirectReceived(UrlRequest request,
                                   UrlResponseInfo info,
                                   String newLocationUrl) {
        request.followRedirect();
    }

    @Override
    public void onResponseStarted(UrlRequest request, UrlResponseInfo info) {
        // One 32 KiB direct buffer is allocated per response and reused for every later read.
        request.read(ByteBuffer.allocateDirect(32 * 1024));
    }

    @Override
    public void onReadCompleted(UrlRequest request,
                                UrlResponseInfo info,
                                ByteBuffer byteBuffer) {
        // flip turns the bytes Cronet wrote into readable data, and clear after the copy makes the
        // buffer writable again for the next read; without either step data would be lost or
        // repeated. If the copy throws, the chunk is only logged and reading goes on.
        byteBuffer.flip();

        try {
            mReceiveChannel.write(byteBuffer);
        } catch (IOException e) {
            L.e(TAG, "IOException during ByteBuffer read. Details: " + e);

        }
        byteBuffer.clear();
        request.read(byteBuffer);
    }

    @Override
    public void onSucceeded(UrlRequest request, UrlResponseInfo info) {
        // Decodes the collected bytes with the platform default charset.
        String mResponseText = mBytesReceived.toString();
        L.d(TAG, "ReceivedData = " + mResponseText);

        String mRequestUrl = info.getUrl();
        int mRequestHttpStatusCode = info.getHttpStatusCode();

        L.d(TAG, "RequestUrl = " + mRequestUrl + " (" + mRequestHttpStatusCode + ")" + "; RequestTime = " + (System.currentTimeMillis() - mRequestStartTime));
        // Any status other than 200, including other 2xx codes, is retried through OkHttp instead
        // of being delivered.
        if (mRequestHttpStatusCode != 200) {
            downgradeToOkhttp();
            return;
        }
        String data = mResponseText;
        if (TextUtils.isEmpty(data)) {
            downgradeToOkhttp();
            return;
        }
        try {
            callback.handlingResponse(mRequestHttpStatusCode,
                    data,
                    HttpUrl.parse(mRequestUrl),
                    info.getAllHeadersAsList());
        } catch (Exception e) {
            L.w(TAG, "cronet handling response error: ", e);
            downgradeToOkhttp();
        }

    }

    private void downgradeToOkhttp() {
        callback.downgradeToOkhttp();

    }

    @Override
    public void onFailed(UrlRequest request, UrlResponseInfo info, CronetException error) {
        L.d(TAG, "****** onFailed, error is: " + error.getMessage());
        try {
            // If info is null or anything below throws, the exception is logged and control falls
            // through to the downgrade.
            String requestUrl = info.getUrl();

            HttpUrl httpUrl = HttpUrl.parse(requestUrl);

            String host;

            if (null != httpUrl) {
                host = httpUrl.host();
            } else {
                host = requestUrl;
            }
            Context context = this.context;

            if (!NetworkUtil.networkAvailable(context)) {
                callback.failed(error.getMessage(), host);
                return;
            }
        } catch (Exception e) {
            L.w(TAG, e.toString());
        }

        downgradeToOkhttp();
    }
}
