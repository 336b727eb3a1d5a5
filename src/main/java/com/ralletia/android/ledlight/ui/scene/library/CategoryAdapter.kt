/*
 * Shows each category as a titled row holding a horizontal list of its pictures. Each bind gives
 * the row's inner list a new PictureAdapter. A tap inside the row is passed up as the pair
 * (category position, picture index), so the host never deals with the nested adapters.
 */
package com.ralletia.android.ledlight.ui.scene.library

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.data.models.Category
import com.ralletia.android.ledlight.databinding.ItemCategoryBinding

class CategoryAdapter(private val categories: List<Category>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The default ignores taps, so clicks do nothing until the host assigns a handler.
     */
    var onItemClicked: ((categoryIndex: Int, pictureIndex: Int) -> Unit) = { _, _ -> }

    inner class CategoryItemViewHolder(val binding: ItemCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemCategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).let { CategoryItemViewHolder(it) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as CategoryItemViewHolder
        val data = categories[position]
        itemHolder.binding.titleText.text = data.name

        val pictures = data.pictures
        // Built anew on each bind, so a recycled row drops the previous category's adapter and
        // click handler.
        val pictureAdapter = PictureAdapter(pictures).apply {
            onItemClicked = {
                this@CategoryAdapter.onItemClicked(itemHolder.bindingAdapterPosition, it)
            }
        }
        itemHolder.binding.itemList.apply {
            // The layout manager is also replaced on each bind, so the horizontal scroll position
            // is not kept when a row is recycled.
            layoutManager = LinearLayoutManager(itemHolder.itemView.context, RecyclerView.HORIZONTAL, false)
            adapter = pictureAdapter
        }
    }

    override fun getItemCount() = categories.size
}
