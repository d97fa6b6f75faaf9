/*
 * Builds a text input on top of BasicTextField, lays out its decoration slots, and works out a
 * field height from measured child heights. InputTextField resolves the text colour, cursor colour
 * and selection colours from the given InputColors, sets a minimum size based on InputSize, and
 * passes every slot to InputDefaults.InputDecorationBox for decoration. InputFieldLayout emits the
 * container, icons, label, prefix, suffix, placeholder, editable text and error message as
 * children. Each child is tagged with a layout id, and an InputFieldMeasurePolicy remembered for
 * the current sizing inputs measures them. calculateInputFieldHeight combines child heights and
 * content padding into one pixel height, interpolating padding and error space by
 * textFieldMinSize.
 */
package com.netflix.hawkins.foundation.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.compose.ui.util.lerp
import com.netflix.hawkins.consumer.component.input.InputType as InputPresentation
import com.netflix.hawkins.consumer.component.input.InputSize
import com.netflix.hawkins.ui.textfield.MetricsDefaults as InputDefaults
import com.netflix.hawkins.ui.textfield.TextInputColors as InputColors
import com.netflix.hawkins.ui.textfield.TextInputSpacing as InputDimensions
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Emits an optional slot only when its lambda is non-null, so the measure policy sees only the
 * children that exist. Text-bearing slots are padded so that the label, prefix, placeholder and
 * editable text line up horizontally.
 */
