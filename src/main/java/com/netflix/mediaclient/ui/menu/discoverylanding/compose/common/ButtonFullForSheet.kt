/*
 * Draws a full-width, tappable card for a bottom sheet, showing an icon followed by a label of up
 * to three lines. The public entry point installs a ripple configuration built from the sheet
 * ripple colour token, then hands off to a private composable that draws a rounded Card, which in
 * turn lays out the icon and label row. The enabled flag flows down to choose the foreground
 * colour token and to the Card's own enabled state. A null theme falls back to the ambient
 * LocalTheme when the icon tint is resolved. Preview functions place the button on a
 * sheet-coloured background for dark, light, disabled and long-text cases.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.icon.IconImage as HawkinsIconImage
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.LocalTheme
import com.netflix.hawkins.consumer.tokens.resolveColor as colorForTheme
import com.netflix.hawkins.consumer.tokens.resolveColor

@Composable
fun ButtonFullForSheet(
    text: String,
    graphic: HawkinsIcon,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    theme: Theme? = LocalTheme.current,
    onClick: () -> Unit = {},
) {
    // The ripple configuration has to be provided around the Card so that the Card's click
    // indication picks it up; the ripple token is resolved without passing the theme parameter.
    CompositionLocalProvider(
        LocalRippleConfiguration provides rippleConfiguration(resolveColor(HawkinsTokens.ColorToken.SheetButtonRipple)),
    ) {
        ButtonFullForSheetContent(
            modifier = modifier,
            onClick = onClick,
            isEnabled = isEnabled,
            graphic = graphic,
            theme = theme,
            text = text,
        )
    }
}

@Composable
private fun ColumnScope.SheetButtonLabel(
    isEnabled: Boolean,
    graphic: HawkinsIcon,
    theme: Theme?,
    text: String,
) {
    // This holds a colour token, not a resolved colour: the icon resolves it immediately, while
    // HawkinsText receives the token together with the theme.
    val labelColor =
        if (isEnabled) {
            HawkinsTokens.ColorToken.SheetButtonForeground
        } else {
            HawkinsTokens.ColorToken.SheetButtonForegroundDisabled
        }
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                    vertical = 10.dp,
                ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        HawkinsIconImage(
            icon = graphic,
            contentDescription = null,
            size = HawkinsIconSize.Standard,
            tint = colorForTheme(labelColor, theme ?: LocalTheme.current),
        )

        Spacer(modifier = Modifier.width(12.dp))

        HawkinsText(
            text = text,
            modifier = Modifier.align(Alignment.CenterVertically),
            theme = theme,
            style = HawkinsTokens.TypographyToken.ButtonLabel,
            color = labelColor,
            maxLines = 3,
        )
    }
}

@Composable
private fun ButtonFullForSheetContent(
    modifier: Modifier,
    onClick: () -> Unit,
    isEnabled: Boolean,
    graphic: HawkinsIcon,
    theme: Theme?,
    text: String,
) {
    val cardShape = RoundedCornerShape(16.dp)
    // The same colour is passed for the enabled and disabled containers, so disabling the button
    // changes only the foreground tokens and click handling, not the card background.
    val cardColor = resolveColor(HawkinsTokens.ColorToken.SheetButtonBackground)
    Card(
        colors =
            CardDefaults.cardColors(
                containerColor = cardColor,
                disabledContainerColor = cardColor,
            ),
        shape = cardShape,
        onClick = onClick,
        modifier =
            modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = false) { role = Role.Button },
        enabled = isEnabled,
    ) {
        // The Card's content lambda runs in a ColumnScope, which is what allows this ColumnScope
        // extension to be called here.
        SheetButtonLabel(
            isEnabled = isEnabled,
            graphic = graphic,
            theme = theme,
            text = text,
        )
    }
}

@Preview
@Composable
fun ButtonFullForSheetDarkPreview() {
    ButtonFullForSheetPreview(
        theme = Theme.Dark,
        text = "Sheet button",
    )
}

@Preview
@Composable
fun ButtonFullForSheetDarkDisabledPreview() {
    ButtonFullForSheetPreview(
        theme = Theme.Dark,
        text = "Sheet button",
        isEnabled = false,
    )
}

@Preview
@Composable
fun ButtonFullForSheetLightPreview() {
    ButtonFullForSheetPreview(
        theme = Theme.Light,
        text = "Sheet button",
    )
}

@Preview
@Composable
fun ButtonFullForSheetLongTextDarkPreview() {
    ButtonFullForSheetPreview(
        theme = Theme.Dark,
        text = "howdy this is a sheet button that spans across the whole sheet again this is a sheet button that spans across the whole sheet",
    )
}

@Composable
fun ButtonFullForSheetPreview(
    theme: Theme,
    text: String,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
) {
    // The background uses the sheet colour resolved for the given theme, so each preview shows the
    // card against the surface it sits on.
    Box(
        modifier =
            modifier
                .background(
                    color = colorForTheme(HawkinsTokens.ColorToken.SheetBackground, theme),
                ),
        contentAlignment = Alignment.Center,
    ) {
        // No onClick is passed, so the default no-op handler is used.
        ButtonFullForSheet(
            text = text,
            graphic = HawkinsIcon.SampleIcon,
            isEnabled = isEnabled,
            theme = theme,
        )
    }
}

/**
 * The ripple is drawn with the colour at full opacity, while the token's own alpha becomes the
 * pressed and focused alpha. For example, a token with alpha 0.2 gives an opaque ripple colour
 * shown at 0.2 when pressed or focused, 0.16 when dragged and 0.08 when hovered.
 */
fun rippleConfiguration(contentColor: Color): RippleConfiguration =
    RippleConfiguration(
        color = contentColor.copy(alpha = 1f),
        rippleAlpha =
            RippleAlpha(
                draggedAlpha = 0.16f,
                focusedAlpha = contentColor.alpha,
                hoveredAlpha = 0.08f,
                pressedAlpha = contentColor.alpha,
            ),
    )

/** The sheet button as the bottom menu calls it: an [icon] and whether it is [enabled]. */
@Composable
fun ButtonFullForSheet(
    text: String,
    icon: HawkinsIcon,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    // Maps icon to graphic and enabled to isEnabled; theme is not passed, so the target's default
    // of LocalTheme.current applies.
    ButtonFullForSheet(text = text, graphic = icon, modifier = modifier, isEnabled = enabled, onClick = onClick)
}
