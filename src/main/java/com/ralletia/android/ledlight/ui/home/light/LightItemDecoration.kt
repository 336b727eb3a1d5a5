/*
 * Spaces the items of a two-column grid so the outer edges get the full spacing and the two halves
 * of the gap between columns add up to the same amount.
 */
package com.ralletia.android.ledlight.ui.home.light

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LightItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    private val spanCount: Int = 2  // Thay thế bằng số lượng cột của bạn

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position >= 0) {
            // The column comes from the adapter position alone. With spacing 20, column 0 gets
            // left 20 and right 10, and column 1 gets left 10 and right 20.
            val column = position % spanCount

            // Thiết lập khoảng cách cho phần tử này
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            outRect.bottom = spacing
        } else {
            outRect.left = 0
            outRect.right = 0
            outRect.top = 0
            outRect.bottom = 0
        }
    }
}
