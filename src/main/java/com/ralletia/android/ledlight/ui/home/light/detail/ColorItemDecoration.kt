package com.ralletia.android.ledlight.ui.home.light.detail

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ColorItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    /**
     * Five columns, matching the five items per row the adapter sizes for.
     */
    private val spanCount = 5

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)

        if (position >= 0) {
            // With spacing 10: column 0 gets left 10, right 2, column 1 gets 8 and 4, column 4
            // gets 2 and 10. Each gap between neighbours adds up to 10.
            val column = position % spanCount // Column index
            // Set horizontal spacing
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount

            // Set vertical spacing only for the first row
            if (position < spanCount) {
                outRect.top = spacing
            }

            // Set bottom spacing for all items
            outRect.bottom = spacing
        } else {
            // No adapter position: no spacing
            outRect.left = 0
            outRect.right = 0
            outRect.top = 0
            outRect.bottom = 0
        }
    }
}
