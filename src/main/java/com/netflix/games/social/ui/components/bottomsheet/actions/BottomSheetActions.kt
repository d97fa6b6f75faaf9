/*
 * Holds the state of up to two bottom sheet actions, a primary and a secondary, as one immutable
 * value, each with its own enabled, in-progress and success flags and an optional callback.
 */
package com.netflix.games.social.ui.components.bottomsheet.actions

import com.netflix.hawkins.consumer.component.action.PrimaryAction
import com.netflix.hawkins.consumer.component.action.SecondaryAction

/**
 * By default neither action is set, and both are enabled, idle and not successful; only the
 * secondary action has a visibility flag.
 */
data class BottomSheetActions(
    val primaryAction: PrimaryAction? = null,
    val primaryActionEnabled: Boolean = true,
    val primaryActionInProgress: Boolean = false,
    val primaryActionSuccess: Boolean = false,
    val primaryActionActionAfterSuccess: (() -> Unit)? = null,
    val secondaryAction: SecondaryAction? = null,
    val secondaryActionEnabled: Boolean = true,
    val secondaryActionInProgress: Boolean = false,
    val secondaryActionSuccess: Boolean = false,
    val secondaryActionActionAfterSuccess: (() -> Unit)? = null,
    val secondaryActionVisible: Boolean = true
)
