package com.ralletia.android.ledlight;

import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;

@ComponentTreeDeps
public final class LedRemoteApp_ComponentTreeDeps {
}
