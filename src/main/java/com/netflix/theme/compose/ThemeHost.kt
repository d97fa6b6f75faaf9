package com.netflix.theme.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.netflix.hawkins.consumer.component.local.LocalValues
import com.netflix.hawkins.consumer.component.local.ThemedColor
import com.netflix.hawkins.consumer.tokens.DesignTokens
import com.netflix.hawkins.consumer.tokens.Theme

/**
 * A utility composable to host a Hawkins theme.
 *
 * Hosts the provided [content] in a Hawkins themed context, in [dark] or light mode.
 * This method uses the defined Hawkins Design Tokens to initialize the Material 3 theme.
 *
 * @param dark A boolean indicating whether to use dark mode styles or not.
 * @param content A composable lambda that will be invoked with the [Theme] enum.
 */
@Composable
fun ThemeHost(
    dark: Boolean = true,
    content: @Composable (Theme) -> Unit,
) {
    // Dark is the default; any false value selects Light, so only these two themes ever reach the
    // tokens and the content.
    val theme = when {
        dark -> Theme.Dark
        else -> Theme.Light
    }

    // Resolved once and passed for two color roles each, so background and surface always share a
    // color for the chosen theme.
    val background = DesignTokens.Colors.backgroundLevel0.resolve(theme)
    val onBackground = DesignTokens.Colors.onBackground.resolve(theme)

    // Material color scheme; only primary, onPrimary, secondary, onSecondary, surface and onSurface
    // come from the Hawkins tokens, every other role keeps its default.
    val colors = darkColorScheme(
        primary = background,
        onPrimary = onBackground,
        secondary = DesignTokens.Colors.inverseBackground.resolve(theme),
        onSecondary = DesignTokens.Colors.onInverseBackground.resolve(theme),
        surface = background,
        onSurface = onBackground,
    )

    // Every type style is taken from Hawkins type tokens, so no Material default style is left in
    // this typography.
    val typography = Typography(
        displaySmall = DesignTokens.TypeStyles.displayMedium.toTextStyle(),
        displayMedium = DesignTokens.TypeStyles.displayMedium.toTextStyle(),
        displayLarge = DesignTokens.TypeStyles.displayLarge.toTextStyle(),
        headlineSmall = DesignTokens.TypeStyles.headlineMedium.toTextStyle(),
        headlineMedium = DesignTokens.TypeStyles.headlineMedium.toTextStyle(),
        headlineLarge = DesignTokens.TypeStyles.headlineLarge.toTextStyle(),
        titleLarge = DesignTokens.TypeStyles.titleLarge.toTextStyle(),
        titleSmall = DesignTokens.TypeStyles.titleMedium.toTextStyle(),
        titleMedium = DesignTokens.TypeStyles.titleMedium.toTextStyle(),
        bodyLarge = DesignTokens.TypeStyles.bodyLarge.toTextStyle(),
        bodyMedium = DesignTokens.TypeStyles.bodyMedium.toTextStyle(),
        bodySmall = DesignTokens.TypeStyles.bodySmall.toTextStyle(),
        labelLarge = DesignTokens.TypeStyles.labelLarge.toTextStyle(),
        labelMedium = DesignTokens.TypeStyles.labelMedium.toTextStyle(),
        labelSmall = DesignTokens.TypeStyles.labelMedium.toTextStyle(),
    )

    // The theme scopes only the lambda below, so the Hawkins color scheme and typography apply to
    // the hosted content and nowhere else.
    MaterialTheme(
        colorScheme = colors,
        typography = typography,
    ) {
        ThemedContent(theme = theme, content = content)
    }
}

/**
 * Calls the content with the same Theme used for the Material setup, so the hosted code can
 * resolve tokens in the matching mode.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ThemedContent(
    theme: Theme,
    content: @Composable (Theme) -> Unit,
) {
    // Pairs the current theme with the default shadow color token for the local provided below.
    val metrics = ThemedColor(theme, DesignTokens.Colors.shadowDefault)

    // Provides the themed color to a Material composition local for the hosted content.
    CompositionLocalProvider(
        LocalRippleConfiguration provides LocalValues.from(metrics),
    ) {
        content(theme)
    }
}
