/*
 * A ViewPager that changes page only from code and always slides over a fixed duration. At
 * construction, and whenever scrollDuration is set, an OwnScroller replaces ViewPager's private
 * mScroller field by reflection. That scroller discards the duration the pager asks for and uses
 * its own. speed mirrors the last value for the getter, and is updated even when reflection fails
 * and the old scroller stays.
 */
package com.ralletia.android.ledlight.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Scroller

import androidx.viewpager.widget.ViewPager

/**
 * CustomDurationViewPager.kt
 * To implement the fixed time duration of view pager sliding
 */
class CustomDurationViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    private var speed: Int = 0

    private inner class OwnScroller(val scrollDuration: Int) : Scroller(context, AccelerateDecelerateInterpolator()) {

        /**
         * The duration argument is dropped in favour of scrollDuration.
         */
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            super.startScroll(startX, startY, dx, dy, scrollDuration)
        }
    }

    init {
        setScrollerSpeed(500)
        speed = 500
    }

    private fun setScrollerSpeed(duration: Int) {
        try {
            // Replaces the pager's private scroller through reflection
            val f = ViewPager::class.java.getDeclaredField("mScroller")
            f.isAccessible = true
            f.set(this, OwnScroller(duration))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The one-argument form jumps without animating, while the two-argument form below always
     * slides, whatever smoothScroll is.
     */
    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, false)
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        super.setCurrentItem(item, true)
    }

    /**
     * Returning false from both touch methods and from canScrollHorizontally means swipes never
     * move pages, and parents see no horizontal scrolling.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return false
    }

    override fun canScrollHorizontally(direction: Int): Boolean {
        return false
    }

    var scrollDuration: Int
        set(duration) {
            setScrollerSpeed(duration)
            speed = duration
        }
        get() = speed
}
