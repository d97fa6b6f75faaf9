/*
 * Draws a themed checkbox row: a 44 dp Material checkbox followed, when a label is given, by label
 * text, an optional plain-text or link description and an optional error line. Tapping the row,
 * the box or the label text reports the flipped state through onCheckedChange. The description and
 * error areas are wrapped in disabled toggleable modifiers. A non-null label error switches the
 * box to error color tokens and, while enabled, shows an error icon and message. The ripple look
 * comes from a CompositionLocal built from the theme's ripple token.
 */
package com.netflix.hawkins.consumer.component.checkbox

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.label.TokenLabel as Link
import com.netflix.hawkins.consumer.component.ripple.HawkinsRipple as RippleStyle
import com.netflix.hawkins.consumer.component.ripple.toRippleConfiguration as rippleConfiguration
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Tokens
import com.netflix.hawkins.consumer.tokens.LocalTheme
import com.netflix.hawkins.consumer.tokens.resolveColor

/**
 * Fixed size for the box; the spacing values below come from design tokens converted to dp.
 */
private val CheckboxSize = 44.dp
private val LabelTopPadding = Tokens.Spacing.CheckboxLabelTop.value.dp
private val LabelSpacing = Tokens.Spacing.CheckboxLabelGap.value.dp
private val ErrorIconEndPadding = Tokens.Spacing.CheckboxErrorIconEnd.value.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HawkinsCheckbox(
	checked: Boolean,
	label: CheckboxLabel?,
	onCheckedChange: ((Boolean) -> Unit)?,
	modifier: Modifier = Modifier,
	theme: Theme = LocalTheme.current,
	enabled: Boolean = true,
	interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
	val rippleStyle = RippleStyle(theme, Tokens.Colors.Ripple)
	// True only when a label exists and carries an error; it picks the error colors for the box
	// and gates the error icon.
	val hasError = label != null && label.error != null
	// Supplies the theme-based ripple configuration to everything inside, including the ripple()
	// indication on the box.
	CompositionLocalProvider(LocalRippleConfiguration provides rippleConfiguration(rippleStyle)) {
		// The whole row toggles with no indication of its own; onValueChange receives the negated
		// value, so with checked=false the callback gets true, and a null callback makes taps do
		// nothing. The selected semantic mirrors checked.
		Row(
			modifier = modifier
				.toggleable(
					value = checked,
					interactionSource = interactionSource,
					indication = null,
					enabled = enabled,
					role = Role.Checkbox,
					onValueChange = { onCheckedChange?.invoke(it) },
				)
				.semantics { selected = checked },
		) {
			// onCheckedChange is null so the Material box adds no click handling of its own; its
			// toggleable modifier handles taps with a ripple and shares interactionSource with the
			// row, so presses on the row also drive the box's ripple.
			Checkbox(
				checked = checked,
				onCheckedChange = null,
				modifier = Modifier
					.size(CheckboxSize)
					.toggleable(
						value = checked,
						interactionSource = interactionSource,
						indication = ripple(),
						enabled = enabled,
						role = Role.Checkbox,
						onValueChange = { onCheckedChange?.invoke(it) },
					),
				enabled = enabled,
				colors = CheckboxDefaults.colors(
					checkedColor = if (hasError) {
						// With an error, a checked box uses the Error color and an unchecked one
						// CheckboxUncheckedError; when disabled, Material uses the disabled tokens
						// regardless of error.
						resolveColor(Tokens.Colors.Error, theme)
					} else {
						resolveColor(Tokens.Colors.CheckboxChecked, theme)
					},
					uncheckedColor = if (hasError) {
						resolveColor(Tokens.Colors.CheckboxUncheckedError, theme)
					} else {
						resolveColor(Tokens.Colors.CheckboxUnchecked, theme)
					},
					checkmarkColor = resolveColor(Tokens.Colors.CheckboxCheckmark, theme),
					disabledCheckedColor = resolveColor(Tokens.Colors.CheckboxDisabledChecked, theme),
					disabledUncheckedColor = resolveColor(Tokens.Colors.CheckboxDisabledUnchecked, theme),
				),
				interactionSource = interactionSource,
			)
			if (label != null) {
				// Label, description and error stack vertically, separated by the token gap.
				Column(verticalArrangement = Arrangement.spacedBy(LabelSpacing)) {
					// The label has its own interaction source so tapping it toggles without a ripple on the box
					val labelInteractionSource = remember { MutableInteractionSource() }
					// The label color switches to its disabled token when enabled is false, and
					// toggling is turned off too.
					HawkinsText(
						text = label.text,
						modifier = Modifier
							.padding(top = LabelTopPadding)
							.toggleable(
								value = checked,
								interactionSource = labelInteractionSource,
								indication = null,
								enabled = enabled,
								role = Role.Checkbox,
								onValueChange = { onCheckedChange?.invoke(it) },
							),
						color = if (enabled) Tokens.Colors.LabelText else Tokens.Colors.LabelTextDisabled,
						theme = theme,
						typography = Tokens.Typography.Label,
					)
					// Description and error are excluded from toggling
					if (label.description != null) {
						// A description is either plain text or a list of links; links are
						// clickable only while the checkbox is enabled and all use the
						// description's variant.
						when (label.description) {
							is CheckboxDescription.Text -> {
								HawkinsText(
									text = label.description.text,
									modifier = Modifier.toggleable(value = false, enabled = false, onValueChange = {}),
									color = if (enabled) Tokens.Colors.DescriptionText else Tokens.Colors.DescriptionTextDisabled,
									theme = theme,
									typography = Tokens.Typography.Description,
								)
							}
							is CheckboxDescription.Links -> {
								// Each link becomes its own entry in the column, so links are
								// spaced by LabelSpacing like the other lines.
								for (link in label.description.links) {
									Link(
										text = link.text,
										onClick = link.onClick,
										modifier = Modifier.toggleable(value = false, enabled = false, onValueChange = {}),
										theme = theme,
										variant = label.description.variant,
										clickable = enabled,
									)
								}
							}
						}
					}
					// The message shows only while enabled; a disabled box with an error shows no
					// message.
					if (label.error != null && enabled) {
						Row(
							modifier = Modifier.toggleable(value = false, enabled = false, onValueChange = {}),
						) {
							// Inside this block label.error is non-null, so hasError is true and
							// the icon always accompanies the message.
							if (hasError) {
								Icon(
									painter = painterResource(HawkinsIcon.Error.drawableRes),
									contentDescription = null,
									modifier = Modifier
										.padding(end = ErrorIconEndPadding)
										.size(16.dp),
									tint = resolveColor(Tokens.Colors.Error, theme),
								)
							}
							// The message uses the same Error token that tints the icon.
							HawkinsText(
								text = label.error,
								color = Tokens.Colors.Error,
								theme = theme,
								typography = Tokens.Typography.Description,
							)
						}
					}
				}
			}
		}
	}
}
