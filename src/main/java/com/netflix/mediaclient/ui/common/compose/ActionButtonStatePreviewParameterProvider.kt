/*
 * Supplies sample states for Compose previews of ActionButton, with one preview for each value.
 * Each State pairs isSuccess and isLoading flags with an ActionButtonProperties. The values cover
 * a default case, three success cases and three loading cases, and each case changes at most one
 * property flag.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

/**
 * Private, so only this file can use it. Its type argument is the file's own State data class, not
 * the Compose runtime State.
 */
private class ActionButtonStatePreviewParameterProvider : PreviewParameterProvider<State> {
    /**
     * The getter body runs on every read, so each access builds a fresh sequence of the seven
     * states.
     */
    override val values: Sequence<State>
        get() = sequenceOf(
            // Default state
            State(
                isSuccess = false,
                isLoading = false,
                properties = ActionButtonProperties()
            ),
            // Success state
            State(
                isSuccess = true,
                isLoading = false,
                properties = ActionButtonProperties()
            ),
            State(
                isSuccess = true,
                isLoading = false,
                properties = ActionButtonProperties(
                    invisibleWhenShowingLoading = true
                )
            ),
            State(
                isSuccess = true,
                isLoading = false,
                properties = ActionButtonProperties(
                    hideTextWhenShowingLoading = true
                )
            ),
            // Loading state
            State(
                isSuccess = false,
                isLoading = true,
                properties = ActionButtonProperties()
            ),

            State(
                isSuccess = false,
                isLoading = true,
                properties = ActionButtonProperties(
                    invisibleWhenShowingSuccess = true
                )
            ),

            State(
                isSuccess = false,
                isLoading = true,
                properties = ActionButtonProperties(
                    hideTextWhenShowingSuccess = true
                )
            ),
        )
}

/** One previewed state of [ActionButton]. */
private data class State(
    val isSuccess: Boolean,
    val isLoading: Boolean,
    val properties: ActionButtonProperties,
)
