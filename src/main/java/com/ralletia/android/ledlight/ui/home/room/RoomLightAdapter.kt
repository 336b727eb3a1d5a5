/*
 * Displays a flat list of BaseLightItem entries as two kinds of rows: room header rows for items
 * that carry a room, and light rows for the rest. getItemViewType picks type 1 or 2,
 * onCreateViewHolder inflates the matching binding for that number, and onBindViewHolder fills the
 * holder according to its class. Row taps reach the caller only through the two position
 * callbacks, which are meant to be assigned after construction. The adapter only reads the items
 * list it is given, so whoever changes that list must also notify the adapter.
 */
package com.ralletia.android.ledlight.ui.home.room

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.hide
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.arch.extensions.show
import com.ralletia.android.ledlight.data.models.BaseLightItem
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.Room
import com.ralletia.android.ledlight.databinding.ItemLightAddBinding
import com.ralletia.android.ledlight.databinding.ItemRoomTitleBinding

class RoomLightAdapter(private val items: ArrayList<BaseLightItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // An item with a non-null room becomes a header (type 1), even if it also carries a light;
        // every other item becomes a light row (type 2), including one whose light is null.
        return if (items[position].let { it.room != null }) 1 else 2
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder is RoomItemViewHolder) {

            val room: Room? = items[position].room

            holder.binding.tvAction.show()
            holder.binding.subtitle.text = room?.name

            // The label depends only on isSelectAllLight: true shows the deselect text, while
            // false or a null room shows the select text.
            holder.binding.tvAction.text =
                if (room?.isSelectAllLight == true)
                    holder.itemView.context.getString(R.string.deselect_all)
                else
                    holder.itemView.context.getString(R.string.select_all)

        }
        if (holder is LightItemViewHolder) {

            val light: Light? = items[position].light

            holder.binding.nameText.text =
                light?.name

            holder.binding.imgSelected.show()
            // Only selected == 1 shows the check icon; any other value, or a null light, shows the
            // add outline.
            holder.binding.imgSelected.setImageResource(
                if (light?.selected == 1)
                    R.drawable.ic_check_circle_selected
                else R.drawable.ic_add_outline
            )
            holder.binding.tvStatus.hide()

            holder.binding.contentLayout.background = ContextCompat.getDrawable(
                holder.itemView.context,
                R.drawable.bg_room
            )
        }


    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // These numbers must match getItemViewType: 1 builds a header holder, and any other value
        // falls through to a light holder.
        return if (viewType == 1) {
            val itemBinding: ItemRoomTitleBinding = ItemRoomTitleBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            RoomItemViewHolder(
                itemBinding
            )
        } else {
            val itemBinding: ItemLightAddBinding = ItemLightAddBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            LightItemViewHolder(
                itemBinding
            )
        }
    }

    /**
     * Both callbacks start as no-ops, so taps before assignment do nothing; they receive the
     * adapter position, which the caller uses to index its own list.
     */
    var onSelectedRoomClicked: ((position: Int) -> Unit) = {}
    var onItemClicked: ((position: Int) -> Unit) = {}


    /**
     * The holder is inner so the click handler reads the adapter's current callback when the tap
     * happens, and the listener is attached once here rather than on every bind.
     */
    inner class RoomItemViewHolder(val binding: ItemRoomTitleBinding) :
        RecyclerView.ViewHolder(binding.rootLayout) {

        init {
            binding.rootLayout.onClick {
                // adapterPosition can be RecyclerView.NO_POSITION (-1) if the row is clicked while
                // its item is being removed, and such clicks are ignored.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) onSelectedRoomClicked.invoke(position)
            }
        }
    }
    inner class LightItemViewHolder(val binding: ItemLightAddBinding) :
        RecyclerView.ViewHolder(binding.rootLayout) {

        init {
            // Uses the same NO_POSITION guard as header rows, so a tap during removal never
            // reaches onItemClicked.
            binding.rootLayout.onClick {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) onItemClicked.invoke(position)
            }
        }
    }

}
