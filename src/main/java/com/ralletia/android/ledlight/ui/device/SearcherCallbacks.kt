/*
 * Lets a SearcherFragment receive both the result of a multiple-permission request and BLE scan
 * results. A permission result with at least one grant starts the fragment's scan runnable. Each
 * scanned device of Wi-Fi config type is recorded in two of the fragment's collections and
 * switches its screen to the results state.
 */
package com.ralletia.android.ledlight.ui.device

import android.view.View
import androidx.activity.result.ActivityResultCallback
import com.ralletia.android.ledlight.data.network.response.Discovery
import com.calverex.smart.android.ble.api.BleConfigType
import com.calverex.smart.android.ble.api.BleScanResponse
import com.calverex.smart.android.ble.api.ScanDeviceBean

class SearcherCallbacks(private val searcher: SearcherFragment) :
    ActivityResultCallback<Map<String, Boolean>>,
    BleScanResponse {
    
    override fun onActivityResult(result: Map<String, Boolean>) {
        // Results with zero or one entry are ignored. With two or more entries, one true value is
        // enough, e.g. fine granted and coarse denied still runs the scan.
        if (result.size > 1) {
            val filteredMap = result.filter { it.value }
            when (filteredMap.isEmpty()) {
                false -> searcher.scanRunnable.run()
                else -> {}
            }
        }
    }
    
    override fun onResult(bean: ScanDeviceBean) {
        bean.configType
        bean.uuid
        // Beans with any other config type are dropped without touching the fragment.
        if (bean.configType == BleConfigType.CONFIG_TYPE_WIFI.type) {
            // The raw bean and a Discovery built from its uuid are added to two separate
            // collections, one entry each per accepted result.
            searcher.scanResults.add(bean)
            searcher.devices.add(Discovery(bean.uuid))
            searcher.binding.scanCircleOuter.visibility = View.VISIBLE
            searcher.binding.recyclerView.visibility = View.VISIBLE
            searcher.binding.startScanButton.visibility = View.GONE
            searcher.binding.scanCircle1.startAnimation()
            searcher.binding.scanCircle2.startAnimation()
            searcher.binding.scanCircle3.startAnimation()
            searcher.binding.scanCircle4.startAnimation()
            searcher.binding.scanCircle5.startAnimation()
            searcher.binding.scanCircle1.visibility = View.GONE
            searcher.binding.scanCircle2.visibility = View.GONE
            searcher.binding.scanCircle3.visibility = View.GONE
            searcher.binding.scanCircle4.visibility = View.GONE
            searcher.binding.scanCircle5.visibility = View.GONE
            // The whole list is redrawn after each accepted bean. The ?. call does nothing while
            // no adapter is set.
            searcher.binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }
}
