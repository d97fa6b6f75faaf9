package com.netflix.hawkins.consumer.component.input

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Inner paddings of an input field for each [InputSize]. */
data class InputSpacing(
    val smallHorizontalPadding: Dp = 12.dp,
    val standardHorizontalPadding: Dp = 16.dp,
    val smallVerticalPadding: Dp = 4.dp,
    val standardVerticalPadding: Dp = 8.dp,
)
