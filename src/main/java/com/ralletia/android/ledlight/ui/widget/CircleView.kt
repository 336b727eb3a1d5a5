/*
 * Draws a stroked circle centred in the view whose radius grows linearly from zero to maxRadius
 * over 4 seconds, then restarts forever, thinning as it grows. startAnimation launches on a
 * main-thread coroutine scope, waits the given delay, then builds a ValueAnimator. The animator's
 * update listener writes radius and strokeWidth and invalidates, and onDraw reads those two
 * fields. stopAnimation cancels both the job, which drops a launch still waiting out its delay,
 * and the animator.
 */
package com.ralletia.android.ledlight.ui.widget

import android.animation.IntEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.getScreenWidth

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CircleView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null
) : View(context, attrs, 0) {

    private var radius = 0f
    private var animator: ValueAnimator? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var strokeWidth = 5f
    private var maxRadius = 2000
    private val job = Job()
    private val scope = CoroutineScope(job + Dispatchers.Main)

    init {
        // With a null context the paint keeps its default fill style and maxRadius stays 2000.
        if (context != null) {
            paint.style = Paint.Style.STROKE
            // Half of what getScreenWidth returns, minus 50, so a 1080 width gives 490.
            maxRadius = context.getScreenWidth() / 2 - 50
        }
    }

    fun startAnimation(delay: Long = 0) {
        scope.launch {
            delay(delay)
            // The animator is only assigned after the delay, so a stop during the delay finds it
            // null and relies on the job cancel.
            animator = ValueAnimator.ofInt(ZERO, maxRadius).apply {
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                duration = 4000L
                setEvaluator(IntEvaluator())
                interpolator = LinearInterpolator()
                // With maxRadius 490, a value of 245 gives a width of 5 - 2.5 = 2.5, and 490 gives
                // 0.
                addUpdateListener { valueAnimator ->
                    this@CircleView.radius = (valueAnimator.animatedValue as Int).toFloat()
                    // The ring gets thinner as it grows outwards
                    this@CircleView.strokeWidth = 5f - (5f * radius / maxRadius)
                    invalidate()
                }
                start()
            }
        }
    }

    fun stopAnimation() {
        job.cancel()
        animator?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        // Integer halves, so odd sizes round the centre down.
        val cx = width / 2
        val cy = height / 2
        paint.strokeWidth = strokeWidth
        paint.color = context.getColor(R.color.color_ff)
        canvas.drawCircle(cx.toFloat(), cy.toFloat(), radius, paint)
    }

    companion object {
        private const val ZERO = 0
    }
}