@Composable
fun InputFieldLayout(
    inputDecorationBox: @Composable () -> Unit,
    label: (@Composable () -> Unit)?,
    placeholder: (@Composable (Modifier) -> Unit)?,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    prefix: (@Composable () -> Unit)?,
    suffix: (@Composable () -> Unit)?,
    singleLine: Boolean,
    textFieldSize: Float,
    container: @Composable () -> Unit,
    errorMessage: (@Composable () -> Unit)?,
    contentPadding: PaddingValues,
    presentationType: InputPresentation,
    messageSpec: InputSize,
    modifier: Modifier = Modifier
) {
    // The policy is rebuilt only when textFieldSize, singleLine, contentPadding, messageSpec or
    // presentationType changes; otherwise the same instance is kept across recompositions.
    val measurePolicy =
        remember(textFieldSize, singleLine, contentPadding, messageSpec, presentationType) {
            InputFieldMeasurePolicy(singleLine, textFieldSize, contentPadding, messageSpec, presentationType)
        }
    // Holds the layout direction, not a padding value. Start and end padding are resolved against
    // it, so in right-to-left layouts the leading icon's padding lands on the right.
    val horizontalPadding = LocalLayoutDirection.current
    // Set to zero here, so every sum that adds it equals its other term. For example, the label's
    // start padding is just startTextFieldPadding.
    val assistiveMessagePadding = 0.dp

    // Children are told apart by their layout ids in the measure policy.
    Layout(
        modifier = modifier,
        measurePolicy = measurePolicy,
        content = {
            container()
            leadingIcon?.let {
                // Only the start side of contentPadding is applied, between the field edge and the
                // icon. The gap after the icon comes from primaryIconSpacing in the text slots'
                // start padding.
                Box(
                    Modifier.layoutId("Leading")
                        .padding(start = contentPadding.calculateStartPadding(horizontalPadding)),
                    contentAlignment = Alignment.Center
                ) {
                    leadingIcon()
                }
            }
            trailingIcon?.let {
                // Mirrors the leading icon: only the end side of contentPadding is applied,
                // outside the icon.
                Box(
                    Modifier.layoutId("Trailing")
                        .padding(end = contentPadding.calculateEndPadding(horizontalPadding)),
                    contentAlignment = Alignment.Center
                ) {
                    trailingIcon()
                }
            }

            val startPadding = contentPadding.calculateStartPadding(horizontalPadding)
            val endPadding = contentPadding.calculateEndPadding(horizontalPadding)
            val startTextFieldPadding =
                if (leadingIcon != null) presentationType.primaryIconSpacing else startPadding
            val endTextFieldPadding =
                if (trailingIcon != null) presentationType.primaryIconSpacing else endPadding

            label?.let {
                // With a leading or trailing icon, the label is inset by primaryIconSpacing
                // instead of the content padding. Its minimum height is interpolated by
                // textFieldSize between MinTextLineHeight at 0 and MinFocusedLabelLineHeight at 1,
                // so 0.5 gives the midpoint of the two.
                Box(
                    Modifier.layoutId("Label")
                        .heightIn(
                            min = lerp(
                                InputDimensions.MinTextLineHeight,
                                InputDimensions.MinFocusedLabelLineHeight,
                                textFieldSize
                            )
                        )
                        .wrapContentHeight()
                        .padding(start = startTextFieldPadding + assistiveMessagePadding, end = endTextFieldPadding)
                ) {
                    label()
                }
            }

            val prefixPadding: Dp
            if (prefix != null) {
                // With a prefix, the prefix box carries the start inset. The text field's own
                // start padding therefore drops to 0 so the inset is not applied twice.
                prefixPadding = 0.dp
                // The start inset goes on the outer side, and PrefixSuffixTextPadding separates
                // the prefix from the typed text.
                Box(
                    Modifier.layoutId("Prefix")
                        .heightIn(min = InputDimensions.MinTextLineHeight)
                        .wrapContentHeight()
                        .padding(
                            start = startTextFieldPadding + assistiveMessagePadding,
                            end = InputDimensions.PrefixSuffixTextPadding
                        )
                ) {
                    prefix()
                }
            } else {
                // Without a prefix, the text field itself takes startTextFieldPadding plus this
                // value as its start padding.
                prefixPadding = assistiveMessagePadding
            }

            val suffixPadding: Dp
            if (suffix != null) {
                // Same rule as the prefix, on the end side: the suffix box carries the end inset,
                // so the text field's end padding becomes 0.
                suffixPadding = 0.dp
                Box(
                    Modifier.layoutId("Suffix")
                        .heightIn(min = InputDimensions.MinTextLineHeight)
                        .wrapContentHeight()
                        .padding(
                            start = InputDimensions.PrefixSuffixTextPadding,
                            end = endTextFieldPadding + assistiveMessagePadding
                        )
                ) {
                    suffix()
                }
            } else {
                // Without a suffix, the text field's end padding is endTextFieldPadding plus this
                // value.
                suffixPadding = assistiveMessagePadding
            }

            val textFieldModifier =
                Modifier.heightIn(min = InputTextMinHeight)
                    .wrapContentHeight()
                    .padding(
                        start = if (prefix == null) startTextFieldPadding + prefixPadding else 0.dp,
                        end = if (suffix == null) endTextFieldPadding + suffixPadding else 0.dp
                    )
            placeholder?.invoke(
                Modifier.layoutId("Hint").then(textFieldModifier)
            )
            Box(
                Modifier.layoutId("TextField").then(textFieldModifier),
                propagateMinConstraints = true
            ) {
                // The placeholder gets the same padded modifier under the id Hint, so hint text
                // and typed text start at the same x. propagateMinConstraints passes the policy's
                // minimum constraints on to the decoration content.
                inputDecorationBox()
            }
            errorMessage?.let {
                // The error slot gets a minimum line height and a top gap of
                // primaryToHelperTextGap, which separates it from the field above.
                Box(
                    Modifier.layoutId("Supporting")
                        .heightIn(min = InputDimensions.MinSupportingTextLineHeight)
                        .wrapContentHeight()
                        .padding(top = presentationType.primaryToHelperTextGap)
                ) {
                    errorMessage()
                }
            }
        }
    )
}

/**
 * Styled single- or multi-line input. It keeps no text state: value comes from the caller, and
 * each edit is reported through onValueChange.
 */
