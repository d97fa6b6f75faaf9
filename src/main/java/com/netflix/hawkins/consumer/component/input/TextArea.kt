/*
 * Renders a labelled, multi-line text input by building theme colours, a floating-label animation,
 * an optional lock icon and a supporting-text row, then passing them all to the foundation text
 * field. Colours come from inputColors for the current validation. The same colors object and
 * interaction source go to every child, so the label, icon and helper text follow focus and error
 * state together. The lines setting is reduced to singleLine, minLines and maxLines before the
 * field is built. The caller owns the text: value is shown as given, and edits come back only
 * through onValueChange.
 */
package com.netflix.hawkins.consumer.component.input

import android.annotation.SuppressLint
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.lerp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.input.InputMetric as InputLines
import com.netflix.hawkins.consumer.component.input.InputType as InputComponentType
import com.netflix.hawkins.consumer.component.text.HawkinsText as ColoredText
import com.netflix.hawkins.consumer.component.text.HawkinsText as ThemedText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.DesignToken
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.LocalTheme
import com.netflix.hawkins.consumer.tokens.textStyleOf
import com.netflix.hawkins.foundation.textfield.InputTextField as HawkinsTextField

@SuppressLint("ComposableLambdaParameterNaming")
@Composable
fun TextArea(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    lines: InputLines = InputLines.Default(),
    description: String? = null,
    validation: ValidationState = ValidationState.None(""),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    theme: Theme? = LocalTheme.current,
    maxCharacters: Int? = null,
) {
    // The state is keyed on whether validation is an Error, not on the validation itself, so it is
    // rebuilt only when that boolean flips. Going from Error("a") to Error("b") keeps the same
    // state object.
    val isError = remember(validation is ValidationState.Error) {
        mutableStateOf(validation is ValidationState.Error)
    }
    // A caller that passes null for theme falls back to the ambient LocalTheme here. The default
    // parameter already reads LocalTheme, so this branch matters only for an explicit null.
    val colors = inputColors(theme ?: LocalTheme.current, validation)
    // A null result means no counter is drawn; the counter also needs enabled to be true further
    // down.
    val counterText = characterCounter(value, maxCharacters)
    val componentType = InputComponentType.InputTextArea
    // Focus is read from the same interaction source that is passed to the text field, so focus
    // changes inside the field drive the label animation.
    val isFocused = interactionSource.collectIsFocusedAsState()
    // 0 while the field is empty and unfocused, 1 once the label has to float above the text
    val labelProgress = animateFloatAsState(
        targetValue = if (!isFocused.value && value.isBlank()) 0f else 1f,
        label = "",
    )

    // A disabled field shows a lock icon at its end
    val trailingIcon: (@Composable () -> Unit)? = if (!enabled) {
        {
            Box {
                // The lock tint uses the supporting-text colour with enabled false, so it matches
                // the disabled helper text.
                Icon(
                    painter = painterResource(HawkinsIcon.Lock.drawableRes),
                    contentDescription = null,
                    tint = colors.supportingTextColor(enabled, isError.value, interactionSource).value,
                )
            }
        }
    } else {
        null
    }

    // Kotlin binds && tighter than ||, so a description alone creates the slot even when the field
    // is disabled, while a message or counter needs enabled. Example: enabled=false with
    // description "Hint" builds the slot, and only the description appears.
    val supportingText: (@Composable () -> Unit)? =
        if (enabled && (validation.message.isNotBlank() || maxCharacters != null) || description != null) {
            {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives the description and message column all the width left over,
                    // so the counter keeps its own width at the row's end.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(componentType.primaryToHelperTextGap),
                    ) {
                        if (description != null) {
                            ThemedText(
                                text = description,
                                color = DesignToken.TextColor.Description,
                                style = DesignToken.Typography.SupportingText,
                            )
                        }
                        // A validation message is hidden while the field is disabled, even if it
                        // is not blank.
                        if (validation.message.isNotBlank() && enabled) {
                            Row {
                                // A None validation shows its message text with no status icon;
                                // other validation states draw their own icon before the text.
                                if (validation !is ValidationState.None) {
                                    validation.StatusIcon(
                                        enabled,
                                        isError.value,
                                        interactionSource,
                                        colors,
                                        Modifier
                                            .padding(vertical = componentType.verticalPadding)
                                            .padding(end = componentType.primaryIconSpacing)
                                            .size(16.dp),
                                    )
                                }
                                ColoredText(
                                    text = validation.message,
                                    color = colors.supportingTextColor(enabled, isError.value, interactionSource).value,
                                    style = DesignToken.Typography.SupportingText,
                                )
                            }
                        }
                    }
                    // The counter is coloured with labelColor rather than supportingTextColor, so
                    // it follows the label's focus and error colours.
                    if (counterText != null && enabled) {
                        ColoredText(
                            text = counterText,
                            color = colors.labelColor(enabled, isError.value, interactionSource).value,
                            modifier = Modifier.align(Alignment.Top).height(IntrinsicSize.Max),
                            style = DesignToken.Typography.SupportingText,
                        )
                    }
                }
            }
        } else {
            null
        }

    // For Default, the field is single-line only when metric is 1; for Metric, only when extra is
    // 1. Metric(metric = 1, extra = null) is therefore multi-line.
    val singleLine = when (lines) {
        is InputLines.Default -> lines.metric == 1
        is InputLines.Metric -> lines.extra == 1
    }
    // Both variants take minLines straight from metric.
    val minLines = when (lines) {
        is InputLines.Default -> lines.metric
        is InputLines.Metric -> lines.metric
    }
    // Default pins maxLines to minLines, so Default with metric 3 is always exactly 3 lines tall.
    // Metric with a null extra maps to Int.MAX_VALUE, letting the field grow without limit.
    val maxLines = when (lines) {
        is InputLines.Default -> lines.metric
        is InputLines.Metric -> lines.extra ?: Int.MAX_VALUE
    }

    // The label style is interpolated between resting and floating typography by labelProgress, so
    // at 0.5 the label is drawn halfway between the two styles. Prefix and suffix are passed as
    // null here.
    HawkinsTextField(
        value = value,
        onValueChange = { onValueChange(it) },
        state = InputSize.Standard,
        presentationType = componentType,
        modifier = modifier,
        enabled = enabled,
        textStyle = textStyleOf(DesignToken.Typography.InputText),
        label = {
            Text(
                text = label,
                modifier = Modifier.fillMaxWidth(),
                color = colors.labelColor(enabled, isError.value, interactionSource).value,
                style = lerp(
                    textStyleOf(DesignToken.Typography.LabelResting),
                    textStyleOf(DesignToken.Typography.LabelFloating),
                    labelProgress.value,
                ),
            )
        },
        trailingIcon = trailingIcon,
        prefix = null,
        suffix = null,
        supportingText = supportingText,
        isError = isError.value,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        interactionSource = interactionSource,
        colors = colors,
    )
}
