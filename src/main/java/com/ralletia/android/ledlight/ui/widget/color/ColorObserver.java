/*
 * Callback receiving a color int plus a fromUser flag.
 */
package com.ralletia.android.ledlight.ui.widget.color;

public interface ColorObserver {

    void onColorChanged(int color, boolean fromUser);
}
