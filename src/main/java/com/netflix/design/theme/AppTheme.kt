/*
 * Provides a Hawkins theme to everything composed inside it through LocalTheme, and also passes
 * the theme to content directly.
 */
package com.netflix.design.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.netflix.hawkins.consumer.tokens.LocalTheme
import com.netflix.hawkins.consumer.tokens.Theme

/** The SDK screens' theme: the Hawkins theme the tokens resolve against (dark), handed to [content]. */
@Composable
fun AppTheme(theme: Theme = Theme.Dark, content: @Composable (Theme) -> Unit) {
    // Content below reads this theme from LocalTheme.current until a nested provider overrides it.
    CompositionLocalProvider(LocalTheme provides theme) {
        content(theme)
    }
}
