/*
 * Shows a searchable list of brands in a RecyclerView and reports taps on them. The full list
 * stays in brands, while filteredBrands holds what is shown, and item count, binding and clicks
 * all read filteredBrands. The Filter builds a new list from the full list, and publishResults
 * swaps it in and redraws everything. Callers set onItemClicked to receive the tapped Brand.
 */
package com.ralletia.android.ledlight.ui.settings.compatible

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.Brand
import com.ralletia.android.ledlight.databinding.ItemBrandBinding

class CompatibleAdapter(private val brands: ArrayList<Brand>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Starts as the same list object as brands, so everything is shown until a filter runs.
     */
    private var filteredBrands: List<Brand> = brands

    var onItemClicked: (Brand) -> Unit = { }

    override fun getItemCount() = filteredBrands.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = BrandItemViewHolder(
        ItemBrandBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        with(filteredBrands[position]) {
            (holder as BrandItemViewHolder).binding.descriptionText.text = name
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // Matching ignores case because both the query and the names are lowercased, so
                // the query "AB" matches the name "Cabin".
                val query: String = constraint.toString().lowercase()
                val newBrands: List<Brand> = if (query.isEmpty()) {
                    // An empty query shows the original list data
                    brands
                } else {
                    // Apply filter according to the search query
                    val filteredList: ArrayList<Brand> = arrayListOf()
                    for (brand in brands) {
                        // Brands with a null name never match a non-empty query.
                        brand.name?.lowercase()?.let {
                            if (it.contains(query)) filteredList.add(brand)
                        }
                    }
                    filteredList
                }
                return FilterResults().apply { values = newBrands }
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(constraint: CharSequence?, filterResults: FilterResults?) {
                // The whole displayed list is replaced at once, which is why a full redraw follows
                // rather than per-item change notices.
                filteredBrands = filterResults?.values as MutableList<Brand>
                notifyDataSetChanged()
            }
        }
    }

    inner class BrandItemViewHolder(binding: ItemBrandBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val binding: ItemBrandBinding = binding.apply {
            root.onClick {
                // The position indexes filteredBrands, the list on screen. It is NO_POSITION while
                // the item has no position in the adapter, and the tap is then ignored.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onItemClicked.invoke(filteredBrands[position])
            }
        }
    }
}
