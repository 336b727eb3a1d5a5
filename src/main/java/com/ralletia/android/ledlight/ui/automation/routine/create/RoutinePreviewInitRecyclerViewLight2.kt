/*
 * Toggles the stored status of the tapped light and redraws only that row.
 */
package com.ralletia.android.ledlight.ui.automation.routine.create

import com.ralletia.android.ledlight.data.models.LIGHT_STATUS

internal class RoutinePreviewInitRecyclerViewLight2(
    private val receiver: RoutinePreviewFragment
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        // A light that is ON becomes OFF. Any other status, or a missing light, gives ON, though
        // for a missing light nothing is stored.
        val status = if (receiver.lightItems[position].light != null && receiver.lightItems[position].light?.status == LIGHT_STATUS.ON.ordinal) {
            LIGHT_STATUS.OFF
        } else {
            LIGHT_STATUS.ON
        }
        receiver.lightItems[position].light?.status = status.ordinal
        receiver.binding.edtLightSceList.adapter?.notifyItemChanged(position)
    }
}
