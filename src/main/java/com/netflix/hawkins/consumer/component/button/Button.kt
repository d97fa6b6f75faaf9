package com.netflix.hawkins.consumer.component.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A Hawkins button of [type] with the words [text]. */
@Composable
fun Button(
    type: HawkinsButtonType,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) = HawkinsButton(type = type, text = text, onClick = onClick, modifier = modifier, enabled = enabled)
