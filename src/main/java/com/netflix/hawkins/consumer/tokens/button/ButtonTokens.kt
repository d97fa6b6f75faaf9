/*
 * Builds one complete TokenResolver.Button for a theme from the definitions tables. Every colour
 * is resolved once against that theme, the Dimensions floats become dp, and three text styles are
 * shared by all variants. The theme defaults to LocalTheme.current, which is why the function is
 * @Composable. ButtonDefaults.style calls it without a theme and then rebuilds parts of the
 * result, and each call constructs a new Button from scratch.
 */
package com.netflix.hawkins.consumer.tokens.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.LocalTheme
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.TokenTypography
import com.netflix.hawkins.consumer.tokens.definitions.Colors
import com.netflix.hawkins.consumer.tokens.definitions.Dimensions

/** The button tokens of [theme]: the same colour and size tokens the icon button reads. */
@Composable
fun hawkinsButtonTokens(theme: Theme = LocalTheme.current): TokenResolver.Button {
    // A local shorthand that pins every lookup below to one theme. It accepts only the definitions
    // Colors enum, so a token from another table must be added there before it can be wired in
    // here.
    fun c(token: Colors) = token.resolve(theme)
    val colors = TokenResolver.Button.Colors(
        borderSupplemental = c(Colors.ButtonSupplementalBorder),
        borderSupplementalDisabled = c(Colors.ButtonSupplementalDisabledBorder),
        borderSupplementalPressed = c(Colors.ButtonSupplementalBorder),
        foregroundBrand = c(Colors.ButtonSupplementalBrandContent),
        foregroundBrandDisabled = c(Colors.ButtonBrandDisabledContent),
        foregroundPrimary = c(Colors.ButtonPrimaryContent),
        foregroundPrimaryDisabled = c(Colors.ButtonPrimaryDisabledContent),
        foregroundSecondary = c(Colors.ButtonSecondaryContent),
        foregroundSecondaryDisabled = c(Colors.ButtonSecondaryDisabledContent),
        foregroundSupplemental = c(Colors.ButtonSupplementalBrandContent),
        foregroundSupplementalDisabled = c(Colors.ButtonSupplementalDisabledContent),
        foregroundTertiary = c(Colors.ButtonTertiaryContent),
        foregroundTertiaryDisabled = c(Colors.ButtonTertiaryDisabledContent),
        surfaceBrand = c(Colors.ButtonBrandContainer),
        surfaceBrandDisabled = c(Colors.ButtonBrandDisabledContainer),
        surfaceBrandPressed = c(Colors.ButtonBrandContainer),
        surfaceBrandRipple = c(Colors.ButtonBrandRipple),
        surfacePrimary = c(Colors.ButtonPrimaryContainer),
        surfacePrimaryDisabled = c(Colors.ButtonPrimaryDisabledContainer),
        surfacePrimaryPressed = c(Colors.ButtonPrimaryContainer),
        surfacePrimaryRipple = c(Colors.ButtonPrimaryRipple),
        surfaceSecondary = c(Colors.ButtonSecondaryContainer),
        surfaceSecondaryDisabled = c(Colors.ButtonSecondaryDisabledContainer),
        surfaceSecondaryPressed = c(Colors.ButtonSecondaryContainer),
        surfaceSecondaryRipple = c(Colors.ButtonSecondaryRipple),
        surfaceSupplemental = c(Colors.ButtonSupplementalContainer),
        surfaceSupplementalDisabled = c(Colors.ButtonSupplementalDisabledContainer),
        surfaceSupplementalPressed = c(Colors.ButtonSupplementalContainer),
        surfaceSupplementalRipple = c(Colors.ButtonSupplementalRipple),
        surfaceTertiary = c(Colors.ButtonTertiaryContainer),
        surfaceTertiaryPressed = c(Colors.ButtonTertiaryContainer),
        surfaceTertiaryRipple = c(Colors.ButtonTertiaryRipple),
    )
    // Radii, border width and vertical padding come from Dimensions; for example,
    // ButtonPaddingLarge at 12.0f gives spaceTopLarge and spaceBottomLarge of 12.dp. The
    // horizontal spaces and the icon-to-text gap are literals, so editing Dimensions never moves
    // them.
    val dimensions = TokenResolver.Button.Dimensions(
        borderRadius = Dimensions.ButtonCornerRadiusStandard.value.dp,
        borderRadiusLarge = Dimensions.ButtonCornerRadiusLarge.value.dp,
        borderRadiusSmall = Dimensions.ButtonCornerRadiusSmall.value.dp,
        borderWidth = Dimensions.ButtonBorderWidth.value.dp,
        spaceBetweenIconText = 8.dp,
        spaceBottom = Dimensions.ButtonPaddingStandard.value.dp,
        spaceBottomLarge = Dimensions.ButtonPaddingLarge.value.dp,
        spaceBottomSmall = Dimensions.ButtonPaddingSmall.value.dp,
        spaceHorizontal = 16.dp,
        spaceHorizontalLarge = 20.dp,
        spaceHorizontalSmall = 12.dp,
        spaceTop = Dimensions.ButtonPaddingStandard.value.dp,
        spaceTopLarge = Dimensions.ButtonPaddingLarge.value.dp,
        spaceTopSmall = Dimensions.ButtonPaddingSmall.value.dp,
    )
    // The three styles differ only in their first argument (14, 16, 18). Every variant maps its
    // small, standard and large text to these same three, so all variants look alike at each size.
    val small = TokenTypography(14, 500).toTextStyle()
    val standard = TokenTypography(16, 500).toTextStyle()
    val large = TokenTypography(18, 500).toTextStyle()
    val typographies = TokenResolver.Button.Typographies(
        text = standard, textBrand = standard, textBrandLarge = large, textBrandSmall = small,
        textLarge = large, textPrimary = standard, textPrimaryLarge = large, textPrimarySmall = small,
        textSecondary = standard, textSecondaryLarge = large, textSecondarySmall = small, textSmall = small,
        textSupplemental = standard, textSupplementalLarge = large, textSupplementalSmall = small,
        textTertiary = standard, textTertiaryLarge = large, textTertiarySmall = small,
    )
    // Passes the three parts in the constructor order colours, dimensions, typographies, the same
    // order ButtonDefaults.style uses.
    return TokenResolver.Button(colors, dimensions, typographies)
}
