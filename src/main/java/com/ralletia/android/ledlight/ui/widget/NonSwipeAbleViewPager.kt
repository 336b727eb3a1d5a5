/*
 * A ViewPager that ignores all touch and changes page only through setCurrentItem, always jumping
 * without sliding.
 */
package com.ralletia.android.ledlight.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

/**
 * Class to create non swipe able view pager
 */
@SuppressLint("ClickableViewAccessibility")
class NonSwipeAbleViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    /**
     * Returning false lets swipes pass through unhandled, and canScrollHorizontally reports that
     * no horizontal scroll is possible.
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    override fun canScrollHorizontally(direction: Int): Boolean {
        return false
    }

    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, false)
    }

    /**
     * smoothScroll is ignored.
     */
    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        super.setCurrentItem(item, false)
    }
}
