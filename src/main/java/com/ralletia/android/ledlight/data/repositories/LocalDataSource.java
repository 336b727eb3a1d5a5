/*
 * Declares no methods, so any class can implement it without adding members.
 */
package com.ralletia.android.ledlight.data.repositories;

public interface LocalDataSource {
}
