package com.ralletia.android.ledlight;

public final class BuildConfig {
}
