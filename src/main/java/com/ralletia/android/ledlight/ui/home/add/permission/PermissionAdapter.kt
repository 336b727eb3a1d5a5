/*
 * Shows one RecyclerView row per RuntimePermission with its icon, title, description and an enable
 * control. Each bind rechecks the permission: ungranted rows show the tap-to-enable text, while
 * granted rows show the image, set isGranted in the shared list and fire onUpdated, on every such
 * bind. Tapping the text passes the row's item to onItemClick.
 */
package com.ralletia.android.ledlight.ui.home.add.permission

import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.arch.extensions.hide
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.arch.extensions.show
import com.ralletia.android.ledlight.data.models.RuntimePermission
import com.ralletia.android.ledlight.databinding.ItemRuntimePermissionBinding

class PermissionAdapter(private val list: List<RuntimePermission>) :
    RecyclerView.Adapter<PermissionAdapter.PermissionViewHolder>() {

    /**
     * Replaceable callbacks; the empty defaults make an unset listener a no-op.
     */
    var onItemClick: (RuntimePermission) -> Unit = {}
    var onUpdated: () -> Unit = {}

    override fun getItemCount(): Int = list.size

    inner class PermissionViewHolder(val binding: ItemRuntimePermissionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Wired once per holder, so the item is looked up by adapter position at click time,
            // not captured at bind.
            binding.tvEnable.onClick { onItemClick(list[bindingAdapterPosition]) }
        }
    }

    override fun onBindViewHolder(holder: PermissionViewHolder, position: Int) = with(holder.binding) {
        val item = list[position]

        icon.setBackgroundResource(item.iconResource)
        title.text = root.context.getText(item.titleResource)
        description.text = root.context.getText(item.descriptionResource)

        // The grant state is not cached, so a grant made elsewhere shows at the next bind.
        if (ContextCompat.checkSelfPermission(holder.itemView.context, item.runtimePermission) != PackageManager.PERMISSION_GRANTED) {
            tvEnable.show()
            imgEnable.hide()
        } else {
            // Already granted: mark it and notify the listener
            list[holder.bindingAdapterPosition].isGranted = true
            onUpdated()

            tvEnable.hide()
            imgEnable.show()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionViewHolder =
        PermissionViewHolder(
            ItemRuntimePermissionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
}
