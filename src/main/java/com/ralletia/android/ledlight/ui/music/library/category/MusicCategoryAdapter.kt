/*
 * Lays out music categories as tiles in two columns, sized from the screen width, and paints each
 * tile with a random color from a fixed palette. Each view holder keeps its own copy of the
 * palette and removes each color it uses. One holder therefore goes through all six colors before
 * any repeats, and then its palette is refilled. A click reports the adapter position through
 * onItemClicked, which does nothing until a caller replaces it.
 */
package com.ralletia.android.ledlight.ui.music.library.category

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.arch.extensions.getScreenWidth
import com.ralletia.android.ledlight.data.models.MusicCategory
import com.ralletia.android.ledlight.databinding.ItemMusicCategoryBinding
import kotlin.random.Random

/**
 * Six entries, and the per-holder palettes are copied from this list.
 */
private val CATEGORY_COLORS = listOf("#E33E84", "#35109C", "#A62A99", "#4960E5", "#6817B0", "#5C93E8")

/**
 * The list is read by index on every bind, so changes to it need a matching notify call.
 */
class MusicCategoryAdapter(private val categories: ArrayList<MusicCategory>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // region [Declaration] =============================================================
    //#region ------------------------------ Variable ------------------------------\\
    var onItemClicked: (Int) -> Unit = {}
    //#endregion =========================== Variable ===========================\\
    // endregion ========================================================================

    // region [Override] ================================================================
    override fun getItemCount() = this.categories.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever creates CategoryItemViewHolder.
        holder as CategoryItemViewHolder

        val category = this.categories[position]

        // Refill the palette once every color has been used by this holder
        if (holder.colors.isEmpty()) holder.colors.addAll(CATEGORY_COLORS)

        // The index falls in 0 until size. With four colors left, it is 0 to 3.
        val randomChoose = Random.nextInt(holder.colors.size)
        val randomColor = holder.colors[randomChoose]
        val color = Color.parseColor(randomColor)

        // Setting the resource again on each bind gives the tile a fresh drawable before
        // recoloring.
        holder.binding.container.setBackgroundResource(R.drawable.bg_music_category_item)

        // mutate gives this view its own drawable state, so setColor does not recolor other tiles
        // that share the same resource.
        holder.binding.container.background.mutate().apply {
            // This assumes the background resource is a shape, which inflates to a
            // GradientDrawable.
            this as GradientDrawable
            this.setColor(color)
        }

        // Removing the used color is what keeps a holder from repeating it until its palette runs
        // out.
        holder.colors.removeAt(randomChoose)

        holder.binding.container.layoutParams.width = holder.itemWidth
        // Dividing before multiplying truncates first. A width of 500 gives 500 / 3 = 166, then
        // 332.
        holder.binding.container.layoutParams.height = (holder.itemWidth / 3) * 2

        holder.binding.title.text = category.name
    }

    // The same layout serves every position, so viewType is ignored.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemMusicCategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return CategoryItemViewHolder(binding)
    }
    // endregion ========================================================================

    // region [Inner Class] =============================================================
    inner class CategoryItemViewHolder(val binding: ItemMusicCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        //#region ------------------------------ Variable ------------------------------\\
        val colors = CATEGORY_COLORS.toMutableList()

        /**
         * Computed once per holder in init and reused on every bind.
         */
        val itemWidth: Int
        //#endregion =========================== Variable ===========================\\

        // region [Init] ====================================================================
        init {
            val margin = itemView.context.resources.getDimensionPixelOffset(R.dimen.r10)
            val spacing = itemView.context.resources.getDimensionPixelOffset(R.dimen.r6)

            // The screen width minus both outer margins and one gap, split between two columns.
            // For example, (1080 − 60 − 18) / 2 = 501.
            itemWidth = (itemView.context.getScreenWidth() - (margin * 2) - spacing) / 2

            itemView.onClick {
                // adapterPosition can be RecyclerView.NO_POSITION (-1) while an update is pending,
                // and such clicks are ignored.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) onItemClicked(position)
            }
        }
        // endregion ========================================================================
    }
    // endregion ========================================================================
}
