/*
 * Renders token-styled buttons on top of Material3's Button, choosing colors, ripple, border,
 * padding and typography from a button type, a size and a token set. A public entry point fills in
 * defaults and forwards to ButtonImpl. ButtonImpl resolves type- and size-specific values and
 * hands them to ButtonStyled. ButtonStyled resolves dimensions, installs ripple and touch-target
 * composition locals, and lays out an optional spinner over a row of icons and label. ButtonIcon
 * draws each icon either as a caller-supplied composable or as an icon image. While loading, the
 * button takes no clicks and its content stays laid out but invisible, so the button keeps its
 * size.
 */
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
import androidx.compose.foundation.layout.height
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
import com.netflix.hawkins.consumer.component.progress.ProgressIndicator as HawkinsLoadingIndicator
import com.netflix.hawkins.consumer.component.progress.ProgressIndicatorVariant as HawkinsLoadingIndicatorStyle
import com.netflix.hawkins.consumer.component.ripple.HawkinsRipple
import com.netflix.hawkins.consumer.component.ripple.toRippleConfiguration
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsColorMode
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.button.TokenResolver
import com.netflix.hawkins.consumer.tokens.LocalHawkinsColorMode
import com.netflix.hawkins.consumer.tokens.LocalTheme as LocalHawkinsTheme
import com.netflix.hawkins.consumer.tokens.button.hawkinsButtonTokens
import com.netflix.hawkins.consumer.tokens.fonts.resolveString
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
    type: HawkinsButtonType? = null,
    label: String? = null,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    tokens: TokenResolver.Button = hawkinsButtonTokens(),
    size: HawkinsButtonSize = HawkinsButtonSize.Standard,
    enabled: Boolean = true,
    loading: Boolean = false,
    text: String? = null,
    icon: HawkinsIcon? = null,
    style: HawkinsButtonType? = null,
) {
    // Without an icon the label is centred; [text] and [style] are the label and the type under
    // the other names callers use.
    ButtonImpl(
        type ?: style ?: HawkinsButtonType.Primary,
        label ?: text,
        onClick,
        modifier,
        tokens,
        size,
        icon?.let { HawkinsButtonAsset.Icon(it) },
        null,
        enabled,
        loading
    )
}

/**
 * The deprecated overload always uses the default hawkinsButtonTokens() and wraps the plain icon
 * as a leading HawkinsButtonAsset.Icon. It has no loading parameter, so its buttons never show the
 * spinner.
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
    // Passing null for iconAfter means the icon can only appear before the label, and the label is
    // then start-aligned rather than centred.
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
 * Turns a button type into Material ButtonColors plus a matching ripple, adds the outline and
 * size-specific text style, and delegates layout to ButtonStyled with Themed tokens.
 */
