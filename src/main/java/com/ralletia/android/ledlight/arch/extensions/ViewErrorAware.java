/*
 * Declares an interface with no methods, so implementing it adds no obligations.
 */
package com.ralletia.android.ledlight.arch.extensions;

public interface ViewErrorAware {

}
