/*
 * Shows a list of TuyaType entries, each row with a label from a string resource and a background
 * image, and reports taps through one shared callback.
 */
package com.ralletia.android.ledlight.ui.auth

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.TuyaType
import com.ralletia.android.ledlight.databinding.ItemLightTypeBinding

class SelectTuyaTypeAdapter(private val items: List<TuyaType>): RecyclerView.Adapter<SelectTuyaTypeAdapter.SelectTuyaTypeViewHolder>() {

    /**
     * Click actions
     */
    var onItemClicked: () -> Unit = {}

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: SelectTuyaTypeViewHolder, position: Int) {
        val item = items[position]
        holder.binding.apply {
            // lightType is a string resource id, resolved with the row's context.
            label.text = root.context.getString(item.lightType)
            icon.setBackgroundResource(item.imgResource)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectTuyaTypeViewHolder {
        return SelectTuyaTypeViewHolder(
            ItemLightTypeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * The holder is inner so that its click listener can read onItemClicked, which is looked up at
     * tap time, so reassigning it also affects rows that already exist.
     */
    inner class SelectTuyaTypeViewHolder(val binding: ItemLightTypeBinding): RecyclerView.ViewHolder((binding.root)) {

        init {
            binding.root.onClick {
                onItemClicked()
            }
        }
    }
}
