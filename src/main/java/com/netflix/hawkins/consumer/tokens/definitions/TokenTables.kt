/*
 * Holds the tables that hawkinsButtonTokens reads: button colours as dark and light ARGB pairs,
 * button radii, border width and padding as floats, plus a field typography table. Each enum
 * implements one token interface, so its entries go straight to resolve(theme), value.dp or
 * toTextStyle.
 */
package com.netflix.hawkins.consumer.tokens.definitions

import com.netflix.hawkins.consumer.tokens.TokenColor
import com.netflix.hawkins.consumer.tokens.TokenColorValue
import com.netflix.hawkins.consumer.tokens.TokenDimension
import com.netflix.hawkins.consumer.tokens.TokenDimensionValue
import com.netflix.hawkins.consumer.tokens.TokenTypography
import com.netflix.hawkins.consumer.tokens.TokenTypographyValue

// Token tables: each entry carries its dark and light colour, its type style or its size.
enum class ColorToken(override val darkArgb: Long, override val lightArgb: Long) : TokenColorValue {
    /**
     * SurfaceInput's dark value is opaque black rather than the 0xFF141414 that most background
     * entries in the tokens tables use.
     */
    BorderDefault(0xFF404040, 0xFFD6D6D6),
    BorderDisabled(0xFF808080, 0xFF9E9E9E),
    BorderError(0xFFE50914, 0xFFB00710),
    BorderFocused(0xFF404040, 0xFFD6D6D6),
    BorderSuccess(0xFF46D369, 0xFF1E7B34),
    BorderWarning(0xFFF5C518, 0xFF8A6D00),
    LabelDisabled(0xFF808080, 0xFF9E9E9E),
    SurfaceInput(0xFF000000, 0xFFFFFFFF),
    TextDisabled(0xFF808080, 0xFF9E9E9E),
    TextError(0xFFE50914, 0xFFB00710),
    TextInfo(0xFFB3B3B3, 0xFF595959),
    TextNote(0xFFB3B3B3, 0xFF595959),
    TextPrimary(0xFFFFFFFF, 0xFF000000),
    TextSecondary(0xFFB3B3B3, 0xFF595959),
    TextSuccess(0xFF46D369, 0xFF1E7B34),
    TextWarning(0xFFF5C518, 0xFF8A6D00),
}

/**
 * hawkinsButtonTokens resolves these entries one by one, so renaming an entry breaks that function
 * at compile time.
 */
enum class Colors(override val darkArgb: Long, override val lightArgb: Long) : TokenColorValue {
    /**
     * The brand border and container hold one value in both modes, so brand buttons keep their
     * colour across themes.
     */
    ButtonBrandBorder(0xFFE50914, 0xFFE50914),
    ButtonBrandContainer(0xFFE50914, 0xFFE50914),
    ButtonBrandDisabledBorder(0xFF4D4D4D, 0xFFBFBFBF),
    ButtonBrandDisabledContainer(0xFF5C0A0E, 0xFFF2B5B8),
    ButtonBrandDisabledContent(0xFF808080, 0xFF9E9E9E),
    ButtonBrandRipple(0x33FFFFFF, 0x33FFFFFF),
    ButtonPrimaryContainer(0xFFFFFFFF, 0xFF000000),
    ButtonPrimaryContent(0xFF000000, 0xFFFFFFFF),
    ButtonPrimaryDisabledContainer(0xFF333333, 0xFFE6E6E6),
    ButtonPrimaryDisabledContent(0xFF808080, 0xFF9E9E9E),
    ButtonPrimaryRipple(0x33000000, 0x33FFFFFF),
    ButtonSecondaryContainer(0x666D6D6D, 0x336D6D6D),
    ButtonSecondaryContent(0xFFFFFFFF, 0xFF000000),
    ButtonSecondaryDisabledContainer(0x33333333, 0x1A000000),
    ButtonSecondaryDisabledContent(0xFF808080, 0xFF9E9E9E),
    ButtonSecondaryRipple(0x33FFFFFF, 0x33000000),
    ButtonSupplementalBorder(0xFFFFFFFF, 0xFF000000),
    ButtonSupplementalBrandContent(0xFFFFFFFF, 0xFF000000),
    /**
     * The supplemental and tertiary containers are all-zero ARGB, fully transparent in both modes,
     * so only their border and content show.
     */
    ButtonSupplementalContainer(0x00000000, 0x00000000),
    ButtonSupplementalDisabledBorder(0xFF4D4D4D, 0xFFBFBFBF),
    ButtonSupplementalDisabledContainer(0x00000000, 0x00000000),
    ButtonSupplementalDisabledContent(0xFF808080, 0xFF9E9E9E),
    ButtonSupplementalRipple(0x33FFFFFF, 0x33000000),
    ButtonTertiaryContainer(0x00000000, 0x00000000),
    ButtonTertiaryContent(0xFFFFFFFF, 0xFF000000),
    ButtonTertiaryDisabledContent(0xFF808080, 0xFF9E9E9E),
    ButtonTertiaryRipple(0x33FFFFFF, 0x33000000),
}

/**
 * hawkinsButtonTokens turns these into dp; small and standard radius are both 4.0f, so those two
 * button sizes share a corner radius.
 */
enum class Dimensions(override val value: Float) : TokenDimensionValue {
    ButtonBorderWidth(1.0f),
    ButtonCornerRadiusLarge(6.0f),
    ButtonCornerRadiusSmall(4.0f),
    ButtonCornerRadiusStandard(4.0f),
    ButtonPaddingLarge(12.0f),
    ButtonPaddingSmall(4.0f),
    ButtonPaddingStandard(8.0f),
}

enum class TypographyToken(override val sizeSp: Int, override val weight: Int) : TokenTypographyValue {
    Input(16, 400),
    LabelFloating(14, 500),
    LabelResting(14, 500),
    Supporting(12, 400),
}
