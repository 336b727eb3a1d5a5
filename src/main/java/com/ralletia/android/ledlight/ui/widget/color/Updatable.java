/*
 * Single callback that receives a MotionEvent, which may be null.
 */
package com.ralletia.android.ledlight.ui.widget.color;

import android.view.MotionEvent;

import org.jetbrains.annotations.Nullable;

public interface Updatable {

    void onMotionEvent(@Nullable MotionEvent event);
}
