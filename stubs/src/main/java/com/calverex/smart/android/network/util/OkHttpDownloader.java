// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.android.network.util;

import android.content.Context;
import android.net.Uri;
import com.calverex.smart.android.common.task.ThingExecutor;
import com.calverex.smart.android.network.api.IDownloader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Downloads a file over HTTP with OkHttp into a directory, reporting progress in percent. */
public class OkHttpDownloader implements IDownloader {
    private final Context context;
    private OnDownloaderListener listener;

    public OkHttpDownloader(Context context) {
        this.context = context;
    }

    @Override
    public void setListener(OnDownloaderListener listener) {
        this.listener = listener;
    }

    @Override
    public void download(String url, String directory, long size) {
        ThingExecutor.getInstance().excutorCallerRunsPolicy(() -> {
            String name = Uri.parse(url).getLastPathSegment();
            File target = new File(directory, name == null ? "download" : name);
            Request request = new Request.Builder().url(url).build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    listener.onDownloadError(response.code(), response.message());
                    return;
                }
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        if (size > 0) {
                            listener.onDownloadProgress((int) (done * 100 / size));
                        }
                    }
                }
                listener.onDownloadFinish(target.getAbsolutePath());
            } catch (IOException | IllegalArgumentException e) {
                listener.onDownloadError(-1, String.valueOf(e.getMessage()));
            }
        });
    }
}
