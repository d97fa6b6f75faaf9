package com.netflix.hawkins.consumer.component.button

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.icons.HawkinsIcon

/**
 * [HawkinsButton] with an [icon] before its words ([text]), as the invite row calls it. The
 * button's label takes all the width it is offered, so the button is measured at its content's
 * width (in a row, the first button would otherwise take the row and leave the next none).
 */
@Suppress("DEPRECATION")
@Composable
fun HawkinsButton(
    type: HawkinsButtonType,
    onClick: () -> Unit,
    icon: HawkinsIcon,
    text: String,
    modifier: Modifier = Modifier,
    size: HawkinsButtonSize = HawkinsButtonSize.Standard,
    enabled: Boolean = true,
): Unit = HawkinsButton(type, text, onClick, icon, modifier.width(IntrinsicSize.Max), size = size, enabled = enabled)

/** [HawkinsIconButton] as the suggested friend row calls it: [text] is what it says to a screen reader. */
@Composable
fun HawkinsIconButton(
    type: HawkinsButtonType,
    onClick: () -> Unit,
    icon: HawkinsIcon,
    text: String,
    modifier: Modifier = Modifier,
    size: HawkinsButtonSize = HawkinsButtonSize.Standard,
    enabled: Boolean = true,
): Unit = HawkinsIconButton(type, onClick, icon, contentDescription = text, modifier = modifier, size = size, enabled = enabled)