@Composable
fun InputTextField(
    value: String,
    onValueChange: (String) -> Unit,
    state: InputSize,
    presentationType: InputPresentation,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    prefix: (@Composable () -> Unit)? = null,
    suffix: (@Composable () -> Unit)? = null,
    supportingText: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = InputDefaults.shape,
    colors: InputColors = InputDefaults.colors()
) {
    // A colour set explicitly on textStyle wins. Only when it is unspecified is the colour looked
    // up from colors, based on enabled, error and interaction state.
    val colorMetrics =
        textStyle.color.takeOrElse {
            colors.textColor(enabled, isError, interactionSource).value
        }
    // Merging puts the resolved colour into the style. When textStyle already had a colour, the
    // merge sets that same colour again.
    val mergedTextStyle = textStyle.merge(TextStyle(color = colorMetrics))

    // Provides the selection colours from colors to everything inside, including BasicTextField's
    // selection highlight.
    CompositionLocalProvider(LocalTextSelectionColors provides colors.selectionColors()) {
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier.defaultMinSize(
                minWidth = InputDefaults.DefaultWidth,
                minHeight = when (state) {
                    // The when is exhaustive over InputSize, so a new size value needs a branch
                    // here before this compiles.
                    InputSize.Small -> SmallInputMinHeight
                    InputSize.Standard -> StandardInputMinHeight
                }
            ),
            enabled = enabled,
            readOnly = readOnly,
            textStyle = mergedTextStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(colors.cursorColor(isError).value),
            decorationBox = { innerTextField ->
                InputDefaults.InputDecorationBox(
                    value,
                    innerTextField,
                    enabled,
                    singleLine,
                    visualTransformation,
                    interactionSource,
                    state,
                    presentationType,
                    isError,
                    label,
                    placeholder,
                    leadingIcon,
                    trailingIcon,
                    prefix,
                    suffix,
                    supportingText,
                    shape,
                    colors
                )
            }
        )
    }
}

/**
 * Returns a height in pixels. textFieldMinSize blends between two layouts: at 0 the error height
 * sits in the inner content, and at 1 it is added on top with the padding taken from
 * contentPadding.
 */
fun calculateInputFieldHeight(
    metrics: Int,
    presentationType: InputPresentation,
    messageSpec: InputSize,
    errorHeight: Int,
    labelHeight: Int,
    placeholderHeight: Int,
    leadingIconHeight: Int,
    trailingIconHeight: Int,
    prefixHeight: Int,
    suffixHeight: Int,
    textFieldMinSize: Float,
    assistiveMessageMinSize: Constraints,
    textFieldMaxSize: Float,
    contentPadding: PaddingValues
): Int {
    // An error message is counted only when it measured taller than 0.
    val showErrorMessage = errorHeight > 0

    // Small fields use labelTextGap and Standard fields use verticalPadding as the per-side gap
    // used while an error shows.
    val errorHeightValue =
        when (messageSpec) {
            InputSize.Small -> presentationType.labelTextGap
            InputSize.Standard -> presentationType.verticalPadding
        }

    // For example, 16 top plus 16 bottom with textFieldMaxSize 1 gives 32. This is the padding
    // used when there is no error.
    val errorTextPadding =
        (contentPadding.calculateTopPadding() + contentPadding.calculateBottomPadding()).value * textFieldMaxSize

    val textFieldPadding =
        if (showErrorMessage) {
            // Blends twice the per-side gap, scaled by textFieldMaxSize, toward errorTextPadding.
            // With a gap of 8, max 1, min 0.5 and errorTextPadding 32, the result is lerp(16, 32,
            // 0.5) = 24.
            lerp((errorHeightValue * 2f).value * textFieldMaxSize, errorTextPadding, textFieldMinSize)
        } else {
            errorTextPadding
        }

    // The error height's share here shrinks as textFieldMinSize rises. With errorHeight 20 and 0.5
    // it contributes 10, so metrics 40 still wins. suffixHeight is left out here and added at the
    // end.
    val innerContentHeight =
        maxOf(
            metrics,
            prefixHeight,
            leadingIconHeight,
            trailingIconHeight,
            lerp(errorHeight, 0, textFieldMinSize)
        )

    // The other half of the error height is added outside the max. Continuing the example: 24 + 10
    // + 40 = 74.
    val inputInnerHeight = textFieldPadding + lerp(0, errorHeight, textFieldMinSize) + innerContentHeight

    // The tallest of label, placeholder and the rounded inner height, plus suffixHeight, floored
    // at the minimum height allowed by the constraints. With label 30, placeholder 40, suffix 0
    // and minHeight 56, the result is 74.
    return max(
        assistiveMessageMinSize.minHeight,
        max(labelHeight, max(placeholderHeight, inputInnerHeight.roundToInt())) + suffixHeight
    )
}
