package com.netflix.hawkins.consumer.component.button

import android.annotation.SuppressLint
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.loading.HawkinsLoadingIndicator
import com.netflix.hawkins.consumer.component.loading.HawkinsLoadingIndicatorStyle
import com.netflix.hawkins.consumer.component.ripple.HawkinsRipple
import com.netflix.hawkins.consumer.component.ripple.toRippleConfiguration
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsColorMode
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.compose.ComponentTokens
import com.netflix.hawkins.consumer.tokens.compose.LocalHawkinsColorMode
import com.netflix.hawkins.consumer.tokens.compose.LocalHawkinsTheme
import com.netflix.hawkins.consumer.tokens.compose.hawkinsButtonTokens
import com.netflix.hawkins.consumer.tokens.compose.resolveText
import kotlin.Deprecated

/**
 * [HawkinsButton]
 *
 * A button that takes a [HawkinsButtonType] to pick its colors from the
 * given button tokens.
 *
 * @param type The type of [HawkinsButton]
 * @param label The text shown in the button
 * @param onClick The callback invoked when this button is clicked
 * @param modifier [Modifier] for styling
 * @param tokens The button tokens to apply
 * @param size The size of [HawkinsButton] to apply
 * @param enabled Whether or not this button is enabled
 * @param loading Whether or not to show loading state for this button
 */
@Composable
fun HawkinsButton(
    type: HawkinsButtonType,
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    tokens: ComponentTokens.ButtonTokens = hawkinsButtonTokens(),
    size: HawkinsButtonSize = HawkinsButtonSize.Standard,
    enabled: Boolean = true,
    loading: Boolean = false
) {
    // This overload places no icons, so the label is centred.
    ButtonImpl(
        type,
        label,
        onClick,
        modifier,
        tokens,
        size,
        null,
        null,
        enabled,
        loading
    )
}

/**
 * This overload has no loading parameter, so the button never shows the spinner. It always uses
 * the default button tokens.
 */
@Deprecated("Use `HawkinsButton` with `iconBefore: HawkinsButtonAsset` parameter instead")
@Composable
fun HawkinsButton(
    type: HawkinsButtonType,
    label: String,
    onClick: () -> Unit,
    iconBefore: HawkinsIcon,
    modifier: Modifier = Modifier,
    theme: Theme = LocalHawkinsTheme.current,
    size: HawkinsButtonSize = HawkinsButtonSize.Standard,
    enabled: Boolean = true
) {
    // The legacy icon is wrapped as an asset and placed before the label. No icon is placed after
    // it.
    ButtonImpl(
        type,
        label,
        onClick,
        modifier,
        hawkinsButtonTokens(),
        size,
        HawkinsButtonAsset.Icon(iconBefore),
        null,
        enabled
    )
}

/**
 * Maps the type to its colours and ripple, the size to its text style, and adds a border only for
 * Supplemental.
 */
