package com.netflix.games.social.ui.components.bottomsheet.actions

import com.netflix.hawkins.consumer.component.action.PrimaryAction
import com.netflix.hawkins.consumer.component.action.SecondaryAction

/** The block sheet's form of [BottomSheetActions]: [showSecondaryAction] is whether Cancel shows. */
fun SheetActions(
    primaryAction: PrimaryAction?,
    primaryActionEnabled: Boolean,
    primaryActionInProgress: Boolean,
    primaryActionSuccess: Boolean,
    primaryActionActionAfterSuccess: (() -> Unit)?,
    secondaryAction: SecondaryAction?,
    secondaryActionEnabled: Boolean,
    showSecondaryAction: Boolean = true,
): BottomSheetActions = SheetButtons(
    primaryAction,
    primaryActionEnabled,
    primaryActionInProgress,
    primaryActionSuccess,
    primaryActionActionAfterSuccess,
    secondaryAction,
    secondaryActionEnabled,
    showSecondaryButton = showSecondaryAction,
)

/** The report and relationship sheets' form of [BottomSheetActions]: [showSecondaryButton] is whether the second button shows. */
fun SheetButtons(
    primaryAction: PrimaryAction?,
    primaryActionEnabled: Boolean,
    primaryActionInProgress: Boolean,
    primaryActionSuccess: Boolean,
    primaryActionActionAfterSuccess: (() -> Unit)?,
    secondaryAction: SecondaryAction?,
    secondaryActionEnabled: Boolean,
    secondaryActionInProgress: Boolean = false,
    secondaryActionSuccess: Boolean = false,
    secondaryActionActionAfterSuccess: (() -> Unit)? = null,
    showSecondaryButton: Boolean = true,
): BottomSheetActions = BottomSheetActions(
    primaryAction,
    primaryActionEnabled,
    primaryActionInProgress,
    primaryActionSuccess,
    primaryActionActionAfterSuccess,
    secondaryAction,
    secondaryActionEnabled,
    secondaryActionInProgress,
    secondaryActionSuccess,
    secondaryActionActionAfterSuccess,
    showSecondaryButton,
)
