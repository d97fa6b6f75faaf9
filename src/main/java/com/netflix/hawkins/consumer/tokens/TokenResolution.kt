package com.netflix.hawkins.consumer.tokens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.netflix.hawkins.consumer.tokens.locals.TokenResolver

/** The theme tokens resolve against when a component is given none (the dark holder of [TokenResolver]). */
val LocalTheme: ProvidableCompositionLocal<Theme>
    get() = TokenResolver.theme()

/** Colour mode of the surface the content draws on. */
val LocalHawkinsColorMode: ProvidableCompositionLocal<HawkinsColorMode> =
    compositionLocalOf { HawkinsColorMode.Dark }

/** The colour of [token] in [theme]; plain, so it can run inside `remember {}`. */
fun resolveColor(token: TokenColorValue, theme: Theme): Color = token.resolve(theme)

/** The colour of [token] in the theme of [LocalTheme]. */
@Composable
fun resolveColor(token: TokenColorValue): Color = token.resolve(LocalTheme.current)

/** The colour of this token in the theme of [LocalTheme]. */
@Composable
fun TokenColorValue.resolve(): Color = resolve(LocalTheme.current)

/** The text style of a type token. */
fun textStyleOf(token: TokenTypographyValue): TextStyle = token.toTextStyle()
