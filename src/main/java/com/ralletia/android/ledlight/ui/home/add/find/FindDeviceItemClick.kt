package com.ralletia.android.ledlight.ui.home.add.find

import androidx.core.view.isVisible

/**
 * Item click in the device [RecyclerView].
 *
 */
class FindDeviceItemClick(private val receiver: FindDeviceFragment) : (Int) -> Unit {

    /**
     * Invoke the item click.
     *
     * @param intValue - [Int] position in the RecyclerView.
     */
    override fun invoke(intValue: Int) = receiver.run {
        devices[intValue].isSelected = !devices[intValue].isSelected
        (binding.recyclerView.adapter as? DeviceAdapter)?.notifyItemChanged(intValue)
        // The bottom bar shows only while at least one device is selected; deselecting the last
        // one hides it.
        binding.bottomBar.isVisible = devices.firstOrNull { it.isSelected } != null
    }
}
