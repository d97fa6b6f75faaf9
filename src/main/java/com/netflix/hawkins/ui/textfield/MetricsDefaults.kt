package com.netflix.hawkins.ui.textfield

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.compose.TokenResolver
import com.netflix.hawkins.d.d.MetricsSource

/**
 * Default values used by text input fields.
 */
public object MetricsDefaults {
	/**
	 * Padding applied evenly on all sides of the field content.
	 */
	public val fieldPadding: PaddingValues get() = PaddingValues(
		start = TextInputSpacing.FieldPadding,
		top = TextInputSpacing.FieldPadding,
		end = TextInputSpacing.FieldPadding,
		bottom = TextInputSpacing.FieldPadding
	)

	/**
	 * Padding for the supporting text.
	 */
	public val supportingTextPadding: PaddingValues get() = PaddingValues(
		start = TextInputSpacing.FieldPadding,
		top = TextInputSpacing.SupportingTextTopPadding,
		end = TextInputSpacing.FieldPadding,
		bottom = 0.dp
	)

	/**
	 * The default shape of the field container.
	 */
	public val shape: Shape
		/**
		 * The getter is composable, so shape can only be read from inside a composable function,
		 * unlike the padding and size values here. Being a getter, it calls toShape() again on
		 * every read instead of storing one result.
		 */
		@Composable
		get() = MetricsSource.ContainerShape.toShape()

	/**
	 * Default field height.
	 */
	public val DefaultHeight: Dp = 56.dp

	/**
	 * Default field width.
	 */
	public val DefaultWidth: Dp = 280.dp

	/**
	 * Default frame thickness while the field is not focused.
	 */
	public val UnfocusedFrameThickness: Dp = 1.dp

	/**
	 * Default frame thickness while the field is focused.
	 */
	public val FocusedFrameThickness: Dp = 2.dp

	/**
	 * Creates content padding from the given edge values.
	 */
	public fun contentPadding(start: Dp, end: Dp, top: Dp, bottom: Dp): PaddingValues =
		PaddingValues(start = start, top = top, end = end, bottom = bottom)

