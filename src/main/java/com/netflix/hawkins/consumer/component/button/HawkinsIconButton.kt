/*
 * Draws a Material 3 button of fixed width and height that holds one icon, styled from Hawkins
 * design tokens. HawkinsIconButton wraps its icon in ButtonContent.Icon and passes everything to
 * HawkinsButtonImpl. HawkinsButtonImpl maps the button type to container, content and ripple
 * colors resolved against the theme, and maps the size to an edge length, padding and corner
 * radius. It supplies the ripple through a composition local that surrounds the Button, so the
 * ripple applies only to that button. Supplemental and Brand buttons also get a border whose color
 * depends on whether the button is enabled.
 */
package com.netflix.hawkins.consumer.component.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.IconImage as HawkinsIconView
import com.netflix.hawkins.consumer.component.ripple.HawkinsRipple as HawkinsRippleStyle
import com.netflix.hawkins.consumer.component.ripple.toRippleConfiguration as rippleConfiguration
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.definitions.Colors
import com.netflix.hawkins.consumer.tokens.definitions.Dimensions
import com.netflix.hawkins.consumer.tokens.LocalTheme
import com.netflix.hawkins.consumer.tokens.resolveColor

/**
 * These token values are converted to dp once, when the file is loaded, and every button rendered
 * here shares them.
 */
private val BorderWidth = Dimensions.ButtonBorderWidth.value.dp
private val SmallPadding = Dimensions.ButtonPaddingSmall.value.dp
private val StandardPadding = Dimensions.ButtonPaddingStandard.value.dp
private val LargePadding = Dimensions.ButtonPaddingLarge.value.dp
private val SmallCornerRadius = Dimensions.ButtonCornerRadiusSmall.value.dp
private val StandardCornerRadius = Dimensions.ButtonCornerRadiusStandard.value.dp
private val LargeCornerRadius = Dimensions.ButtonCornerRadiusLarge.value.dp

/**
 * Button that shows a single [HawkinsIcon].
 *
 * [type] Button styling as per variant.
 *
 * [onClick] Called when button is clicked.
 *
 * [icon] is the icon displayed inside the button.
 *
 * [contentDescription] is the text used by accessibility services.
 *
 * [modifier] for styling overrides and adding layout information.
 *
 * [theme] Defines the custom theme for token resolution. Defaults to [LocalTheme].
 *
 * [size] to change button component size. Defaults to [HawkinsButtonSize.Standard].
 *
 * [enabled] controls the enabled state of the button.
 */
@Composable
public fun HawkinsIconButton(
  type: HawkinsButtonType,
  onClick: () -> Unit,
  icon: HawkinsIcon,
  contentDescription: String?,
  modifier: Modifier = Modifier,
  theme: Theme = LocalTheme.current,
  size: HawkinsButtonSize = HawkinsButtonSize.Standard,
  enabled: Boolean = true,
) {
  // The public entry point fixes the content kind to an icon and forwards every other argument
  // unchanged, including the caller's theme and size defaults.
  HawkinsButtonImpl(
    type = type,
    onClick = onClick,
    buttonContent = ButtonContent.Icon(icon),
    contentDescription = contentDescription,
    modifier = modifier,
    theme = theme,
    size = size,
    enabled = enabled
  )
}

