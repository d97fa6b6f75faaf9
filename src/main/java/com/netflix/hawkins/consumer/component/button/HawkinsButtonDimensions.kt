package com.netflix.hawkins.consumer.component.button

import androidx.compose.ui.unit.Dp

/**
 * Internal: built and read by HawkinsButton.kt only.
 */
internal data class HawkinsButtonDimensions(
    val spaceHorizontal: Dp,
    val spaceTopSmall: Dp,
    val spaceBottomSmall: Dp,
    val spaceTop: Dp,
    val spaceBottom: Dp,
    val spaceTopLarge: Dp,
    val spaceBottomLarge: Dp,
    val spaceBetweenIconText: Dp,
    val borderRadius: Dp,
)
