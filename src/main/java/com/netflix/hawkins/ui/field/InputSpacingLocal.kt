/*
 * Shares one InputSpacing down the composition: ProvideInputSpacing sets it for its content, and
 * reads with no provider above get InputSpacing().
 */
package com.netflix.hawkins.ui.field

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import com.netflix.hawkins.consumer.component.input.InputSpacing

/** The paddings of the input field being composed. */
val LocalInputSpacing = staticCompositionLocalOf { InputSpacing() }

/**
 * This is a static local, so a new value recomposes all of content, not only the readers.
 */
@Composable
fun ProvideInputSpacing(spacing: InputSpacing, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalInputSpacing provides spacing, content = content)
}
