/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.ralletia.android.ledlight.arch.extensions;

public final class FloatKt {

}
