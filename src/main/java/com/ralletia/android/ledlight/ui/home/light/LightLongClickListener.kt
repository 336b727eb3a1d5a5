package com.ralletia.android.ledlight.ui.home.light

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Long click on a light item; [kind] 0 is for [LightGirdAdapter], any other for [LightListAdapter].
 */
class LightLongClickListener(
    private val adapter: RecyclerView.Adapter<*>,
    private val position: Int,
    private val kind: Int,
) : View.OnLongClickListener {
    /**
     * Both branches return true, consuming the long press so a click does not also fire. The kind
     * must match the adapter's class.
     */
    override fun onLongClick(v: View): Boolean =
        when (kind) {
            0 -> {
                (adapter as LightGirdAdapter).onItemClicked(position)
                true
            }
            else -> {
                (adapter as LightListAdapter).onItemClicked(position)
                true
            }
        }
}
