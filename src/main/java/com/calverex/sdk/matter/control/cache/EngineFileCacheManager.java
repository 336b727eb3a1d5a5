package com.calverex.sdk.matter.control.cache;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.matter.api.IMatterModel;
import com.calverex.sdk.matter.control.ThingMatterController;
import com.calverex.sdk.matterlib.MatterKvUtils;
import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.android.base.mmkv.manager.MMKVManager;
import com.calverex.smart.android.base.utils.PreferencesUtil;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.network.api.IDownloader;
import com.calverex.smart.android.network.util.OkHttpDownloader;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.IThingMatterDevicePlugin;
import com.calverex.smart.sdk.bean.ProductCloudFileBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import util.MatterLogger;

/**
 * Single instance for the process; the maps hold the in-memory copy of what mFileManager persists.
 */
public enum EngineFileCacheManager {
    INSTANCE;

    private static String TAG = "dp_engine";
    /**
     * <fileKey,filePath>
     */
    private Map<String, String> mFilePathMap = new HashMap<>();

    /**
     * <productId,fileKey>
     */
    private Map<String, String> mFileKeyMap = new HashMap<>();

    /**
     * productIds whose engine file has been cached
     */
    private Set<String> mProductIdSet = new HashSet<>();

    /**
     * Persistent store for file keys and file paths
     */
    private MMKVManager mFileManager;

    EngineFileCacheManager() {
        mFileManager = MatterKvUtils.getStorage();
    }

    /**
     * get dp engine base directory
     */
    private static String getCacheDirectory() {
        String baseDirectory = getThingCacheDirectory();
        String engineDirectory = "dp_engine";
        String engineCacheDirectory = "/sdcard/dp_engine";
        // The fallback has no trailing separator, while the normal result does, e.g.
        // "/data/app/files" gives "/data/app/files/dp_engine/".
        if (TextUtils.isEmpty(baseDirectory)) {
            return engineCacheDirectory;
        }

        String cacheDirectory = baseDirectory + File.separator + engineDirectory + File.separator;

        return cacheDirectory;
    }

    private static String getThingCacheDirectory() {
        String keyInternalCacheDirectory = "thing_cache_internal_directory";
        // The first resolved directory is saved in preferences and reused from then on, even if
        // the files directory changes later.
        String cacheInternalDirectory = PreferencesUtil.getString(keyInternalCacheDirectory);
        if (!TextUtils.isEmpty(cacheInternalDirectory)) {
            return cacheInternalDirectory;
        }
        String filePathDirectory = ThingSmartSdk.getApplication().getFilesDir().getAbsolutePath();
        if (!TextUtils.isEmpty(filePathDirectory)) {
            PreferencesUtil.set(keyInternalCacheDirectory, filePathDirectory);
            return filePathDirectory;
        }
        return "";
    }

    /**
     * Is the specified file exist
     *
     * @param filePath file path
     * @return true exist,false not exist
     */
    private boolean isFileExist(@NonNull String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        return file.exists() && file.isFile();
    }

    /**
     * Download dp engine json file
     *
     * @param productId device productId
     * @param fileKey   file key
     * @param fileUrl   file url
     * @param dpEngineCacheDirectory the cache for dp engine
     */
    private void startDownloadFile(String productId, String fileKey, String fileUrl, String dpEngineCacheDirectory, long size) {
        OkHttpDownloader okHttpDownloader = new OkHttpDownloader(ThingSmartSdk.getApplication());
        okHttpDownloader.setListener(new IDownloader.OnDownloaderListener() {
            @Override
            public void onDownloadError(int errorCode, String errorMsg) {
                String log = "OkHttpDownloader Download FirmwareFile Error,code:"
                        + errorCode
                        + ",msg:"
                        + errorMsg;
                L.e(TAG, log);
            }

            @Override
            public void onDownloadFinish(String filePath) {
                if (!TextUtils.isEmpty(filePath)) {
                    L.i(TAG, "filePath=" + filePath);
                    //Record the storage path of the current device file
                    EngineFileCacheManager.INSTANCE.putFilePath(productId, fileKey, filePath);
                }
            }

            @Override
            public void onDownloadProgress(int progress) {
                MatterLogger.logProgress("OkHttpDownloader DownloadProgress:", progress, TAG);
            }
        });
        okHttpDownloader.download(fileUrl, dpEngineCacheDirectory, size);
    }

    /**
     * Check device dp engine json file
     *
     * @param productId device productId
     */
    public void checkFile(@Nullable String productId) {
        if (TextUtils.isEmpty(productId)) {
            return;
        }
        String fileKey = getFileKey(productId);
        // A key persisted in an earlier run counts as known only while the file behind that key
        // still exists.
        if (TextUtils.isEmpty(fileKey) || TextUtils.isEmpty(getFilePathByFileKey(fileKey))) {
            //Download the file if no file key or cached file is known, otherwise use the existing one
            downloadEngineJsonFile(productId);
        }
    }

