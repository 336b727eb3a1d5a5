// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.android.network.api;

/** Downloads a file to a directory. */
public interface IDownloader {
    interface OnDownloaderListener {
        void onDownloadError(int errorCode, String errorMsg);

        void onDownloadFinish(String filePath);

        void onDownloadProgress(int progress);
    }

    void setListener(OnDownloaderListener listener);

    void download(String url, String directory, long size);
}
