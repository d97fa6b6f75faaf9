package com.netflix.mediaclient.util

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/** These paddings with [top] more at the top. */
fun PaddingValues.addPadding(top: Dp): PaddingValues = PaddingValues.Absolute(
    left = calculateLeftPadding(LayoutDirection.Ltr),
    top = calculateTopPadding() + top,
    right = calculateRightPadding(LayoutDirection.Ltr),
    bottom = calculateBottomPadding(),
)
