/*
 * Routes a long press on a light list row to its adapter's callback with the row's current
 * position, choosing the adapter kind from the integer type given at construction.
 */
package com.ralletia.android.ledlight.ui.automation.routine.create

import android.view.HapticFeedbackConstants
import android.view.View
import com.ralletia.android.ledlight.ui.automation.scenario.create.light.ScenarioLightListAdapter
import com.ralletia.android.ledlight.ui.home.light.LightDetailAdapter

class ItemLongClickListener(
    private val type: Int,
    private val first: Any,
    private val second: Any
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        // Types 0 and 1 expect first to be the adapter and second its view holder, while any other
        // type expects them swapped, holder first; a mismatch throws ClassCastException at the
        // cast.
        return when (type) {
            0 -> {
                val adapter = first as RoutineLightListAdapter
                val holder = second as RoutineLightListAdapter.LightItemViewHolder

                adapter.onItemLongClicked.invoke(holder.bindingAdapterPosition)
                true
            }

            1 -> {
                val adapter = first as ScenarioLightListAdapter
                val holder = second as ScenarioLightListAdapter.LightItemViewHolder

                adapter.onItemLongClicked.invoke(holder.bindingAdapterPosition)
                true
            }

            else -> {
                val lightHolder = first as LightDetailAdapter.LightItemViewHolder
                val adapter = second as LightDetailAdapter

                lightHolder.itemView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)

                adapter.onItemClicked(lightHolder.bindingAdapterPosition)
                // Returns false, so this long press is reported as not consumed, unlike the other
                // two branches, which return true.
                false
            }
        }
    }
}
