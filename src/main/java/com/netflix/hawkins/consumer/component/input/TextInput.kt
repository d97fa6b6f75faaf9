/*
 * Builds a themed text input composable on top of a shared base text field. inputColors turns the
 * theme and the validation state into one color set, and TextInput hands it to every slot along
 * with the label, icons, supporting row and line limits. The private helpers below are called only
 * from the slot lambdas that TextInput builds. They all read the same interaction source and the
 * same isError state during composition, so focus and error changes reach each of them. The
 * floating label and the leading icon both use the same "unfocused and blank" test, so they switch
 * between their resting and active looks together.
 */
package com.netflix.hawkins.consumer.component.input

import android.annotation.SuppressLint
import android.icu.text.MessageFormat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.lerp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.ui.textfield.TextInputColors as FieldColors
import com.netflix.hawkins.ui.textfield.MetricsDefaults as FieldDefaults
import com.netflix.hawkins.foundation.textfield.InputTextField as BaseTextField
import com.netflix.hawkins.consumer.component.input.InputSize as InputStyle
import com.netflix.hawkins.consumer.component.input.InputType as InputVariant
import com.netflix.hawkins.consumer.component.text.HawkinsText as ColoredText
import com.netflix.hawkins.consumer.component.text.HawkinsText as TokenText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.definitions.ColorToken
import com.netflix.hawkins.consumer.tokens.definitions.TypographyToken
import com.netflix.hawkins.consumer.tokens.LocalTheme
import com.netflix.hawkins.consumer.tokens.resolveColor
import com.netflix.hawkins.consumer.tokens.textStyleOf as resolveTextStyle
import com.netflix.nfgsdk.R

/**
 * Chooses two tokens from the validation state, a frame color and a supporting text color, and
 * resolves them against the theme. Every container color is the same input surface, and prefix,
 * suffix, cursor and text colors depend only on whether the field is disabled. Info keeps the
 * default border but gets the info text color.
 */
@Composable
fun inputColors(theme: Theme, validationState: ValidationState): FieldColors {
    val borderToken: ColorToken = when (validationState) {
        is ValidationState.None -> ColorToken.BorderDefault
        is ValidationState.Info -> ColorToken.BorderDefault
        is ValidationState.Error -> ColorToken.BorderError
        is ValidationState.Success -> ColorToken.BorderSuccess
        is ValidationState.Warning -> ColorToken.BorderWarning
    }
    val borderColor = resolveColor(borderToken, theme)
    val supportingToken: ColorToken = when (validationState) {
        is ValidationState.None -> ColorToken.TextSecondary
        is ValidationState.Info -> ColorToken.TextInfo
        is ValidationState.Error -> ColorToken.TextError
        is ValidationState.Success -> ColorToken.TextSuccess
        is ValidationState.Warning -> ColorToken.TextWarning
    }
    val supportingColor = resolveColor(supportingToken, theme)
    return FieldDefaults.colors(
        disabledSupportingTextColor = resolveColor(ColorToken.LabelDisabled),
        focusedFrameColor = if (validationState is ValidationState.None) {
            resolveColor(ColorToken.BorderFocused, theme)
        } else {
            borderColor
        },
        unfocusedFrameColor = borderColor,
        disabledFrameColor = resolveColor(ColorToken.BorderDisabled, theme),
        errorFrameColor = borderColor,
        focusedLabelColor = resolveColor(ColorToken.TextSecondary, theme),
        disabledLabelColor = resolveColor(ColorToken.LabelDisabled, theme),
        errorLabelColor = resolveColor(ColorToken.TextSecondary, theme),
        unfocusedLabelColor = resolveColor(ColorToken.TextSecondary, theme),
        errorPrefixColor = resolveColor(ColorToken.TextPrimary, theme),
        disabledPrefixColor = resolveColor(ColorToken.TextDisabled, theme),
        focusedPrefixColor = resolveColor(ColorToken.TextPrimary, theme),
        unfocusedPrefixColor = resolveColor(ColorToken.TextPrimary, theme),
        cursorColor = resolveColor(ColorToken.TextPrimary, theme),
        errorCursorColor = resolveColor(ColorToken.TextPrimary, theme),
        errorTextColor = resolveColor(ColorToken.TextPrimary, theme),
        disabledTextColor = resolveColor(ColorToken.TextDisabled, theme),
        focusedTextColor = resolveColor(ColorToken.TextPrimary, theme),
        unfocusedTextColor = resolveColor(ColorToken.TextPrimary, theme),
        errorSuffixColor = resolveColor(ColorToken.TextPrimary, theme),
        disabledSuffixColor = resolveColor(ColorToken.TextDisabled, theme),
        focusedSuffixColor = resolveColor(ColorToken.TextPrimary, theme),
        unfocusedSuffixColor = resolveColor(ColorToken.TextPrimary, theme),
        focusedContainerColor = resolveColor(ColorToken.SurfaceInput, theme),
        disabledContainerColor = resolveColor(ColorToken.SurfaceInput, theme),
        unfocusedContainerColor = resolveColor(ColorToken.SurfaceInput, theme),
        errorContainerColor = resolveColor(ColorToken.SurfaceInput, theme),
        focusedSupportingTextColor = supportingColor,
        unfocusedSupportingTextColor = supportingColor,
        errorSupportingTextColor = supportingColor,
    )
}

