package com.ralletia.android.ledlight.data.database;

/**
 * Declares no converter methods, so it maps no column types.
 */
public final class Converters {

}
