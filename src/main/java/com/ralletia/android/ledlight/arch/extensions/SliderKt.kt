package com.ralletia.android.ledlight.arch.extensions
