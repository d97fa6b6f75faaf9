package com.netflix.games.social.ui.components.bottomsheet.buttons

import com.netflix.games.social.ui.components.bottomsheet.actions.BottomSheetActions
import com.netflix.hawkins.consumer.component.action.PrimaryAction
import com.netflix.hawkins.consumer.component.action.SecondaryAction

/** What [SocialsBottomSheetButtons] draws: the two buttons, whether each is busy or enabled, and whether the second shows. */
data class SocialsBottomSheetButtonsState(
    val primaryAction: PrimaryAction?,
    val secondaryAction: SecondaryAction? = null,
    val showSecondary: Boolean = true,
    val primaryLoading: Boolean = false,
    val primaryEnabled: Boolean = true,
    val primaryFocused: Boolean = false,
    val primaryClickLogger: (() -> Unit)? = null,
    val secondaryLoading: Boolean = false,
    val secondaryEnabled: Boolean = true,
    val secondaryFocused: Boolean = false,
    val secondaryClickLogger: (() -> Unit)? = null,
)

/** The buttons of a sheet's [BottomSheetActions]. */
fun BottomSheetActions.toButtonsState(): SocialsBottomSheetButtonsState = SocialsBottomSheetButtonsState(
    primaryAction = primaryAction,
    secondaryAction = secondaryAction,
    showSecondary = secondaryActionVisible,
    primaryLoading = primaryActionInProgress,
    primaryEnabled = primaryActionEnabled,
    secondaryLoading = secondaryActionInProgress,
    secondaryEnabled = secondaryActionEnabled,
)
