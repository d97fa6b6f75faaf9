/*
 * Captures a component model, a two-argument callback, two event handlers and two mutable states
 * as a no-argument function. When invoked, it passes all six values to
 * ComponentActions.onItemClick and returns that call's result.
 */
package com.netflix.games.social.ui.components.d.a;

import androidx.compose.runtime.MutableState;

import com.netflix.mediaclient.ui.common.compose.ClEventHandler;
import com.netflix.mediaclient.ui.common.compose.UiEventHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CapturedStateInvoker implements Function0 {
    public final ComponentModel model;
    public final UiEventHandler uiEventHandler;
    public final Function2 callback;
    public final MutableState firstState;
    public final ClEventHandler clEventHandler;
    public final MutableState secondState;

    public CapturedStateInvoker(ComponentModel componentModel, Function2 function2, UiEventHandler uiEventHandler, MutableState mutableState, ClEventHandler clEventHandler, MutableState mutableState2) {
        this.model = componentModel;
        this.callback = function2;
        this.uiEventHandler = uiEventHandler;
        this.firstState = mutableState;
        this.clEventHandler = clEventHandler;
        this.secondState = mutableState2;
    }

    @Override
    public final Object invoke() {
        // The arguments go in the same order the constructor received them, so the first and
        // second states must not be swapped when building this object.
        return ComponentActions.onItemClick(this.model, this.callback, this.uiEventHandler, this.firstState, this.clEventHandler, this.secondState);
    }
}
