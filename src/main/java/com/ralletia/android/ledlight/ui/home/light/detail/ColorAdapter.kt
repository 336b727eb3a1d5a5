/*
 * Shows a grid of LightColor swatches followed by one extra "add" cell, so the adapter reports one
 * more item than the list holds and gives the last position its own view type. Tapping a swatch
 * passes its position to onItemClicked, stores it as selectedPosition and rebinds every row, so
 * only the stored position gets the stroke background. Tapping the add cell only calls
 * onAddColorClicked. Both holders size their views from the screen width so that five cells share
 * a row.
 */
package com.ralletia.android.ledlight.ui.home.light.detail

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.getScreenWidth
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.LightColor
import com.ralletia.android.ledlight.databinding.ItemColorAddBinding
import com.ralletia.android.ledlight.databinding.ItemColorBinding

class ColorAdapter(private val colors: ArrayList<LightColor>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * -1 means no swatch is selected, so no row matches it when binding.
     */
    var selectedPosition = -1

    var onAddColorClicked: () -> Unit = {}
    var onItemClicked: (Int) -> Unit = {}

    companion object {
        private const val TYPE_ITEM = 1
        private const val TYPE_ADD = 0
    }

    /**
     * The extra item is the trailing add cell, so an empty list still shows that one cell.
     */
    override fun getItemCount(): Int = colors.size + 1

    override fun getItemViewType(position: Int): Int {
        // Only the position one past the last swatch, equal to colors.size, is the add cell; all
        // lower positions index into colors.
        return if (position == colors.size) {
            TYPE_ADD
        } else {
            TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ColorItemViewHolder) {
            val data = colors[position]
            // The inner layout is borderWidth larger than the circle, which leaves room for the
            // selection stroke to show around it.
            holder.binding.innerLayout.layoutParams.width =
                holder.itemSize + holder.borderWidth
            holder.binding.innerLayout.layoutParams.height =
                holder.itemSize + holder.borderWidth

            holder.binding.viewColor.layoutParams.width = holder.itemSize
            holder.binding.viewColor.layoutParams.height = holder.itemSize
            holder.binding.viewColor.setCircleColor(data.color)

            // Compares against the holder's current adapter position rather than the bound
            // position argument; a recycled row that is not selected gets a null background, which
            // clears any old stroke.
            val background = if (selectedPosition != -1 && selectedPosition == holder.bindingAdapterPosition) {
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_stroke_1_primary)
            } else {
                null
            }
            holder.binding.innerLayout.background = background
        }
        if (holder is ColorItemAddViewHolder) {
            holder.binding.colorIcon.layoutParams.width = holder.itemSize
            holder.binding.colorIcon.layoutParams.height = holder.itemSize
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == TYPE_ADD) {
            ColorItemAddViewHolder(
                ItemColorAddBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_color, parent, false)
            ColorItemViewHolder(ItemColorBinding.bind(view))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    inner class ColorItemViewHolder(val binding: ItemColorBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val dimension = itemView.context.resources.getDimension(R.dimen.padding_16)
        var borderWidth = itemView.context.resources.getDimension(R.dimen.width_2).toInt()
        /**
         * Screen width minus six padding_16 gaps, split five ways; for example, a 1080 px screen
         * with a 48 px padding gives (1080 - 288) / 5 = 158 px.
         */
        var itemSize = ((itemView.context.getScreenWidth()
                - (dimension * 6)) / 5).toInt()

        init {
            binding.viewColor.onClick {
                // The callback runs before selectedPosition changes, and notifyDataSetChanged then
                // rebinds every row so the previously selected swatch loses its stroke.
                onItemClicked(bindingAdapterPosition)
                selectedPosition = bindingAdapterPosition
                notifyDataSetChanged()
            }
        }
    }

    inner class ColorItemAddViewHolder(val binding: ItemColorAddBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val dimension = itemView.context.resources.getDimension(R.dimen.padding_16)
        var itemSize = ((itemView.context.getScreenWidth() - (dimension * 6)) / 5).toInt()

        init {
            itemView.onClick {
                onAddColorClicked()
            }
        }
    }
}