/**
 * Stateless: the caller owns value and must feed each onValueChange result back in, or the text
 * will not change. The default validation state carries a blank message, so no status line is
 * shown.
 */
@SuppressLint("ComposableLambdaParameterNaming")
@Composable
@Suppress("LongParameterList")
fun TextInput(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: HawkinsIcon? = null,
    component: (@Composable () -> Unit)? = null,
    validationState: ValidationState = ValidationState.None(""),
    noteText: String? = null,
    style: InputStyle = InputStyle.Standard,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    theme: Theme = LocalTheme.current,
    maxCharacters: Int? = null,
    lines: TextInputLines = TextInputLines.SingleLine,
) {
    // Keyed on the boolean rather than on the state object, so the state is rebuilt only when the
    // field enters or leaves Error. Switching from one Error message to another keeps the same
    // instance.
    val isError = remember(validationState is ValidationState.Error) {
        mutableStateOf(validationState is ValidationState.Error)
    }
    val colors = inputColors(theme, validationState)
    val counter = characterCounter(value, maxCharacters)
    // One fixed variant serves both the base field and the gaps and padding inside
    // SupportingContent.
    val variant = InputVariant.Input
    // Focus is read from the interaction source given to the base field, so a caller-supplied
    // source also drives the label animation and the leading icon tint.
    val isFocused = interactionSource.collectIsFocusedAsState()
    // The label rests at placeholder size until the field is focused or filled.
    val labelProgress = animateFloatAsState(
        if (!isFocused.value && value.isBlank()) 0f else 1f,
        label = "",
    )

    // Grouped as (enabled and (message or max)) or note, so a note alone keeps the slot even when
    // disabled. A disabled field then shows only the note, because the message and the counter are
    // gated on enabled again. maxCharacters of 0 also creates the slot, but characterCounter
    // returns null for it.
    val supportingText: (@Composable () -> Unit)? =
        if (enabled && (validationState.message.isNotBlank() || maxCharacters != null) || noteText != null) {
            {
                SupportingContent(
                    variant,
                    counter,
                    enabled,
                    colors,
                    interactionSource,
                    noteText,
                    validationState,
                    isError,
                )
            }
        } else {
            null
        }

    // A plain Boolean for the base field. The helpers take the state object instead and read it
    // when they compose.
    val isErrorValue = isError.value
    val textStyle: TextStyle = resolveTextStyle(TypographyToken.Input)

    val leadingIcon: (@Composable () -> Unit)? =
        if (icon == null) {
            null
        } else {
            { LeadingIcon(icon, value, colors, enabled, interactionSource, isFocused, isError) }
        }

    // The disabled check comes first, so a disabled field always shows the disabled icon and never
    // shows the caller's component.
    val trailingIcon: (@Composable () -> Unit)? =
        if (!enabled) {
            { DisabledTrailingIcon(colors, enabled, interactionSource, isError) }
        } else if (component != null) {
            { TrailingContent(colors, enabled, interactionSource, component) }
        } else {
            null
        }

    // Only TextInputLines.Multiline supplies its own min and max lines. Any other value falls back
    // to 1, for example SingleLine gives singleLine = true with minLines = maxLines = 1.
    BaseTextField(
        value,
        { onValueChange(it) },
        style,
        variant,
        modifier,
        enabled,
        textStyle = textStyle,
        label = { FloatingLabel(labelProgress, colors, enabled, interactionSource, label, isError) },
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        prefix = null,
        suffix = null,
        supportingText = supportingText,
        isError = isErrorValue,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = lines == TextInputLines.SingleLine,
        maxLines = (lines as? TextInputLines.Multiline)?.maxLines ?: 1,
        minLines = (lines as? TextInputLines.Multiline)?.minLines ?: 1,
        interactionSource = interactionSource,
        colors = colors,
    )
}

/**
 * Fills the named arguments "counter" and "max" into the string resource through ICU
 * MessageFormat. For example, "abc" with max 10 passes counter 3 and max 10. A null or
 * non-positive max gives null, so no counter is drawn. length counts UTF-16 code units, so one
 * emoji can count as two.
 */
