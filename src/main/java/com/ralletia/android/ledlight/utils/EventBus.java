package com.ralletia.android.ledlight.utils;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import org.jetbrains.annotations.NotNull;

public final class EventBus {

    /**
     * asSharedFlow exposes a read-only view, so holders of events cannot emit into it.
     */
    @NotNull
    public final SharedFlow<AppEvent> events = FlowKt.asSharedFlow(SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND));
}
