package com.netflix.depp.impl.a;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.e0_2;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes a value as a flow; setValue suspends and rejects null.
 */
public interface ValueHolder {
    @NotNull
    e0_2<Object> flow();

    Object setValue(@NotNull Object value, @NotNull Continuation<? super Unit> $completion);
}
