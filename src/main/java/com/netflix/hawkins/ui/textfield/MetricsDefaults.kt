/*
 * Supplies the defaults for text input fields: fixed paddings, sizes and frame thicknesses, a
 * container shape that can only be read during composition, a colors factory and a decoration
 * composable. colors takes one argument per field part and state, each defaulting to a
 * token-resolved color, with disabled defaults drawn at 0.38 alpha, and passes them positionally
 * into TextInputColors, so the argument order must match that type's parameter order.
 * InputDecorationBox takes the resulting TextInputColors with the field value, focus source and
 * slot lambdas. It derives the displayed text and an animated label fraction from these, then
 * forwards everything by name to the container-package InputDecorationBox inside the
 * container-type and input-style providers.
 */
package com.netflix.hawkins.ui.textfield

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.input.InputSize
import com.netflix.hawkins.consumer.component.input.InputType
import com.netflix.hawkins.consumer.tokens.resolveColor
import com.netflix.hawkins.foundation.textfield.InputFieldLayout
import com.netflix.hawkins.ui.container.InputDecorationBox
import com.netflix.hawkins.ui.container.ProvideContainerType
import com.netflix.hawkins.ui.container.ProvideInputStyle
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
		 * The getter is composable, so shape can only be read from composable code; the
		 * fieldPadding and supportingTextPadding getters, by contrast, build a new PaddingValues
		 * on every read.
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
		focusedTextColor: Color = resolveColor(MetricsSource.FocusedInputColor),
		unfocusedTextColor: Color = resolveColor(MetricsSource.InputColor),
		disabledTextColor: Color = resolveColor(MetricsSource.DisabledInputColor).copy(alpha = 0.38f),
		errorTextColor: Color = resolveColor(MetricsSource.ErrorInputColor),
		focusedContainerColor: Color = resolveColor(MetricsSource.ContainerColor),
		unfocusedContainerColor: Color = resolveColor(MetricsSource.ContainerColor),
		disabledContainerColor: Color = resolveColor(MetricsSource.ContainerColor),
		errorContainerColor: Color = resolveColor(MetricsSource.ContainerColor),
		cursorColor: Color = resolveColor(MetricsSource.CursorColor),
		errorCursorColor: Color = resolveColor(MetricsSource.ErrorCursorColor),
		textSelectionColors: TextSelectionColors = LocalTextSelectionColors.current,
		focusedFrameColor: Color = resolveColor(MetricsSource.FocusedFrameColor),
		unfocusedFrameColor: Color = resolveColor(MetricsSource.FrameColor),
		disabledFrameColor: Color = resolveColor(MetricsSource.DisabledFrameColor).copy(alpha = 0.38f),
		errorFrameColor: Color = resolveColor(MetricsSource.ErrorFrameColor),
		focusedLeadingIconColor: Color = resolveColor(MetricsSource.FocusedLeadingIconColor),
		unfocusedLeadingIconColor: Color = resolveColor(MetricsSource.LeadingIconColor),
		disabledLeadingIconColor: Color = resolveColor(MetricsSource.DisabledLeadingIconColor).copy(alpha = 0.38f),
		errorLeadingIconColor: Color = resolveColor(MetricsSource.ErrorLeadingIconColor),
		focusedTrailingIconColor: Color = resolveColor(MetricsSource.FocusedTrailingIconColor),
		unfocusedTrailingIconColor: Color = resolveColor(MetricsSource.TrailingIconColor),
		disabledTrailingIconColor: Color = resolveColor(MetricsSource.DisabledTrailingIconColor).copy(alpha = 0.38f),
		errorTrailingIconColor: Color = resolveColor(MetricsSource.ErrorTrailingIconColor),
		focusedLabelColor: Color = resolveColor(MetricsSource.FocusedLabelColor),
		unfocusedLabelColor: Color = resolveColor(MetricsSource.LabelColor),
		disabledLabelColor: Color = resolveColor(MetricsSource.DisabledLabelColor).copy(alpha = 0.38f),
		errorLabelColor: Color = resolveColor(MetricsSource.ErrorLabelColor),
		focusedPlaceholderColor: Color = resolveColor(MetricsSource.PlaceholderColor),
		unfocusedPlaceholderColor: Color = resolveColor(MetricsSource.PlaceholderColor),
		disabledPlaceholderColor: Color = resolveColor(MetricsSource.DisabledInputColor).copy(alpha = 0.38f),
		errorPlaceholderColor: Color = resolveColor(MetricsSource.PlaceholderColor),
		focusedSupportingTextColor: Color = resolveColor(MetricsSource.FocusedSupportingTextColor),
		unfocusedSupportingTextColor: Color = resolveColor(MetricsSource.SupportingTextColor),
		disabledSupportingTextColor: Color = resolveColor(MetricsSource.DisabledSupportingTextColor).copy(alpha = 0.38f),
		errorSupportingTextColor: Color = resolveColor(MetricsSource.ErrorSupportingTextColor),
		focusedPrefixColor: Color = resolveColor(MetricsSource.PrefixColor),
		unfocusedPrefixColor: Color = resolveColor(MetricsSource.PrefixColor),
		disabledPrefixColor: Color = resolveColor(MetricsSource.PrefixColor).copy(alpha = 0.38f),
		errorPrefixColor: Color = resolveColor(MetricsSource.PrefixColor),
		focusedSuffixColor: Color = resolveColor(MetricsSource.SuffixColor),
		unfocusedSuffixColor: Color = resolveColor(MetricsSource.SuffixColor),
		disabledSuffixColor: Color = resolveColor(MetricsSource.SuffixColor).copy(alpha = 0.38f),
		errorSuffixColor: Color = resolveColor(MetricsSource.SuffixColor)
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

	/**
	 * Decorates [innerTextField] for [InputTextField]: the container (filled with the container
	 * colour, framed by the frame colour of the state), the label floating up once the field is
	 * focused or filled, the hint shown only while the floated field is empty, icons, prefix,
	 * suffix and the supporting text, laid out by [InputFieldLayout].
	 */
	@Suppress("LongParameterList")
	@Composable
	public fun InputDecorationBox(
		value: String,
		innerTextField: @Composable () -> Unit,
		enabled: Boolean,
		singleLine: Boolean,
		visualTransformation: VisualTransformation,
		interactionSource: InteractionSource,
		state: InputSize,
		presentationType: InputType,
		isError: Boolean,
		label: (@Composable () -> Unit)?,
		placeholder: (@Composable () -> Unit)?,
		leadingIcon: (@Composable () -> Unit)?,
		trailingIcon: (@Composable () -> Unit)?,
		prefix: (@Composable () -> Unit)?,
		suffix: (@Composable () -> Unit)?,
		supportingText: (@Composable () -> Unit)?,
		shape: Shape,
		colors: TextInputColors,
		contentPadding: PaddingValues = fieldPadding,
		container: (@Composable () -> Unit)? = null,
	) {
		// The emptiness checks below use the text after visualTransformation, not the raw value;
		// remember is keyed on both, so the filter reruns only when the value or the
		// transformation changes. For example, an empty value whose transformation outputs one
		// character gives a non-empty shown, so the label floats and the hint stays hidden.
		val shown = remember(value, visualTransformation) {
			visualTransformation.filter(AnnotatedString(value)).text.text
		}
		// Reading the collected focus state here recomposes the box whenever focus is gained or
		// lost, which retargets the label animation below.
		val focused = interactionSource.collectIsFocusedAsState().value
		// Target is 1f (floated) when the field is focused, shows any text, or has no label at
		// all, and 0f only for an unfocused, empty field with a label. Focusing that empty
		// labelled field animates the value from 0f toward 1f, and the intermediate fractions are
		// what the layout receives.
		val labelProgress = animateFloatAsState(
			if (focused || shown.isNotEmpty() || label == null) 1f else 0f,
			label = "",
		).value
		// Wraps the placeholder into a Modifier-taking slot; a null placeholder gives a null hint.
		// The hint draws only while shown is empty and labelProgress equals exactly 1f, so it
		// stays hidden for the whole label animation and appears once the label has fully floated.
		// Without a label the target starts at 1f, so the hint shows whenever the field is empty.
		val hint: (@Composable (Modifier) -> Unit)? = placeholder?.let { content ->
			{ modifier -> if (shown.isEmpty() && labelProgress == 1f) Box(modifier) { content() } }
		}
		// presentationType and then state go to the two Provide wrappers, which enclose the inner
		// decoration call so it is composed inside both of them.
		ProvideContainerType(presentationType) {
			ProvideInputStyle(state) {
				// These named parameters exist only on the imported container-package
				// InputDecorationBox, so this call resolves there rather than recursing into this
				// function. labelProgress is passed as destinationButtonTouchExtension, so the
				// hint condition above and the layout use the same animated fraction. The colors
				// object goes in as effectMetrics, and enabled is passed as isClickable.
				InputDecorationBox(
					destinationInteractionSource = interactionSource,
					destinationPadding = contentPadding,
					effectMetrics = colors,
					includeDisabledStateEffect = singleLine,
					destinationDoubleTap = innerTextField,
					destinationTap = hint,
					destinationPress = label,
					destinationRelease = leadingIcon,
					destinationHold = trailingIcon,
					destinationVolumeUp = prefix,
					destinationVolumeDown = suffix,
					destinationSwipe = supportingText,
					destinationButtonTouchExtension = labelProgress,
					destinationCornerShape = container ?: {
						// Used only when no container slot is given: an unsized Box filled with
						// the state-dependent container color from colors and drawn in the shape
						// argument, not the MetricsDefaults.shape getter. containerColor receives
						// enabled, isError and the interaction source, and its result is read
						// through value.
						Box(Modifier.background(colors.containerColor(enabled, isError, interactionSource).value, shape))
					},
					isClickable = enabled,
					includeInteractionEffect = isError,
				)
			}
		}
	}
}