/**
 * The opt-in is needed because LocalRippleConfiguration, which is provided below, is an
 * experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun HawkinsButtonImpl(
  type: HawkinsButtonType,
  onClick: () -> Unit,
  buttonContent: ButtonContent,
  contentDescription: String?,
  modifier: Modifier = Modifier,
  theme: Theme = LocalTheme.current,
  size: HawkinsButtonSize = HawkinsButtonSize.Standard,
  enabled: Boolean = true,
) {
  // Both values are declared without an initializer, so every branch of the when below must assign
  // both. Kotlin's definite-assignment check then makes the when cover every HawkinsButtonType
  // value, and adding a type fails to compile until it gets a branch.
  val colors: ButtonColors
  val rippleStyle: HawkinsRippleStyle
  when (type) {
    HawkinsButtonType.Primary -> {
      colors = ButtonDefaults.buttonColors(
        containerColor = resolveColor(Colors.ButtonPrimaryContainer, theme),
        contentColor = resolveColor(Colors.ButtonPrimaryContent, theme),
        disabledContainerColor = resolveColor(Colors.ButtonPrimaryDisabledContainer, theme),
        disabledContentColor = resolveColor(Colors.ButtonPrimaryDisabledContent, theme),
      )
      rippleStyle = HawkinsRippleStyle(theme, Colors.ButtonPrimaryRipple)
    }

    HawkinsButtonType.Secondary -> {
      colors = ButtonDefaults.buttonColors(
        containerColor = resolveColor(Colors.ButtonSecondaryContainer, theme),
        contentColor = resolveColor(Colors.ButtonSecondaryContent, theme),
        disabledContainerColor = resolveColor(Colors.ButtonSecondaryDisabledContainer, theme),
        disabledContentColor = resolveColor(Colors.ButtonSecondaryDisabledContent, theme),
      )
      rippleStyle = HawkinsRippleStyle(theme, Colors.ButtonSecondaryRipple)
    }

    HawkinsButtonType.Tertiary -> {
      // The same token backs the enabled and the disabled container
      colors = ButtonDefaults.buttonColors(
        containerColor = resolveColor(Colors.ButtonTertiaryContainer, theme),
        contentColor = resolveColor(Colors.ButtonTertiaryContent, theme),
        disabledContainerColor = resolveColor(Colors.ButtonTertiaryContainer, theme),
        disabledContentColor = resolveColor(Colors.ButtonTertiaryDisabledContent, theme),
      )
      rippleStyle = HawkinsRippleStyle(theme, Colors.ButtonTertiaryRipple)
    }

    HawkinsButtonType.Supplemental -> {
      // The Supplemental and Brand types share the ButtonSupplementalBrandContent content color
      // and differ only in their container, disabled and ripple tokens.
      colors = ButtonDefaults.buttonColors(
        containerColor = resolveColor(Colors.ButtonSupplementalContainer, theme),
        contentColor = resolveColor(Colors.ButtonSupplementalBrandContent, theme),
        disabledContainerColor = resolveColor(Colors.ButtonSupplementalDisabledContainer, theme),
        disabledContentColor = resolveColor(Colors.ButtonSupplementalDisabledContent, theme),
      )
      rippleStyle = HawkinsRippleStyle(theme, Colors.ButtonSupplementalRipple)
    }

    HawkinsButtonType.Brand -> {
      colors = ButtonDefaults.buttonColors(
        containerColor = resolveColor(Colors.ButtonBrandContainer, theme),
        contentColor = resolveColor(Colors.ButtonSupplementalBrandContent, theme),
        disabledContainerColor = resolveColor(Colors.ButtonBrandDisabledContainer, theme),
        disabledContentColor = resolveColor(Colors.ButtonBrandDisabledContent, theme),
      )
      rippleStyle = HawkinsRippleStyle(theme, Colors.ButtonBrandRipple)
    }
  }

  // The edge length is applied to both width and height, so a Standard button comes out 40.dp by
  // 40.dp, with the token padding taken out of that area for the icon.
  val buttonSize = when (size) {
    HawkinsButtonSize.Small -> 32.dp
    HawkinsButtonSize.Standard -> 40.dp
    HawkinsButtonSize.Large -> 48.dp
  }

  val padding = when (size) {
    HawkinsButtonSize.Small -> SmallPadding
    HawkinsButtonSize.Standard -> StandardPadding
    HawkinsButtonSize.Large -> LargePadding
  }

  val cornerRadius = when (size) {
    HawkinsButtonSize.Small -> SmallCornerRadius
    HawkinsButtonSize.Standard -> StandardCornerRadius
    HawkinsButtonSize.Large -> LargeCornerRadius
  }

  // The Button reads LocalRippleConfiguration for its press ripple, so the type-specific ripple
  // must be provided around it. Outside this block the surrounding ripple configuration stays in
  // effect.
  CompositionLocalProvider(
    LocalRippleConfiguration provides rippleConfiguration(rippleStyle)
  ) {
    // The size is added after the caller's modifier, so the caller's own modifiers come earlier in
    // the chain than this fixed size.
    val buttonModifier = modifier.size(buttonSize)
    val contentPadding = PaddingValues(padding)
    val shape = RoundedCornerShape(cornerRadius)

    // Only supplemental and brand buttons draw a border
    val border = when (type to enabled) {
      // Each branch is compared by Pair equality. For example, Brand with enabled false matches
      // only the Brand-to-false branch and gets the ButtonBrandDisabledBorder color. Primary,
      // Secondary and Tertiary match no branch for either enabled value and fall through to a null
      // border.
      HawkinsButtonType.Supplemental to true -> BorderStroke(
        BorderWidth,
        resolveColor(Colors.ButtonSupplementalBorder, theme)
      )

      HawkinsButtonType.Supplemental to false -> BorderStroke(
        BorderWidth,
        resolveColor(Colors.ButtonSupplementalDisabledBorder, theme)
      )

      HawkinsButtonType.Brand to true -> BorderStroke(
        BorderWidth,
        resolveColor(Colors.ButtonBrandBorder, theme)
      )

      HawkinsButtonType.Brand to false -> BorderStroke(
        BorderWidth,
        resolveColor(Colors.ButtonBrandDisabledBorder, theme)
      )

      else -> null
    }

    // A null elevation removes the shadow and its change on press, and the same padding value is
    // applied on all four sides of the content.
    Button(
      onClick = onClick,
      modifier = buttonModifier,
      enabled = enabled,
      shape = shape,
      colors = colors,
      elevation = null,
      border = border,
      contentPadding = contentPadding,
    ) {
      // For icon content, a Small button uses the small icon size, while Standard and Large
      // buttons both use the standard icon size. Custom content is placed in a box of the size's
      // iconSize and centered, so it gets the same footprint whatever it draws.
      when (buttonContent) {
        is ButtonContent.Icon -> HawkinsIconView(
          buttonContent.icon,
          contentDescription,
          size = if (size != HawkinsButtonSize.Small) HawkinsIconSize.Standard else HawkinsIconSize.Small
        )

        is ButtonContent.Custom -> Box(
          modifier = Modifier.size(size.iconSize),
          contentAlignment = Alignment.Center
        ) {
          // The custom content reads its tint from LocalContentColor, which is set here to the
          // container-matched contentColor chosen for the type above.
          CompositionLocalProvider(LocalContentColor provides colors.contentColor) {
            buttonContent.content()
          }
        }
      }
    }
  }
}
