package com.netflix.mediaclient.ui.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType

// The action button and its properties as the account transfer screens call them.

/**
 * [ActionButton] as the confirmation dialog calls it: [label] on the button, [isLoadingCompleted]
 * its success (after which [onLoadCompleted] runs), [actionButtonId] its test tag.
 */
@Composable
fun ActionButton(
    type: HawkinsButtonType,
    label: String,
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    isLoadingCompleted: Boolean,
    actionButtonProperties: ActionButtonProperties,
    actionButtonId: String,
    onLoadCompleted: () -> Unit,
) = ActionButton(
    text = label,
    onClick = onClick,
    modifier = modifier,
    type = type,
    enabled = enabled,
    isSuccess = isLoadingCompleted,
    isLoading = isLoading,
    properties = actionButtonProperties,
    testTagButton = actionButtonId,
    onSuccessEnded = onLoadCompleted,
)

/**
 * [ActionButton] as the merge screen calls it: [buttonText] on the button, [confirmed] its
 * success (after which [onDismiss] runs), [testTag] its test tag.
 */
@Composable
fun ActionButton(
    buttonText: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    buttonType: HawkinsButtonType,
    enabled: Boolean,
    loading: Boolean,
    confirmed: Boolean,
    properties: ActionButtonProperties,
    testTag: String,
    onDismiss: () -> Unit,
) = ActionButton(
    text = buttonText,
    onClick = onClick,
    modifier = modifier,
    type = buttonType,
    enabled = enabled,
    isSuccess = confirmed,
    isLoading = loading,
    properties = properties,
    testTagButton = testTag,
    onSuccessEnded = onDismiss,
)
