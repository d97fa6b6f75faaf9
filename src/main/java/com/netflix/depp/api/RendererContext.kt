package com.netflix.depp.api

import com.netflix.mediaclient.Log

/**
 * A class that declares the renderer context, which includes the following:
 * - [isInspectionMode] - a flag to indicate if the renderer is being used in an inspection mode. By default,
 *   this will be `false`.
 * - [onUserInteraction] - a lambda that is called to handle user interactions. By default, unhandled interactions are logged.
 * - [onSystemEvent] - a lambda that is called to handle system events, which are events that are not triggered by user interaction.
 *   By default, unhandled events are logged.
 */
data class RendererContext(
    val isInspectionMode: Boolean = false,
    val onUserInteraction: (UiEvent<*, CompositeModel<*>, UiEvent.UserInteraction>) -> Unit = { Log.log("Pinot", message = "Unhandled User Interaction: $it") },
    val onSystemEvent: suspend (UiEvent<*, CompositeModel<*>, UiEvent.SystemEvent>) -> Unit = { Log.log("Pinot", message = "Unhandled System Event: $it") },
) {
    /** Whether the page is drawn for inspection (a preview), as a page's cells read it. */
    val isRight: Boolean get() = isInspectionMode
}