@Composable
fun characterCounter(value: String, maxCharacters: Int?): String? =
    if (maxCharacters != null && maxCharacters > 0) {
        MessageFormat.format(
            stringResource(R.string.input_character_counter_with_max),
            mapOf("counter" to value.length, "max" to maxCharacters),
        )
    } else {
        null
    }

/**
 * Called only when the field is disabled. The alternate drawable is tinted with the disabled
 * supporting text color from the shared color set.
 */
@Composable
private fun DisabledTrailingIcon(
    colors: FieldColors,
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
    isError: MutableState<Boolean>,
) {
    Icon(
        painter = painterResource(HawkinsIcon.DisabledInput.alternateDrawableRes),
        contentDescription = null,
        tint = colors.supportingTextColor(enabled, isError.value, interactionSource).value,
    )
}

@Composable
private fun TrailingContent(
    colors: FieldColors,
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
    component: @Composable () -> Unit,
) {
    // Gives the caller's component the label color as its default content color. Error is passed
    // as false, so this color does not follow the error state.
    CompositionLocalProvider(
        LocalContentColor provides colors.labelColor(enabled, false, interactionSource).value,
    ) {
        component()
    }
}

/**
 * Interpolates every text style property between the resting and floating typography. Progress 0
 * gives the resting style, 1 gives the floating style, and 0.5 gives values halfway between them
 * while the animation runs.
 */
@Composable
private fun FloatingLabel(
    labelProgress: State<Float>,
    colors: FieldColors,
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
    label: String,
    isError: MutableState<Boolean>,
) {
    val restingStyle = resolveTextStyle(TypographyToken.LabelResting)
    val textStyle = lerp(restingStyle, resolveTextStyle(TypographyToken.LabelFloating), labelProgress.value)

    Text(
        text = label,
        modifier = Modifier.fillMaxWidth(),
        color = colors.labelColor(enabled, isError.value, interactionSource).value,
        style = textStyle,
    )
}

/**
 * The left column takes the weight, so the note and message wrap inside the space the counter
 * leaves. The counter keeps its intrinsic width at the top right.
 */
@Composable
@Suppress("LongParameterList")
private fun SupportingContent(
    variant: InputVariant,
    counter: String?,
    enabled: Boolean,
    colors: FieldColors,
    interactionSource: MutableInteractionSource,
    noteText: String?,
    validationState: ValidationState,
    isError: MutableState<Boolean>,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(variant.primaryToHelperTextGap),
        ) {
            // The note uses its own token color, so validation state does not change it.
            if (noteText != null) {
                TokenText(
                    text = noteText,
                    color = ColorToken.TextNote,
                    typography = TypographyToken.Supporting,
                )
            }
            // Repeats the enabled check, because the slot can exist for a disabled field that has
            // only a note.
            if (validationState.message.isNotBlank() && enabled) {
                Row(verticalAlignment = Alignment.Top) {
                    // None has no status icon, so a None state with a message shows plain text in
                    // the secondary color.
                    if (validationState !is ValidationState.None) {
                        validationState.StatusIcon(
                            enabled,
                            isError.value,
                            interactionSource,
                            colors,
                            Modifier
                                .padding(vertical = variant.verticalPadding)
                                .padding(end = variant.primaryIconSpacing)
                                .size(16.dp),
                        )
                    }
                    ColoredText(
                        text = validationState.message,
                        color = colors.supportingTextColor(enabled, isError.value, interactionSource).value,
                        typography = TypographyToken.Supporting,
                    )
                }
            }
        }

        // Counter is shown only while enabled, matching the condition that creates the slot.
        if (counter != null && enabled) {
            val counterModifier = Modifier.align(Alignment.Top).width(IntrinsicSize.Max)
            ColoredText(
                text = counter,
                color = colors.labelColor(enabled, isError.value, interactionSource).value,
                modifier = counterModifier,
                typography = TypographyToken.Supporting,
            )
        }
    }
}

@Composable
private fun LeadingIcon(
    icon: HawkinsIcon,
    value: String,
    colors: FieldColors,
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
    isFocused: State<Boolean>,
    isError: MutableState<Boolean>,
) {
    val painter: Painter = painterResource(icon.drawableRes)
    // Uses the same condition as labelProgress: an empty, unfocused field tints the icon like the
    // resting label. Once the field is focused or has text, it switches to the leading icon color.
    val tint = if (!isFocused.value && value.isBlank()) {
        colors.labelColor(enabled, isError.value, interactionSource).value
    } else {
        colors.leadingIconColor(enabled, isError.value, interactionSource).value
    }
    Icon(
        painter = painter,
        contentDescription = null,
        tint = tint,
    )
}
