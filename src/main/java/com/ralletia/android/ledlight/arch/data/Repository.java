package com.ralletia.android.ledlight.arch.data;

/**
 * Super common class for any repository.
 */
public abstract class Repository {
}
