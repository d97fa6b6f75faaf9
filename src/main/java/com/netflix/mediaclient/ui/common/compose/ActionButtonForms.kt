package com.netflix.mediaclient.ui.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType

/**
 * [ActionButton] as the sign-in screens call it: the button's test tag named [testTag].
 */
@Composable
fun ActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    type: HawkinsButtonType = HawkinsButtonType.Primary,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    properties: ActionButtonProperties = ActionButtonProperties(),
    testTag: String,
) = ActionButton(
    text = text,
    onClick = onClick,
    modifier = modifier,
    type = type,
    enabled = enabled,
    isLoading = isLoading,
    properties = properties,
    testTagButton = testTag,
)

/** Properties of a button that shows its loading indicator in place of its words while loading. */
fun ActionButtonProperties(showLoadingIndicator: Boolean): ActionButtonProperties =
    ActionButtonProperties(hideTextWhenShowingLoading = showLoadingIndicator)