	/**
	 * Creates the [TextInputColors] used by a text input field. Every color that is not
	 * passed in is resolved from the field's color tokens; disabled colors are drawn at
	 * reduced alpha.
	 *
	 * @param textSelectionColors the colors used when text is selected, taken from
	 * [LocalTextSelectionColors] if not specified.
	 * @return the [TextInputColors] used by a text input field during composition.
	 */
	@Suppress("LongParameterList")
	@Composable
	public fun colors(
		focusedTextColor: Color = TokenResolver.resolve(MetricsSource.FocusedInputColor),
		unfocusedTextColor: Color = TokenResolver.resolve(MetricsSource.InputColor),
		disabledTextColor: Color = TokenResolver.resolve(MetricsSource.DisabledInputColor).copy(alpha = 0.38f),
		errorTextColor: Color = TokenResolver.resolve(MetricsSource.ErrorInputColor),
		focusedContainerColor: Color = TokenResolver.resolve(MetricsSource.ContainerColor),
		unfocusedContainerColor: Color = TokenResolver.resolve(MetricsSource.ContainerColor),
		disabledContainerColor: Color = TokenResolver.resolve(MetricsSource.ContainerColor),
		errorContainerColor: Color = TokenResolver.resolve(MetricsSource.ContainerColor),
		cursorColor: Color = TokenResolver.resolve(MetricsSource.CursorColor),
		errorCursorColor: Color = TokenResolver.resolve(MetricsSource.ErrorCursorColor),
		textSelectionColors: TextSelectionColors = LocalTextSelectionColors.current,
		focusedFrameColor: Color = TokenResolver.resolve(MetricsSource.FocusedFrameColor),
		unfocusedFrameColor: Color = TokenResolver.resolve(MetricsSource.FrameColor),
		disabledFrameColor: Color = TokenResolver.resolve(MetricsSource.DisabledFrameColor).copy(alpha = 0.38f),
		errorFrameColor: Color = TokenResolver.resolve(MetricsSource.ErrorFrameColor),
		focusedLeadingIconColor: Color = TokenResolver.resolve(MetricsSource.FocusedLeadingIconColor),
		unfocusedLeadingIconColor: Color = TokenResolver.resolve(MetricsSource.LeadingIconColor),
		disabledLeadingIconColor: Color = TokenResolver.resolve(MetricsSource.DisabledLeadingIconColor).copy(alpha = 0.38f),
		errorLeadingIconColor: Color = TokenResolver.resolve(MetricsSource.ErrorLeadingIconColor),
		focusedTrailingIconColor: Color = TokenResolver.resolve(MetricsSource.FocusedTrailingIconColor),
		unfocusedTrailingIconColor: Color = TokenResolver.resolve(MetricsSource.TrailingIconColor),
		disabledTrailingIconColor: Color = TokenResolver.resolve(MetricsSource.DisabledTrailingIconColor).copy(alpha = 0.38f),
		errorTrailingIconColor: Color = TokenResolver.resolve(MetricsSource.ErrorTrailingIconColor),
		focusedLabelColor: Color = TokenResolver.resolve(MetricsSource.FocusedLabelColor),
		unfocusedLabelColor: Color = TokenResolver.resolve(MetricsSource.LabelColor),
		disabledLabelColor: Color = TokenResolver.resolve(MetricsSource.DisabledLabelColor).copy(alpha = 0.38f),
		errorLabelColor: Color = TokenResolver.resolve(MetricsSource.ErrorLabelColor),
		focusedPlaceholderColor: Color = TokenResolver.resolve(MetricsSource.PlaceholderColor),
		unfocusedPlaceholderColor: Color = TokenResolver.resolve(MetricsSource.PlaceholderColor),
		disabledPlaceholderColor: Color = TokenResolver.resolve(MetricsSource.DisabledInputColor).copy(alpha = 0.38f),
		errorPlaceholderColor: Color = TokenResolver.resolve(MetricsSource.PlaceholderColor),
		focusedSupportingTextColor: Color = TokenResolver.resolve(MetricsSource.FocusedSupportingTextColor),
		unfocusedSupportingTextColor: Color = TokenResolver.resolve(MetricsSource.SupportingTextColor),
		disabledSupportingTextColor: Color = TokenResolver.resolve(MetricsSource.DisabledSupportingTextColor).copy(alpha = 0.38f),
		errorSupportingTextColor: Color = TokenResolver.resolve(MetricsSource.ErrorSupportingTextColor),
		focusedPrefixColor: Color = TokenResolver.resolve(MetricsSource.PrefixColor),
		unfocusedPrefixColor: Color = TokenResolver.resolve(MetricsSource.PrefixColor),
		disabledPrefixColor: Color = TokenResolver.resolve(MetricsSource.PrefixColor).copy(alpha = 0.38f),
		errorPrefixColor: Color = TokenResolver.resolve(MetricsSource.PrefixColor),
		focusedSuffixColor: Color = TokenResolver.resolve(MetricsSource.SuffixColor),
		unfocusedSuffixColor: Color = TokenResolver.resolve(MetricsSource.SuffixColor),
		disabledSuffixColor: Color = TokenResolver.resolve(MetricsSource.SuffixColor).copy(alpha = 0.38f),
		errorSuffixColor: Color = TokenResolver.resolve(MetricsSource.SuffixColor)
	): TextInputColors =
		TextInputColors(
			focusedTextColor,
			unfocusedTextColor,
			disabledTextColor,
			errorTextColor,
			focusedContainerColor,
			unfocusedContainerColor,
			disabledContainerColor,
			errorContainerColor,
			cursorColor,
			errorCursorColor,
			textSelectionColors,
			focusedFrameColor,
			unfocusedFrameColor,
			disabledFrameColor,
			errorFrameColor,
			focusedLeadingIconColor,
			unfocusedLeadingIconColor,
			disabledLeadingIconColor,
			errorLeadingIconColor,
			focusedTrailingIconColor,
			unfocusedTrailingIconColor,
			disabledTrailingIconColor,
			errorTrailingIconColor,
			focusedLabelColor,
			unfocusedLabelColor,
			disabledLabelColor,
			errorLabelColor,
			focusedPlaceholderColor,
			unfocusedPlaceholderColor,
			disabledPlaceholderColor,
			errorPlaceholderColor,
			focusedSupportingTextColor,
			unfocusedSupportingTextColor,
			disabledSupportingTextColor,
			errorSupportingTextColor,
			focusedPrefixColor,
			unfocusedPrefixColor,
			disabledPrefixColor,
			errorPrefixColor,
			focusedSuffixColor,
			unfocusedSuffixColor,
			disabledSuffixColor,
			errorSuffixColor
		)
}