@Composable
private fun ButtonImpl(
    type: HawkinsButtonType,
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    tokens: ComponentTokens.ButtonTokens = hawkinsButtonTokens(),
    size: HawkinsButtonSize = HawkinsButtonSize.Standard,
    iconBefore: HawkinsButtonAsset? = null,
    iconAfter: HawkinsButtonAsset? = null,
    enabled: Boolean = true,
    loading: Boolean = false
) {
    val colors: ButtonColors
    val ripple: HawkinsRipple
    when (type) {
        HawkinsButtonType.Primary -> {
            colors = ButtonDefaults.buttonColors(
                containerColor = tokens.colors.primaryBackground,
                contentColor = tokens.colors.primaryForeground,
                disabledContainerColor = tokens.colors.primaryBackgroundDisabled,
                disabledContentColor = tokens.colors.primaryForegroundDisabled
            )
            ripple = HawkinsRipple(tokens.colors.primaryRipple)
        }
        HawkinsButtonType.Secondary -> {
            colors = ButtonDefaults.buttonColors(
                containerColor = tokens.colors.secondaryBackground,
                contentColor = tokens.colors.secondaryForeground,
                disabledContainerColor = tokens.colors.secondaryBackgroundDisabled,
                disabledContentColor = tokens.colors.secondaryForegroundDisabled
            )
            ripple = HawkinsRipple(tokens.colors.secondaryRipple)
        }
        HawkinsButtonType.Tertiary -> {
            colors = ButtonDefaults.buttonColors(
                containerColor = tokens.colors.tertiaryBackground,
                contentColor = tokens.colors.tertiaryForeground,
                disabledContainerColor = tokens.colors.tertiaryBackground,
                disabledContentColor = tokens.colors.tertiaryForegroundDisabled
            )
            ripple = HawkinsRipple(tokens.colors.tertiaryRipple)
        }
        HawkinsButtonType.Supplemental -> {
            colors = ButtonDefaults.buttonColors(
                containerColor = tokens.colors.supplementalBackground,
                contentColor = tokens.colors.supplementalForeground,
                disabledContainerColor = tokens.colors.supplementalBackgroundDisabled,
                disabledContentColor = tokens.colors.supplementalForegroundDisabled
            )
            ripple = HawkinsRipple(tokens.colors.supplementalRipple)
        }
        HawkinsButtonType.Brand -> {
            colors = ButtonDefaults.buttonColors(
                containerColor = tokens.colors.brandBackground,
                contentColor = tokens.colors.brandForeground,
                disabledContainerColor = tokens.colors.brandBackgroundDisabled,
                disabledContentColor = tokens.colors.brandForegroundDisabled
            )
            ripple = HawkinsRipple(tokens.colors.brandRipple)
        }
    }

    // only supplemental buttons are outlined
    val border = if (type == HawkinsButtonType.Supplemental) {
        // The border takes its disabled colour while loading, as the container does, because
        // Button is disabled then too.
        BorderStroke(
            tokens.dimensions.borderWidth,
            if (enabled && !loading) tokens.colors.supplementalBorder else tokens.colors.supplementalBorderDisabled
        )
    } else {
        null
    }

    // Each size has its own label typography from the same tokens.
    val textStyle = when (size) {
        HawkinsButtonSize.Small -> tokens.typography.labelSmall
        HawkinsButtonSize.Standard -> tokens.typography.labelStandard
        HawkinsButtonSize.Large -> tokens.typography.labelLarge
    }

    // Remembered so the pressed state and ripple carry over between recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val isBrand = type == HawkinsButtonType.Brand

    ButtonStyled(
        onClick = onClick,
        colors = colors,
        ripple = ripple,
        border = border,
        textStyle = textStyle,
        size = size,
        label = label,
        enabled = enabled,
        buttonStyle = HawkinsButtonStyle.Themed(tokens),
        interactionSource = interactionSource,
        modifier = modifier,
        iconBefore = iconBefore,
        iconAfter = iconAfter,
        loading = loading,
        isBrand = isBrand
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@SuppressLint("ComposeModifierReused")
@Composable
private fun ButtonStyled(
    onClick: () -> Unit,
    colors: ButtonColors,
    ripple: HawkinsRipple,
    border: BorderStroke?,
    textStyle: TextStyle,
    size: HawkinsButtonSize,
    label: String?,
    enabled: Boolean,
    buttonStyle: HawkinsButtonStyle,
    interactionSource: MutableInteractionSource,
    modifier: Modifier = Modifier,
    iconBefore: HawkinsButtonAsset? = null,
    iconAfter: HawkinsButtonAsset? = null,
    loading: Boolean = false,
    isBrand: Boolean = false,
) {
    // Both styles supply the same nine values in the same order: padding top and bottom for small,
    // standard and large, then horizontal padding, corner radius and content spacing. ButtonImpl
    // always passes Themed.
    val dimensions = when (buttonStyle) {
        is HawkinsButtonStyle.Themed -> HawkinsButtonDimensions(
            buttonStyle.tokens.dimensions.smallPaddingTop,
            buttonStyle.tokens.dimensions.smallPaddingBottom,
            buttonStyle.tokens.dimensions.standardPaddingTop,
            buttonStyle.tokens.dimensions.standardPaddingBottom,
            buttonStyle.tokens.dimensions.largePaddingTop,
            buttonStyle.tokens.dimensions.largePaddingBottom,
            buttonStyle.tokens.dimensions.horizontalPadding,
            buttonStyle.tokens.dimensions.cornerRadius,
            buttonStyle.tokens.dimensions.contentSpacing
        )
        is HawkinsButtonStyle.Custom -> HawkinsButtonDimensions(
            buttonStyle.spec.dimensions.smallPaddingTop,
            buttonStyle.spec.dimensions.smallPaddingBottom,
            buttonStyle.spec.dimensions.standardPaddingTop,
            buttonStyle.spec.dimensions.standardPaddingBottom,
            buttonStyle.spec.dimensions.largePaddingTop,
            buttonStyle.spec.dimensions.largePaddingBottom,
            buttonStyle.spec.dimensions.horizontalPadding,
            buttonStyle.spec.dimensions.cornerRadius,
            buttonStyle.spec.dimensions.contentSpacing
        )
    }

    // Material3 would otherwise enlarge the touch target to its minimum interactive size.
    // Unspecified lets the button be exactly as tall as its padding and content. The ripple colour
    // also comes from the chosen type rather than the Material default.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentSize provides Dp.Unspecified,
        LocalRippleConfiguration provides toRippleConfiguration(ripple)
    ) {
        // Vertical padding depends on size. Horizontal padding is the same for every size.
        val (paddingTop, paddingBottom) = when (size) {
            HawkinsButtonSize.Small -> dimensions.smallPaddingTop to dimensions.smallPaddingBottom
            HawkinsButtonSize.Standard -> dimensions.standardPaddingTop to dimensions.standardPaddingBottom
            HawkinsButtonSize.Large -> dimensions.largePaddingTop to dimensions.largePaddingBottom
        }
        val horizontalPadding = dimensions.horizontalPadding
        // Large has no spinner size of its own and uses the Standard icon size.
        val spinnerSize = if (size == HawkinsButtonSize.Small) {
            HawkinsButtonSize.Small.iconSize
        } else {
            HawkinsButtonSize.Standard.iconSize
        }

        // A nonzero minimum height keeps Material's default minimum button size from applying, so
        // a short label with small padding gives a short button. Loading also disables clicks and
        // switches to the disabled colours.
        Button(
            onClick = onClick,
            modifier = modifier.heightIn(min = 1.dp),
            enabled = enabled && !loading,
            shape = RoundedCornerShape(dimensions.cornerRadius),
            colors = colors,
            elevation = null,
            border = border,
            contentPadding = PaddingValues(
                start = horizontalPadding,
                top = paddingTop,
                end = horizontalPadding,
                bottom = paddingBottom
            ),
            interactionSource = interactionSource
        ) {
            // The spinner and the content row share one centred box, so the spinner sits over the
            // middle of the hidden row.
            Box(contentAlignment = Alignment.Center) {
                if (loading) {
                    // A Brand button always shows its spinner in Dark mode. Other types follow the
                    // surrounding colour mode.
                    val colorMode = if (isBrand) HawkinsColorMode.Dark else LocalHawkinsColorMode.current
                    CompositionLocalProvider(LocalHawkinsColorMode provides colorMode) {
                        HawkinsLoadingIndicator(
                            Modifier.size(spinnerSize),
                            style = HawkinsLoadingIndicatorStyle.Standard,
                            strokeWidth = 2.dp
                        )
                    }
                }

                // hidden rather than removed while loading so the button keeps its size
                Row(
                    modifier = Modifier
                        .requiredHeight(IntrinsicSize.Max)
                        .alpha(if (loading) 0f else 1f),
                    horizontalArrangement = Arrangement.spacedBy(dimensions.contentSpacing),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (iconBefore != null) {
                        ButtonIcon(
                            icon = iconBefore,
                            size = size,
                            colors = colors
                        )
                    }

                    if (label != null) {
                        // The label takes all the width left beside the icons, which keeps the
                        // icons at the edges. Text wraps to at most three lines, then ends in an
                        // ellipsis.
                        Box(modifier = Modifier.weight(1f)) {
                            Text(
                                text = resolveText(label, LocalContext.current),
                                textAlign = if (iconAfter == null && iconBefore == null) TextAlign.Center else null,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 3,
                                style = textStyle
                            )
                        }
                    }

                    if (iconAfter != null) {
                        ButtonIcon(
                            icon = iconAfter,
                            size = size,
                            colors = colors
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun ButtonIcon(
    icon: HawkinsButtonAsset,
    size: HawkinsButtonSize,
    colors: ButtonColors
) {
    // Content assets are boxed to the icon size so that any content lines up with built-in icons.
    when (icon) {
        is HawkinsButtonAsset.Content -> {
            Box(
                modifier = Modifier.size(size.iconSize),
                contentAlignment = Alignment.Center
            ) {
                // Custom content reads LocalContentColor, so it takes the button's content colour.
                // Icon assets are drawn without these colours.
                CompositionLocalProvider(LocalContentColor provides colors.contentColor) {
                    icon.content()
                }
            }
        }
        is HawkinsButtonAsset.Icon -> {
            // Fully qualified because the imported HawkinsIcon is the icon type from the icons
            // package, which has the same simple name as this composable.
            com.netflix.hawkins.consumer.component.icon.HawkinsIcon(
                icon.icon,
                null,
                size = if (size != HawkinsButtonSize.Small) HawkinsIconSize.Standard else HawkinsIconSize.Small
            )
        }
    }
}
