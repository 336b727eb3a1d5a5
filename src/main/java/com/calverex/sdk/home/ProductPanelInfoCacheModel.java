/*
 * Gets panel info for a list of products, from the network in batches of up to 20 product ids, and
 * uses a shared local cache. Every successful request stores each returned bean in the device list
 * manager's cache. Fewer than 20 ids go out as one request whose result is passed straight back.
 * Larger lists are split into numbered batches that are all requested at once; once every batch
 * has answered, the result is read back from the cache for all ids, or the last error is reported
 * if every batch failed.
 */
package com.calverex.sdk.home;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;

import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.IThingDeviceListManager;
import com.calverex.smart.sdk.bean.ProductBean;
import com.calverex.smart.sdk.bean.ProductPanelInfoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressLint("ThingCheckDestroy")
public class ProductPanelInfoCacheModel {

    public static final String logTag = "ProductPanelInfoCacheModel";

    /**
     * Sends the panel-info request for one list of product ids; requestPanelInfo is the only
     * caller.
     */
    public HomeRepository homeRepository = new HomeRepository();

    /**
     * get product panel info of each batch
     *
     * @param resultCallback result callback
     */
    private void getPanelInfoByBatches(SparseArrayCompat<List<String>> productListBatch, IThingDataCallback<List<ProductPanelInfoBean>> resultCallback) {

        // With no batches the method returns without calling resultCallback, so the caller never
        // hears back.
        if (productListBatch == null || productListBatch.size() == 0) {
            L.e(logTag, "geProductPanelInfoBeanEachByBatch: productListBatch is empty, no batch!");
            return;
        }

        // [0]: succeeded batches, [1]: failed batches
        final int[] batchStatus = {0, 0};
        // Each batch's callback raises one of the two counters. The callback that brings their sum
        // up to batchCount finishes the whole call.
        final int batchCount = productListBatch.size();

        // All requests start here without waiting for each other, so their answers may come back
        // in any order.
        for (int i = 0; i < batchCount; i++) {
            final int keyBatch = productListBatch.keyAt(i);
            final List<String> pIds = productListBatch.get(keyBatch, null);
            L.d(logTag, "keyBatch: " + keyBatch + ", pIds: " + pIds.size());

            requestPanelInfo(pIds, new IThingDataCallback<List<ProductPanelInfoBean>>() {
                @Override
                public void onSuccess(List<ProductPanelInfoBean> result) {
                    batchStatus[0]++;

                    final int batchSum = batchStatus[0] + batchStatus[1];

                    if (batchSum == batchCount) {
                        L.d(logTag, "getProductPanelInfoBeanEachByBatch last succeed");
                        // The batch's own result list is not used: the final answer is read from
                        // the cache, which every successful request has just filled.
                        collectLocalPanelInfo(productListBatch,resultCallback);
                    }
                }

                @Override
                public void onError(String errorCode, String error) {
                    batchStatus[1]++;

                    final int batchSum = batchStatus[0] + batchStatus[1];

                    if (batchSum == batchCount) {
                        // eg, last batch is failed, but all before get panel from local.
                        if (batchStatus[0] > 0) {
                            L.d(logTag, "getProductPanelInfoBeanEachByBatch last failed, but Succeeded before");
                            collectLocalPanelInfo(productListBatch,resultCallback);
                        } else if (batchStatus[1] == batchCount) {
                            L.e(logTag, "getProductPanelInfoBeanEachByBatch all batch failed!!! ");
                            if (resultCallback != null) {
                                resultCallback.onError(errorCode, error);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * split the products into batches and get their panel info
     *
     * @param productBeans   the products to get panel info for
     * @param resultCallback result callback
     */
    public void getAllProductPanelInfo(List<ProductBean> productBeans, IThingDataCallback<List<ProductPanelInfoBean>> resultCallback){
        // A null or empty list returns without calling resultCallback.
        if (productBeans == null || productBeans.size() <= 0) {
            return;
        }

        L.d(logTag, "getAllProductPanelInfo:" + productBeans.size());

        List<String> pIds = new ArrayList<>();

        // Example: 45 ids make batch 1 with 20, batch 2 with 20 and a last batch 3 with 5, which
        // the multi-batch branch below adds.
        final int productLimit = 20;
        int currentBatch = 1;
        List<String> batch = new ArrayList<>(productLimit);

        SparseArrayCompat<List<String>> productListBatch = new SparseArrayCompat<>();

        for (ProductBean bean : productBeans) {
            // Products with an empty id are skipped and do not count toward a batch.
            if (!TextUtils.isEmpty(bean.getId())) {
                pIds.add(bean.getId());
                // add batch
                batch.add(bean.getId());
                if (batch.size() >= productLimit) {
                    L.d(logTag, "batch Sufficient, Dump to SparseArrayCompat. pIds.size(): ." + batch.size());
                    // A new list is made right after this, so the stored batch is not changed
                    // again.
                    productListBatch.put(currentBatch, Collections.unmodifiableList(batch));
                    // create new batch
                    batch = new ArrayList<>(productLimit);
                    currentBatch++;
                }
            }
        }

        // currentBatch is still 1 only when fewer than 20 ids were found, so pIds matches batch
        // and one request is enough. If no ids were found, neither branch runs and no callback is
        // called.
        if (currentBatch == 1 && !batch.isEmpty()){
            L.d(logTag, "a batch to get ProductPanelInfoBatch ");
            requestPanelInfo(pIds, new IThingDataCallback<List<ProductPanelInfoBean>>() {
                @Override
                public void onSuccess(List<ProductPanelInfoBean> result) {
                    if (null != resultCallback) {
                        resultCallback.onSuccess(result);
                    }
                }

                @Override
                public void onError(String errorCode, String error) {
                    if (null != resultCallback) {
                        resultCallback.onError(errorCode, error);
                    }
                }
            });
        }else if(currentBatch > 1) {
            // dump the last batch
            if (!batch.isEmpty()) {
                // With exactly 20 ids the last batch is empty here, so a single full batch goes
                // through the multi-batch path.
                productListBatch.put(currentBatch, Collections.unmodifiableList(batch));
            }
            L.d(logTag, productListBatch.size() + " batch to get ProductPanelInfoBatch ");
            // Only forwards the outcome. All the counting and the cache read happen in
            // getPanelInfoByBatches.
            getPanelInfoByBatches(productListBatch, new IThingDataCallback<List<ProductPanelInfoBean>>() {
                @Override
                public void onSuccess(List<ProductPanelInfoBean> result) {
                    if (null != resultCallback) {
                        resultCallback.onSuccess(result);
                    }
                }

                @Override
                public void onError(String errorCode, String error) {
                    if (null != resultCallback) {
                        resultCallback.onError(errorCode, error);
                    }
                }
            });
        }
    }

    /**
     * Joins the ids of every batch in ascending key order and looks each one up in the device
     * cache. Ids with nothing cached are left out, so the list can be shorter than the ids, and it
     * can hold entries from failed batches that were cached earlier. It always ends with
     * onSuccess, even when the list is empty.
     */
    private void collectLocalPanelInfo(@NonNull SparseArrayCompat<List<String>> gpidList, IThingDataCallback<List<ProductPanelInfoBean>> resultCallback){
        final int batchCount = gpidList.size();

        final List<ProductPanelInfoBean> result = new ArrayList<>();

        // concat pids
        final ArrayList<String> pIds = new ArrayList<>();
        for(int i =0; i < batchCount; i++) {
            final int idxBatch = gpidList.keyAt(i);
            final List<String> pidsColl = gpidList.get(idxBatch, null);
            if (null != pidsColl){
                pIds.addAll(pidsColl);
            }
        }

        // The plugin service is fetched once and reused for every id lookup below.
        final IThingDeviceListManager  thingSmartDeviceInstance = PluginManager.service(IThingDevicePlugin.class).getThingSmartDeviceInstance();
        for (String pid : pIds){
            ProductPanelInfoBean localPanelInfoByPid = thingSmartDeviceInstance.getDeviceProductPanelInfoBean(pid);
            if (null != localPanelInfoByPid){
                result.add(localPanelInfoByPid);
            }
        }

        if (null != resultCallback){
            resultCallback.onSuccess(result);
        }
    }

    /**
     * Sends one request and, on success, fills the shared cache before calling back, which
     * collectLocalPanelInfo relies on.
     */
    private void requestPanelInfo(List<String> pids, IThingDataCallback<List<ProductPanelInfoBean>> resultCallback) {
        homeRepository.getProductPanelInfos(pids, new Business.ResultListener<ArrayList<ProductPanelInfoBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<ProductPanelInfoBean> productPanelInfoBeans, String apiName) {
                if (resultCallback != null) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<ProductPanelInfoBean> productPanelInfoBeans, String apiName) {
                final IThingDeviceListManager instance = PluginManager.service(IThingDevicePlugin.class).getThingSmartDeviceInstance();
                if(null != productPanelInfoBeans && productPanelInfoBeans.size() > 0) {
                    for(ProductPanelInfoBean productPanelInfoBean : productPanelInfoBeans){
                        // Each bean is stored with null as the first argument;
                        // collectLocalPanelInfo later reads these entries back by product id.
                        instance.putDeviceProductPanelInfoBean(null, productPanelInfoBean);
                    }
                }

                if (resultCallback != null) {
                    // A null list from the response becomes an empty list, so callers always get a
                    // list on success.
                    resultCallback.onSuccess(null != productPanelInfoBeans ? productPanelInfoBeans : new ArrayList<ProductPanelInfoBean>());
                }
            }
        });
    }
}