@Composable
private fun ButtonImpl(
    type: HawkinsButtonType,
    label: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    tokens: TokenResolver.Button = hawkinsButtonTokens(),
    size: HawkinsButtonSize = HawkinsButtonSize.Standard,
    iconBefore: HawkinsButtonAsset? = null,
    iconAfter: HawkinsButtonAsset? = null,
    enabled: Boolean = true,
    loading: Boolean = false
) {
    // Both vals are assigned inside the when below. Every type branch must set both of them, or
    // they are not definitely assigned and the code does not compile.
    val colors: ButtonColors
    val ripple: HawkinsRipple
    when (type) {
        HawkinsButtonType.Primary -> {
            colors = ButtonDefaults.buttonColors(
                containerColor = tokens.colors.surfacePrimary,
                contentColor = tokens.colors.foregroundPrimary,
                disabledContainerColor = tokens.colors.surfacePrimaryDisabled,
                disabledContentColor = tokens.colors.foregroundPrimaryDisabled
            )
            // The ripple color comes from the same token family as the container, so each type's
            // press feedback matches its surface.
            ripple = HawkinsRipple(tokens.colors.surfacePrimaryRipple)
        }
        HawkinsButtonType.Secondary -> {
            colors = ButtonDefaults.buttonColors(
                containerColor = tokens.colors.surfaceSecondary,
                contentColor = tokens.colors.foregroundSecondary,
                disabledContainerColor = tokens.colors.surfaceSecondaryDisabled,
                disabledContentColor = tokens.colors.foregroundSecondaryDisabled
            )
            ripple = HawkinsRipple(tokens.colors.surfaceSecondaryRipple)
        }
        HawkinsButtonType.Tertiary -> {
            // Unlike the other types, Tertiary keeps surfaceTertiary as its disabled container, so
            // disabling it changes only the foreground color.
            colors = ButtonDefaults.buttonColors(
                containerColor = tokens.colors.surfaceTertiary,
                contentColor = tokens.colors.foregroundTertiary,
                disabledContainerColor = tokens.colors.surfaceTertiary,
                disabledContentColor = tokens.colors.foregroundTertiaryDisabled
            )
            ripple = HawkinsRipple(tokens.colors.surfaceTertiaryRipple)
        }
        HawkinsButtonType.Supplemental -> {
            colors = ButtonDefaults.buttonColors(
                containerColor = tokens.colors.surfaceSupplemental,
                contentColor = tokens.colors.foregroundSupplemental,
                disabledContainerColor = tokens.colors.surfaceSupplementalDisabled,
                disabledContentColor = tokens.colors.foregroundSupplementalDisabled
            )
            ripple = HawkinsRipple(tokens.colors.surfaceSupplementalRipple)
        }
        HawkinsButtonType.Brand -> {
            colors = ButtonDefaults.buttonColors(
                containerColor = tokens.colors.surfaceBrand,
                contentColor = tokens.colors.foregroundBrand,
                disabledContainerColor = tokens.colors.surfaceBrandDisabled,
                disabledContentColor = tokens.colors.foregroundBrandDisabled
            )
            ripple = HawkinsRipple(tokens.colors.surfaceBrandRipple)
        }
    }

    // only supplemental buttons are outlined
    val border = if (type == HawkinsButtonType.Supplemental) {
        // The border follows the same enabled-and-not-loading rule that ButtonStyled uses for
        // Button.enabled. For example, enabled=true with loading=true gives
        // borderSupplementalDisabled, matching the disabled colors the button shows while loading.
        BorderStroke(
            tokens.dimensions.borderWidth,
            if (enabled && !loading) tokens.colors.borderSupplemental else tokens.colors.borderSupplementalDisabled
        )
    } else {
        null
    }

    // Text style scales with size: Small uses textSmall, Standard uses text and Large uses
    // textLarge.
    val textStyle = when (size) {
        HawkinsButtonSize.Small -> tokens.typographies.textSmall
        HawkinsButtonSize.Standard -> tokens.typographies.text
        HawkinsButtonSize.Large -> tokens.typographies.textLarge
    }

    // Remembered so the same interaction source survives recomposition. A new instance on each
    // recomposition would drop in-progress press state and the ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Brand buttons force a dark color mode on the loading spinner further down.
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

/**
 * Lays the button out: it turns the style into concrete dimensions, overrides the minimum
 * touch-target size and ripple through composition locals, and stacks the spinner over the icon
 * and label row. OptIn is needed for the experimental Material3 composition locals used below.
 */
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
    // Both styles supply the same nine values in the order HawkinsButtonDimensions declares them.
    // ButtonImpl always passes Themed.
    val dimensions = when (buttonStyle) {
        is HawkinsButtonStyle.Themed -> HawkinsButtonDimensions(
            buttonStyle.tokens.dimensions.spaceHorizontal,
            buttonStyle.tokens.dimensions.spaceTopSmall,
            buttonStyle.tokens.dimensions.spaceBottomSmall,
            buttonStyle.tokens.dimensions.spaceTop,
            buttonStyle.tokens.dimensions.spaceBottom,
            buttonStyle.tokens.dimensions.spaceTopLarge,
            buttonStyle.tokens.dimensions.spaceBottomLarge,
            buttonStyle.tokens.dimensions.spaceBetweenIconText,
            buttonStyle.tokens.dimensions.borderRadius
        )
        is HawkinsButtonStyle.Custom -> HawkinsButtonDimensions(
            buttonStyle.spec.dimensions.spaceHorizontal,
            buttonStyle.spec.dimensions.spaceTopSmall,
            buttonStyle.spec.dimensions.spaceBottomSmall,
            buttonStyle.spec.dimensions.spaceTop,
            buttonStyle.spec.dimensions.spaceBottom,
            buttonStyle.spec.dimensions.spaceTopLarge,
            buttonStyle.spec.dimensions.spaceBottomLarge,
            buttonStyle.spec.dimensions.spaceBetweenIconText,
            buttonStyle.spec.dimensions.borderRadius
        )
    }

    // An unspecified minimum interactive size stops Material3 from enlarging the button to its
    // minimum touch target, so the token padding alone decides its size. The ripple configuration
    // applies to every ripple inside this scope, including the Button's own.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentSize provides Dp.Unspecified,
        LocalRippleConfiguration provides toRippleConfiguration(ripple)
    ) {
        // Each size picks its own top and bottom padding pair, while horizontal padding is the
        // same for all sizes.
        val (paddingTop, paddingBottom) = when (size) {
            HawkinsButtonSize.Small -> dimensions.spaceTopSmall to dimensions.spaceBottomSmall
            HawkinsButtonSize.Standard -> dimensions.spaceTop to dimensions.spaceBottom
            HawkinsButtonSize.Large -> dimensions.spaceTopLarge to dimensions.spaceBottomLarge
        }
        val horizontalPadding = dimensions.spaceHorizontal
        // The spinner has only two sizes: Small uses the small icon size, and both Standard and
        // Large use the standard icon size.
        val spinnerSize = if (size == HawkinsButtonSize.Small) {
            HawkinsButtonSize.Small.iconSize
        } else {
            HawkinsButtonSize.Standard.iconSize
        }

        // Setting a non-zero minimum height with heightIn means Material's default minimum height
        // is not applied, because a default minimum only takes effect when the incoming minimum is
        // zero. Passing enabled && !loading blocks clicks and switches to the disabled colors
        // while loading. A null elevation removes the shadow.
        Button(
            onClick = onClick,
            modifier = modifier.heightIn(min = 1.dp),
            enabled = enabled && !loading,
            shape = RoundedCornerShape(dimensions.borderRadius),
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
            // Centering in a Box lets the spinner overlay the middle of the invisible row instead
            // of sitting beside it.
            Box(contentAlignment = Alignment.Center) {
                if (loading) {
                    // Brand buttons always get a Dark-mode spinner. Other types inherit the
                    // surrounding color mode.
                    val colorMode = if (isBrand) HawkinsColorMode.Dark else LocalHawkinsColorMode.current
                    CompositionLocalProvider(LocalHawkinsColorMode provides colorMode) {
                        // The spinner is given a fixed 2dp stroke and the size chosen above,
                        // independent of the text style.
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
                        .height(IntrinsicSize.Max)
                        .alpha(if (loading) 0f else 1f),
                    horizontalArrangement = Arrangement.spacedBy(dimensions.spaceBetweenIconText),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each icon is drawn at a size that follows the button size.
                    if (iconBefore != null) {
                        ButtonIcon(
                            icon = iconBefore,
                            size = size,
                            colors = colors
                        )
                    }

                    // A null label leaves an icon-only row. In that case the icon is not centred
                    // by a weighted text box.
                    if (label != null) {
                        // The weight makes the label take the width left over after the icons, so
                        // long text wraps up to three lines and then ends in an ellipsis rather
                        // than pushing the icons out.
                        Box(modifier = Modifier.weight(1f)) {
                            // The label goes through resolveString with the current context before
                            // display. Text is centred only when there are no icons on either
                            // side.
                            Text(
                                text = label.resolveString(LocalContext.current),
                                textAlign = if (iconAfter == null && iconBefore == null) TextAlign.Center else null,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 3,
                                style = textStyle
                            )
                        }
                    }

                    // The trailing icon uses the same sizing as the leading one.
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

/**
 * Draws one button icon. A composable slot is boxed to the size's icon dimension and tinted
 * through LocalContentColor, while an Icon asset is drawn with IconImage at Small or Standard
 * size.
 */
@Composable
private fun ButtonIcon(
    icon: HawkinsButtonAsset,
    size: HawkinsButtonSize,
    colors: ButtonColors
) {
    when (icon) {
        is HawkinsButtonAsset.Content -> {
            // The fixed-size centred box keeps custom content the same footprint as a built-in
            // icon for the same button size.
            Box(
                modifier = Modifier.size(size.iconSize),
                contentAlignment = Alignment.Center
            ) {
                // The slot receives the enabled content color from colors even when the button is
                // disabled or loading, because the disabled content color is not read here.
                CompositionLocalProvider(LocalContentColor provides colors.contentColor) {
                    icon.content()
                }
            }
        }
        is HawkinsButtonAsset.Icon -> {
            // Large buttons map to HawkinsIconSize.Standard, since only Small gets the small icon
            // size.
            com.netflix.hawkins.consumer.component.icon.IconImage(
                icon.icon,
                null,
                size = if (size != HawkinsButtonSize.Small) HawkinsIconSize.Standard else HawkinsIconSize.Small
            )
        }
    }
}
