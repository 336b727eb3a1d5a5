/*
 * Marker interface with no methods; ColorObservableEmitter implements it.
 */
package com.ralletia.android.ledlight.ui.widget.color;

public interface ColorObservable {
}
