package com.netflix.hawkins.consumer.tokens.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.LocalTheme
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.TokenColorValue

/** The theme package's name for resolving a colour token in the current theme. */
@Composable
fun resolveColor(token: TokenColorValue): Color = com.netflix.hawkins.consumer.tokens.resolveColor(token)

/** The theme package's name for resolving a colour token in [theme]. */
fun resolveColor(token: TokenColorValue, theme: Theme): Color = com.netflix.hawkins.consumer.tokens.resolveColor(token, theme)

/** The theme package's name for the theme tokens resolve against ([LocalTheme]). */
val LocalHawkinsTheme: ProvidableCompositionLocal<Theme>
    get() = LocalTheme
