/*
 * Has no members; its static initializer only builds one unstored instance.
 */
package com.ralletia.android.ledlight.ui.widget.color;

public final class Constants {

    static {
        new Constants();
    }
}
