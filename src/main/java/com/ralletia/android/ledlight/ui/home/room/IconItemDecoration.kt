/*
 * Adds evenly split gaps around the cells of a three-column grid, with a top gap only on the first
 * row and a bottom gap under every cell.
 */
package com.ralletia.android.ledlight.ui.home.room

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class IconItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    private val spanCount = 3

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)

        if (position >= 0) {
            val column = position % spanCount

            // Spread the spacing evenly over the columns
            outRect.left = spacing - column * spacing / spanCount
            // With spacing 30, the left and right offsets per column are 30/10, 20/20 and 10/30,
            // so each inner gap and each outer edge is 30.
            outRect.right = (column + 1) * spacing / spanCount

            if (position < spanCount) {
                outRect.top = spacing
            }
            outRect.bottom = spacing
        } else {
            outRect.left = 0
            outRect.right = 0
            outRect.top = 0
            outRect.bottom = 0
        }
    }
}
