/*
 * Spaces the items of a three-column grid so that outer edges and inner gaps all get the same
 * width.
 */
package com.ralletia.android.ledlight.ui.scene.extract

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PictureItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    /**
     * Must match the span count of the fragment's GridLayoutManager, or the columns get uneven
     * offsets.
     */
    private val spanCount = 3

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // 设置item 的偏移像素
        val crcPosition = parent.getChildAdapterPosition(view)
        if (crcPosition >= 0) {
            val column = crcPosition % spanCount
            // With spacing 30, column 0 gets left 30 and right 10, column 1 gets 20 and 20, and
            // column 2 gets 10 and 30. That makes every gap 30. Integer division can lose a pixel
            // when spacing is not a multiple of 3.
            outRect.left = spacing - column  * spacing / spanCount
            outRect.right = (column+1)  * spacing / spanCount
            // Only the first row gets a top offset. Later rows are spaced by the bottom offset of
            // the row above.
            if (crcPosition < spanCount) {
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
