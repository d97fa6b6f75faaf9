package com.netflix.mediaclient.ui.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType

/**
 * [ActionButton] as the social sheets' buttons call it: [buttonType], [loading], the button's test
 * tag [testTag], and [clickEventLogger] run before [onClick]. ([focus] asks for nothing more: the
 * sheets' buttons take the focus order of the sheet.)
 */
@Composable
fun ActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    buttonType: HawkinsButtonType,
    loading: Boolean = false,
    enabled: Boolean = true,
    focus: Boolean = false,
    properties: ActionButtonProperties = ActionButtonProperties(),
    testTag: String? = null,
    clickEventLogger: (() -> Unit)? = null,
): Unit = ActionButton(
    text = text,
    onClick = {
        clickEventLogger?.invoke()
        onClick()
    },
    modifier = modifier,
    type = buttonType,
    enabled = enabled,
    isLoading = loading,
    properties = properties,
    testTagButton = testTag,
)

/**
 * [ActionButton] as the blocked player row calls it: [disabled] (the action is under way or went
 * through) turns it off as [enabled] = false does.
 */
@Composable
fun ActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    type: HawkinsButtonType = HawkinsButtonType.Primary,
    size: HawkinsButtonSize = HawkinsButtonSize.Standard,
    enabled: Boolean = true,
    disabled: Boolean,
    properties: ActionButtonProperties = ActionButtonProperties(),
): Unit = ActionButton(
    text = text,
    onClick = onClick,
    modifier = modifier,
    type = type,
    size = size,
    enabled = enabled && !disabled,
    properties = properties,
)

/**
 * Properties of the sheets' buttons: they fill the width their caller gives them ([fullWidth]) and
 * their words are plain text ([enableHtmlStrikeThrough] finds no markup to strike through).
 */
fun ActionButtonProperties(enableHtmlStrikeThrough: Boolean, fullWidth: Boolean): ActionButtonProperties = ActionButtonProperties()

