package com.ralletia.android.ledlight.utils;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import org.jetbrains.annotations.NotNull;

public final class EventBus {

    /**
     * The writable flow that publishers emit events into.
     */
    @NotNull
    public final MutableSharedFlow<AppEvent> mutableEvents = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

    /**
     * asSharedFlow exposes a read-only view of mutableEvents, so holders of events cannot emit into it.
     */
    @NotNull
    public final SharedFlow<AppEvent> events = FlowKt.asSharedFlow(mutableEvents);
}
