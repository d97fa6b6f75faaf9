/*
 * Exposes a value as a Flow and replaces it through a suspending setter whose completion goes to
 * the Continuation.
 */
package com.netflix.depp.impl.a;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface ValueHolder {
    @NotNull
    Flow<Object> flow();

    Object setValue(@NotNull Object value, @NotNull Continuation<? super Unit> $completion);
}