    /**
     * Download dp engine json file
     *
     * @param productId device productId
     */
    public void downloadEngineJsonFile(@NonNull String productId) {
        if (TextUtils.isEmpty(productId)) {
            L.i(TAG, "product is empty");
            return;
        }
        // Products enter this set only after a download finishes, and the set is memory-only, so
        // it is empty again after a restart and a call made while a download is running goes
        // ahead.
        if (mProductIdSet.contains(productId)) {
            L.i(TAG, "The json file of the current device has been downloaded");
            return;
        }
        IThingMatterDevicePlugin matterDevicePlugin = PluginManager.service(IThingMatterDevicePlugin.class);
        if (matterDevicePlugin == null) {
            return;
        }
        IMatterModel matterModel = matterDevicePlugin.newMatterModel();
        if (matterModel == null) {
            return;
        }
        matterModel.getPKFileUrlInfo(productId
                , ThingMatterController.INSTANCE.getDpEngineVersion()
                , null, new IThingDataCallback<ArrayList<ProductCloudFileBean>>() {
                    @Override
                    public void onSuccess(ArrayList<ProductCloudFileBean> result) {
                        // Nothing is cached for an empty result, so the next check repeats the
                        // request.
                        if (result == null || result.isEmpty()) {
                            return;
                        }
                        L.i(TAG, String.format("result=%s", JSON.toJSONString(result)));
                        for (ProductCloudFileBean productCloudFileBean : result) {
                            // Entries without a url or a name cannot be keyed or downloaded and
                            // are skipped.
                            if (productCloudFileBean == null
                                    || TextUtils.isEmpty(productCloudFileBean.getUrl())
                                    || TextUtils.isEmpty(productCloudFileBean.getName())) {
                                continue;
                            }
                            //剔除文件存储的version,实际使用不需要区分版本
                            int versionIndex = productCloudFileBean.getName().lastIndexOf("_");
                            String fileKey = productCloudFileBean.getName().substring(0, versionIndex);
                            String fileUrl = productCloudFileBean.getUrl();
                            // Each entry gets its own downloader, so several files may download at
                            // once; each finished download overwrites this product's file key, so
                            // the last one to finish wins.
                            startDownloadFile(productId, fileKey, fileUrl, getCacheDirectory(), productCloudFileBean.getSize());
                            //重点注意:  文件缓存数据时机，在文件完成下载后去调用 EngineFileCacheManager.putFilePath()
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        String format = String.format("errorCode=%s;errorMsg=%s", errorCode, errorMessage);
                        L.d(TAG, format);
                    }
                });
    }

    /**
     * Get the key value stored by the file
     *
     * @param productId device productId
     * @return file key
     */
    @Nullable
    public String getFileKey(@NonNull String productId) {
        if (TextUtils.isEmpty(productId)) {
            return null;
        }
        String fileKeyFromMap = mFileKeyMap.get(productId);
        if (TextUtils.isEmpty(fileKeyFromMap)) {
            // The stored value is not copied back into mFileKeyMap, so each miss reads storage
            // again.
            fileKeyFromMap = mFileManager.getString(productId, null);
        }
        return fileKeyFromMap;
    }

    /**
     * Get file storage paths based on file keys
     *
     * @param fileKey file key
     * @return file path
     */
    @Nullable
    public String getFilePathByFileKey(@NonNull String fileKey) {
        if (TextUtils.isEmpty(fileKey)) {
            return null;
        }
        String filePath = mFilePathMap.get(fileKey);
        if (TextUtils.isEmpty(filePath)) {
            filePath = mFileManager.getString(fileKey, null);
        }
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        //Only return the path if the file actually exists
        if (isFileExist(filePath)) {
            return filePath;
        } else {
            return null;
        }
    }

    /**
     * Cache data
     *
     * @param productId product id
     * @param fileKey   file key
     * @param filePath  file path
     */
    public void putFilePath(@NonNull String productId, @NonNull String fileKey, @NonNull String filePath) {
        // Product ids and file keys are written as keys in the same store; each of the two writes
        // happens only when both of its values are non-empty.
        if (!TextUtils.isEmpty(fileKey) && !TextUtils.isEmpty(filePath)) {
            mFilePathMap.put(fileKey, filePath);
            mFileManager.putString(fileKey, filePath);
        }
        if (!TextUtils.isEmpty(productId) && !TextUtils.isEmpty(fileKey)) {
            mFileKeyMap.put(productId, fileKey);
            mFileManager.putString(productId, fileKey);
            mProductIdSet.add(productId);
        }
    }
}
