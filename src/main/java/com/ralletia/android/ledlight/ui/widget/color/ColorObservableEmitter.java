/*
 * Keeps a current color value and an untyped observer list; nothing here updates or notifies them.
 */
package com.ralletia.android.ledlight.ui.widget.color;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class ColorObservableEmitter implements ColorObservable {

    public int color;
    @NotNull
    public final ArrayList observers = new ArrayList();
}
