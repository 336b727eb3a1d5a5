package com.ralletia.android.ledlight.ui.customize

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.LightColor
import com.ralletia.android.ledlight.databinding.ItemColorAddBinding
import com.ralletia.android.ledlight.databinding.ItemPaletteColorBinding

/**
 * A track's palette in one row: a circle per colour, then the "add" button.
 */
class PaletteColorAdapter(private val colors: ArrayList<LightColor>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onAddColorClicked: () -> Unit = {}

    /** Number of colours the palette holds, updated by the screen as colours are added. */
    var colorCount = colors.size

    companion object {
        private const val TYPE_ITEM = 1
        private const val TYPE_ADD = 0
    }

    override fun getItemCount(): Int = colors.size + 1

    override fun getItemViewType(position: Int): Int =
        if (position == colors.size) TYPE_ADD else TYPE_ITEM

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PaletteColorViewHolder) {
            holder.binding.colorCircle.setCircleColor(colors[position].color)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_ADD) {
            PaletteAddViewHolder(ItemColorAddBinding.inflate(inflater, parent, false))
        } else {
            PaletteColorViewHolder(ItemPaletteColorBinding.inflate(inflater, parent, false))
        }
    }

    inner class PaletteColorViewHolder(val binding: ItemPaletteColorBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class PaletteAddViewHolder(val binding: ItemColorAddBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.onClick {
                onAddColorClicked()
            }
        }
    }
}
