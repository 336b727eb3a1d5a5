/*
 * Adds spacing around each cell of a two-column grid, giving the first row a top margin and items
 * with no adapter position zero offsets.
 */
package com.ralletia.android.ledlight.ui.settings.compatible

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CompatibleItemDecoration(
    val spacing: Int
) : RecyclerView.ItemDecoration() {

    val spanCount = 2
    
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position >= 0) {
            val spanIndex = position % spanCount
            // With spacing 16, column 0 gets left 16 and right 8, and column 1 gets left 8 and
            // right 16, so the middle gap also totals 16.
            outRect.left = spacing - (spacing * spanIndex / spanCount)
            outRect.right = spacing * (spanIndex + 1) / spanCount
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
