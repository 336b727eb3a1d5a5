/*
 * Lists discovered lights in a RecyclerView, one row per Discovery, each with its model name, an
 * icon chosen by the adapter-wide light type, and a status icon shown only for selected items.
 * Taps report just the row position through onItemClicked, leaving the lookup in discoveries to
 * the caller.
 */
package com.ralletia.android.ledlight.ui.home.add.find

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.data.network.response.Discovery
import com.ralletia.android.ledlight.databinding.ItemDeviceBinding

class DeviceAdapter(val lightType: LightType, items: ArrayList<Discovery>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the same list object as items, not a copy, so changes the caller makes appear on the
     * next rebind.
     */
    val discoveries: List<Discovery> = items

    /**
     * It is read at tap time, so it can be assigned after rows exist.
     */
    var onItemClicked: (index: Int) -> Unit = {}

    override fun getItemCount() = discoveries.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as HubItemViewHolder).apply {
            val item = discoveries[position]

            binding.deviceName.text = item.modelName.toString()
            binding.deviceIcon.setImageResource(
                when (lightType) {
                    LightType.PHILIPS_HUE -> R.drawable.ic_hue
                    LightType.NANOLEAF -> R.drawable.ic_nanoleaf
                    else -> R.drawable.ic_unknown_lightbulb
                }
            )
            binding.statusIcon.visibility = if (item.isSelected) View.VISIBLE else View.GONE
        }
    }

    inner class HubItemViewHolder(
        val binding: ItemDeviceBinding
    ) : RecyclerView.ViewHolder(binding.rootLayout) {

        init {
            binding.rootLayout.onClick {
                // This gives NO_POSITION (-1) if the row is no longer bound to an item.
                onItemClicked(adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HubItemViewHolder(binding)
    }
}
