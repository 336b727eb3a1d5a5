/*
 * Draws a colour wheel, turns touch positions into hue and saturation, and passes each resulting
 * colour to the emitter's observers. Touches and setColor write hsv, onDraw reads it to place the
 * selector, and emit stores the colour, redraws and notifies. onSizeChanged has to run before
 * drawing or touches, because it sets the centre, radius and shaders they use.
 */
package com.ralletia.android.ledlight.ui.widget.color;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A hue and saturation wheel at full brightness. Touching it picks the colour under the finger;
 * observers hear of every change, with fromUser true only for touches.
 */
public class ColorWheelView extends View implements Updatable {

    private final ColorObservableEmitter emitter = new ColorObservableEmitter();
    private final Paint huePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint saturationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds hue in degrees, saturation from 0 to 1, and brightness fixed at 1. The start {0, 0, 1}
     * puts the selector at the centre, matching the white initial colour.
     */
    private final float[] hsv = {0f, 0f, 1f};
    private float centerX;
    private float centerY;
    private float radius;

    public ColorWheelView(Context context) {
        this(context, null);
    }

    public ColorWheelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        selectorPaint.setStyle(Paint.Style.STROKE);
        selectorPaint.setStrokeWidth(4f);
        selectorPaint.setColor(Color.WHITE);
        emitter.color = Color.WHITE;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2f;
        centerY = h / 2f;
        // The radius is at least 1, so dividing a touch distance by it never divides by zero, even
        // for a 0 by 0 view.
        radius = Math.max(1f, Math.min(w, h) / 2f);
        int[] hues = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
        huePaint.setShader(new SweepGradient(centerX, centerY, hues, null));
        // Drawn over the hue sweep, this fades from white at the centre to clear at the rim, so
        // saturation grows with distance from the centre.
        saturationPaint.setShader(new RadialGradient(centerX, centerY, radius, Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(centerX, centerY, radius, huePaint);
        canvas.drawCircle(centerX, centerY, radius, saturationPaint);
        // The selector sits at the angle of the hue and the distance of the saturation.
        double angle = Math.toRadians(hsv[0]);
        // With hue 90, saturation 0.5 and radius 200, the selector lands at (centerX, centerY +
        // 100), below the centre, because screen y grows downwards.
        float x = centerX + (float) (Math.cos(angle) * hsv[1] * radius);
        float y = centerY + (float) (Math.sin(angle) * hsv[1] * radius);
        canvas.drawCircle(x, y, radius / 20f, selectorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the drag. The down event then falls
                // through and is handled like a move.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                onMotionEvent(event);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public void onMotionEvent(@Nullable MotionEvent event) {
        if (event == null) {
            return;
        }
        float dx = event.getX() - centerX;
        float dy = event.getY() - centerY;
        float hue = (float) Math.toDegrees(Math.atan2(dy, dx));
        hsv[0] = hue < 0 ? hue + 360f : hue;
        // A touch past the rim counts as full saturation: 300 pixels out on a radius of 200 gives
        // 1.5, capped to 1.
        hsv[1] = Math.min(1f, (float) Math.hypot(dx, dy) / radius);
        emit(Color.HSVToColor(hsv), true);
    }

    /** Adds an observer; every observer added hears each change. */
    public void subscribe(ColorObserver observer) {
        emitter.observers.add(observer);
    }

    /** Makes [observer] the only observer. */
    public void setColorObserver(ColorObserver observer) {
        emitter.observers.clear();
        subscribe(observer);
    }

    public int getColor() {
        return emitter.color;
    }

    /** Moves the selector to [color]'s hue and saturation and reports it with fromUser false. */
    public void setColor(int color) {
        Color.colorToHSV(color, hsv);
        // colorToHSV takes the colour's own brightness, and forcing 1 keeps the wheel at full
        // brightness. emit still stores and reports the colour as passed.
        hsv[2] = 1f;
        emit(color, false);
    }

    public void selectColor(int color) {
        setColor(color);
    }

    private void emit(int color, boolean fromUser) {
        emitter.color = color;
        invalidate();
        // Observers are called over a copy, so one that subscribes or replaces observers in its
        // callback does not disturb this loop.
        for (Object observer : emitter.observers.toArray()) {
            ((ColorObserver) observer).onColorChanged(color, fromUser);
        }
    }
}
