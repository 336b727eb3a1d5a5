/*
 * Shows billing products as selectable rows, choosing each row's price texts by product id, and
 * keeps one row marked selected. A tap records the holder's position in selectedPosition, rebinds
 * every row so the mark moves, then reports the position through onItemClicked. selectedProduct is
 * set from outside and only feeds the struck-through old price on the sale row.
 */
package com.ralletia.android.ledlight.ui.billing

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.Product
import com.ralletia.android.ledlight.databinding.ItemBillingBinding
import java.text.NumberFormat
import java.util.Currency

class BillingAdapter(
    private val products: ArrayList<Product>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Defaults to row 2. onBindViewHolder falls back to row 0 when this is out of range, so with
     * only two products the first row is marked.
     */
    var selectedPosition: Int = 2
    /**
     * While null, the sale row shows no old price.
     */
    var selectedProduct: Product? = null
    var onItemClicked: (position: Int) -> Unit = {}

    override fun getItemCount(): Int {
        return products.size
    }

    @SuppressLint("NotifyDataSetChanged")
    inner class PaywallItemViewHolder(val binding: ItemBillingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.onClick {
                selectedPosition = bindingAdapterPosition
                // A full rebind is needed so the previously marked row is redrawn unselected. If
                // the position is -1 (no position), the bind fallback marks row 0.
                notifyDataSetChanged()
                onItemClicked.invoke(bindingAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemBillingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PaywallItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only PaywallItemViewHolder is ever created, so this cast holds for every holder.
        val paywallItemViewHolder = holder as PaywallItemViewHolder
        val offerItem = products[position]
        val context = paywallItemViewHolder.itemView.context

        paywallItemViewHolder.binding.tvName.text = offerItem.name
        when (offerItem.productId) {
            ProductId.MONTHLY.id -> {
                paywallItemViewHolder.binding.tvPrice.text = context.getString(
                    R.string.price_format_per_month, offerItem.price
                )
                paywallItemViewHolder.binding.tvDescription.text =
                    context.getString(R.string.price_per_month, offerItem.price)
                // Holders are recycled, so the old-price text a sale row left behind must be
                // cleared on every other branch.
                paywallItemViewHolder.binding.tvOldPrice.text = ""
            }
            ProductId.HALF_YEAR.id -> {
                // Formats in the default locale with the product's own currency, without decimals.
                val formatCurrency = NumberFormat.getCurrencyInstance().apply {
                    maximumFractionDigits = 0
                    currency = Currency.getInstance(offerItem.price_currency_code)
                }
                // Spreads the six-month price over months, then turns micros into whole units. For
                // example, 60,000,000 micros / 6 = 10,000,000, and / 1,000,000 = 10.
                val priceText = formatCurrency.format(offerItem.price_amount_micros / 6 / 1000000)
                paywallItemViewHolder.binding.tvPrice.text = context.getString(
                    R.string.price_format_per_month, priceText
                )
                paywallItemViewHolder.binding.tvDescription.text =
                    context.getString(R.string.price_per_times, offerItem.price)
                paywallItemViewHolder.binding.tvOldPrice.text = ""
            }
            ProductId.ONE_TIME.id -> {
                paywallItemViewHolder.binding.tvPrice.text = "Lifetime"
                paywallItemViewHolder.binding.tvDescription.text = context.getString(
                    R.string.a_price, offerItem.price
                )
                paywallItemViewHolder.binding.tvOldPrice.text = ""
            }
            ProductId.ONE_TIME_SALE.id -> {
                paywallItemViewHolder.binding.tvPrice.text = "Lifetime"
                paywallItemViewHolder.binding.tvDescription.text = offerItem.price
                // The sale row uses the outside product's price as its old price, with
                // strikethrough added to the view's paint flags.
                if (selectedProduct != null) {
                    paywallItemViewHolder.binding.tvOldPrice.paintFlags =
                        paywallItemViewHolder.binding.tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    paywallItemViewHolder.binding.tvOldPrice.text = selectedProduct?.price
                } else {
                    paywallItemViewHolder.binding.tvOldPrice.text = ""
                }
            }
            else -> {
                paywallItemViewHolder.binding.tvPrice.text = offerItem.price
                paywallItemViewHolder.binding.tvDescription.text = offerItem.description
                paywallItemViewHolder.binding.tvOldPrice.text = ""
            }
        }
        // Clamps an out-of-range selection to the first row.
        val selectedIndex = if (selectedPosition < 0 || selectedPosition >= itemCount) {
            0
        } else {
            selectedPosition
        }
        // Compares against the holder's current adapter position rather than the position
        // argument.
        paywallItemViewHolder.binding.layoutItem.isSelected =
            selectedIndex == paywallItemViewHolder.bindingAdapterPosition
    }
}
