/*
 * Spaces items in a two-column grid so the outer edges and the gap between the columns each come
 * to the full spacing, with spacing below each item.
 */
package com.ralletia.android.ledlight.ui.music

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class MusicItemDecoration(
    val spacing: Int) : RecyclerView.ItemDecoration() {

    val spanCount = 2

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) {
            outRect.left = 0
            outRect.right = 0
            outRect.top = 0
            outRect.bottom = 0
            return
        }

        val column = position % spanCount

        // Split the spacing between neighbouring columns
        outRect.left = spacing - column * spacing / spanCount
        // With spacing 10, column 0 gets left 10 and right 5, and column 1 gets left 5 and right
        // 10, so the middle gap totals 10.
        outRect.right = (column + 1) * spacing / spanCount

        // Vertical spacing
        outRect.bottom = spacing
    }
}
