/*
 * Starts from the default button tokens and swaps in content colours, dimensions or typographies.
 * colors() only packs nullable choices into a ButtonContentColors. style() then reads
 * hawkinsButtonTokens() for the current theme, overwrites the enabled and disabled foregrounds
 * where a choice was given, and keeps every border and surface colour. toColor() resolves a token
 * in the current theme.
 */
package com.netflix.hawkins.consumer.tokens.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.TokenColorValue
import com.netflix.hawkins.consumer.tokens.button.TokenResolver
import com.netflix.hawkins.consumer.tokens.button.hawkinsButtonTokens
import com.netflix.hawkins.consumer.tokens.resolve

/** The colour of this token in the current theme. */
@Composable
fun TokenColorValue.toColor(): Color = resolve()

/**
 * A button's content colours per state; null keeps the button tokens' own colour. The button
 * tokens hold one content colour for every enabled state, so [pressed], [hovered] and [focused]
 * count only where [content] is null.
 */
class ButtonContentColors(
    val content: Color?,
    val pressed: Color?,
    val hovered: Color?,
    val focused: Color?,
    val disabled: Color?,
)

/** Builds button tokens from the Hawkins defaults with some parts replaced. */
object ButtonDefaults {
    // Takes its arguments in the order ButtonContentColors declares them. Called with none, it
    // yields all nulls, and style then keeps every default foreground.
    fun colors(
        contentColor: Color? = null,
        pressedContentColor: Color? = null,
        hoveredContentColor: Color? = null,
        focusedContentColor: Color? = null,
        disabledContentColor: Color? = null,
    ): ButtonContentColors = ButtonContentColors(
        contentColor, pressedContentColor, hoveredContentColor, focusedContentColor, disabledContentColor,
    )

    /** The default button tokens with [colors]' content colours and, where given, [dimensions] and [typographies]. */
    @Composable
    fun style(
        colors: ButtonContentColors,
        dimensions: TokenResolver.Button.Dimensions?,
        typographies: TokenResolver.Button.Typographies?,
    ): TokenResolver.Button {
        // The base tokens come from LocalTheme.current, so style must run inside a composition.
        val base = hawkinsButtonTokens()
        val c = base.colors
        // The first non-null value wins, in the order content, pressed, hovered, focused. For
        // example, with content null, pressed red and hovered blue, every enabled foreground
        // becomes red; with all four null, on stays null.
        val on = colors.content ?: colors.pressed ?: colors.hovered ?: colors.focused
        // fg keeps the base colour whenever on is null, and off does the same with the disabled
        // choice.
        fun fg(default: Color) = on ?: default
        fun off(default: Color) = colors.disabled ?: default
        // Only the foreground entries change; borders, surfaces and ripples pass through from
        // base, so a custom content colour sits on the default containers.
        val replaced = TokenResolver.Button.Colors(
            borderSupplemental = c.borderSupplemental,
            borderSupplementalDisabled = c.borderSupplementalDisabled,
            borderSupplementalPressed = c.borderSupplementalPressed,
            foregroundBrand = fg(c.foregroundBrand),
            foregroundBrandDisabled = off(c.foregroundBrandDisabled),
            foregroundPrimary = fg(c.foregroundPrimary),
            foregroundPrimaryDisabled = off(c.foregroundPrimaryDisabled),
            foregroundSecondary = fg(c.foregroundSecondary),
            foregroundSecondaryDisabled = off(c.foregroundSecondaryDisabled),
            foregroundSupplemental = fg(c.foregroundSupplemental),
            foregroundSupplementalDisabled = off(c.foregroundSupplementalDisabled),
            foregroundTertiary = fg(c.foregroundTertiary),
            foregroundTertiaryDisabled = off(c.foregroundTertiaryDisabled),
            surfaceBrand = c.surfaceBrand,
            surfaceBrandDisabled = c.surfaceBrandDisabled,
            surfaceBrandPressed = c.surfaceBrandPressed,
            surfaceBrandRipple = c.surfaceBrandRipple,
            surfacePrimary = c.surfacePrimary,
            surfacePrimaryDisabled = c.surfacePrimaryDisabled,
            surfacePrimaryPressed = c.surfacePrimaryPressed,
            surfacePrimaryRipple = c.surfacePrimaryRipple,
            surfaceSecondary = c.surfaceSecondary,
            surfaceSecondaryDisabled = c.surfaceSecondaryDisabled,
            surfaceSecondaryPressed = c.surfaceSecondaryPressed,
            surfaceSecondaryRipple = c.surfaceSecondaryRipple,
            surfaceSupplemental = c.surfaceSupplemental,
            surfaceSupplementalDisabled = c.surfaceSupplementalDisabled,
            surfaceSupplementalPressed = c.surfaceSupplementalPressed,
            surfaceSupplementalRipple = c.surfaceSupplementalRipple,
            surfaceTertiary = c.surfaceTertiary,
            surfaceTertiaryPressed = c.surfaceTertiaryPressed,
            surfaceTertiaryRipple = c.surfaceTertiaryRipple,
        )
        // A given dimensions or typographies object replaces the base one as a whole, with no
        // field-by-field merge.
        return TokenResolver.Button(replaced, dimensions ?: base.dimensions, typographies ?: base.typographies)
    }
}
