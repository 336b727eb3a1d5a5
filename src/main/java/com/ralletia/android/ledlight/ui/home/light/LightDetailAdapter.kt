/*
 * Shows a list of lights as rows with an icon, a name and status text, in either interactive or
 * read-only form. Rows are built by hand in onCreateViewHolder and filled in onBindViewHolder from
 * the shared lights list. The inner view holder turns a tap into onSwitchChanged and a long press
 * into onItemClicked, passing each the row's adapter position. With interactive false, taps are
 * ignored and every row shows its brightness on the off background.
 */
package com.ralletia.android.ledlight.ui.home.light

import android.graphics.drawable.TransitionDrawable
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.hide
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.LIGHT_STATUS
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.databinding.ItemLightDetailBinding

class LightDetailAdapter(private val lights: ArrayList<Light>, private val interactive: Boolean) : RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount(): Int {
        return lights.size
    }

    /**
     * Callback method when users press one of item
     */
    var onItemClicked: (Int) -> Unit = {}

    /**
     * Callback method when users update switch of item
     */
    var onSwitchChanged: (Int) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates the item layout and binds its required child views
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_light_detail, parent, false)
        // missingId tracks the lookup in progress, so the exception names the first of the four
        // child views that was not found.
        var missingId = 2131362178
        val lightIcon: ImageView? = ViewBindings.findChildViewById(view, 2131362178)
        if (lightIcon != null) {
            missingId = 2131362465
            val switchOnOff: SwitchCompat? = ViewBindings.findChildViewById(view, 2131362465)
            if (switchOnOff != null) {
                missingId = 2131362586
                val nameText: TextView? = ViewBindings.findChildViewById(view, 2131362586)
                if (nameText != null) {
                    missingId = 2131362658
                    val statusText: TextView? = ViewBindings.findChildViewById(view, 2131362658)
                    if (statusText != null) {
                        val rootLayout = view as ConstraintLayout
                        // The root ConstraintLayout is passed twice, as the binding's root and as
                        // contentLayout, so setting contentLayout's background changes the whole
                        // row.
                        val binding = ItemLightDetailBinding(rootLayout, lightIcon, switchOnOff, nameText, statusText, rootLayout)
                        return LightItemViewHolder(binding)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val viewHolder = (holder as LightItemViewHolder)
        val light = lights[position]
        // The switch is hidden on every bind, so toggling happens by tapping the row rather than
        // the switch.
        viewHolder.binding.switchOnOff.hide()
        viewHolder.binding.nameText.text = light.name

        if (interactive) {
            // Status is compared with the ordinal of LIGHT_STATUS.ON, so any other value shows as
            // off.
            if (light.status == LIGHT_STATUS.ON.ordinal) {
                viewHolder.binding.contentLayout.background = ContextCompat.getDrawable(viewHolder.itemView.context, R.drawable.bg_devices_middle_on)
                (viewHolder.binding.contentLayout.background as TransitionDrawable).startTransition(500)
                viewHolder.binding.lightIcon.setImageResource(R.drawable.ic_device_on)
                viewHolder.binding.statusText.text = buildString {
                    // If brightness is fractional, toInt drops the fraction, so 74.9 shows as "74%
                    // Brightness".
                    append(light.brightness.toInt())
                    append("% Brightness")
                }
            } else {
                viewHolder.binding.contentLayout.background = ContextCompat.getDrawable(viewHolder.itemView.context, R.drawable.bg_devices_middle_off)
                viewHolder.binding.lightIcon.setImageResource(R.drawable.ic_device_off)
                viewHolder.binding.statusText.text = "Off"
            }
        } else {
            // Read-only rows always use the off background and the on icon and show brightness,
            // whatever the light's status.
            viewHolder.binding.contentLayout.background = ContextCompat.getDrawable(viewHolder.itemView.context, R.drawable.bg_devices_middle_off)
            viewHolder.binding.lightIcon.setImageResource(R.drawable.ic_device_on)
            viewHolder.binding.statusText.text = buildString {
                append(light.brightness.toInt())
                append("% Brightness")
            }
        }
    }

    inner class LightItemViewHolder(val binding: ItemLightDetailBinding) : ViewHolder(binding.root) {
        init {
            binding.root.onClick {
                if (interactive)
                    onSwitchChanged(bindingAdapterPosition)
            }

            // Returning true marks the long press as consumed.
            itemView.setOnLongClickListener {
                onItemClicked(bindingAdapterPosition)
                true
            }

        }
    }


}
