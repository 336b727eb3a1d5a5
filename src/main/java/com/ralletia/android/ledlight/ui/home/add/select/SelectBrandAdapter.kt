/*
 * Lists brands in a RecyclerView and reports which one the user taps. onCreateViewHolder inflates
 * each row and builds its binding by hand, and onBindViewHolder sets the name and picks a
 * background by position. The inner view holder's click listener looks the brand up in the shared
 * brands list and passes it to onItemClick, which the caller assigns.
 */
package com.ralletia.android.ledlight.ui.home.add.select

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.hide
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.arch.extensions.show
import com.ralletia.android.ledlight.data.models.Brand
import com.ralletia.android.ledlight.databinding.ItemSelectBrandBinding

class SelectBrandAdapter(list: ArrayList<Brand>) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Refers to the caller's ArrayList itself, not a copy.
     */
    private val brands: List<Brand> = list

    override fun getItemCount(): Int {
        return brands.size
    }

    /**
     * Callback method when user presses one of item
     */
    var onItemClick: (Brand) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates the item layout and binds its required child views
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_select_brand, parent, false)
        // missingId always holds the ID of the lookup being tried, so the exception below names
        // the first child view that was not found.
        var missingId = 2131362542
        val name: AppCompatTextView? = ViewBindings.findChildViewById(view, 2131362542)
        if (name != null) {
            missingId = 2131362729
            val viewLine: View? = ViewBindings.findChildViewById(view, 2131362729)
            if (viewLine != null) {
                val binding = ItemSelectBrandBinding(view as ConstraintLayout, name, viewLine)
                return SelectBrandViewHolder(binding)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val viewHolder = (holder as SelectBrandViewHolder)
        val brand = brands[position]
        viewHolder.binding.name.text = brand.name
        // First, last and middle items get their own backgrounds; the last one has no divider line
        when (viewHolder.bindingAdapterPosition) {
            0 -> viewHolder.binding.root.setBackgroundResource(R.drawable.bg_devices_top)
            brands.size - 1 -> {
                viewHolder.binding.root.setBackgroundResource(R.drawable.bg_devices_bottom)
                viewHolder.binding.viewLine.hide()
                return
            }
            else -> viewHolder.binding.root.setBackgroundResource(R.drawable.bg_devices_middle)
        }
        // Rows are recycled, so the line is shown again here in case this holder last displayed
        // the bottom row, where it was hidden.
        viewHolder.binding.viewLine.show()
    }

    inner class SelectBrandViewHolder(val binding: ItemSelectBrandBinding) : ViewHolder(binding.root) {
        init {
            binding.root.onClick {
                onItemClick(brands[bindingAdapterPosition])
            }
        }
    }
}
