/*
 * Stores a text input's colours for each part and state and returns each one as Compose State.
 * Every part getter hands its four colours to pick, which reads focus from the interaction source
 * and chooses one. The cursor depends only on the error flag, and selection colours come back as
 * stored. All fields are val, which fits the @Immutable promise made to Compose.
 */
package com.netflix.hawkins.ui.textfield

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/**
 * The colours of a text input in each state (focused, unfocused, disabled, error). Each part's
 * colour is read for the current state: disabled wins over error, error over focus.
 */
@Immutable
class TextInputColors(
    val focusedTextColor: Color,
    val unfocusedTextColor: Color,
    val disabledTextColor: Color,
    val errorTextColor: Color,
    val focusedContainerColor: Color,
    val unfocusedContainerColor: Color,
    val disabledContainerColor: Color,
    val errorContainerColor: Color,
    val cursorColor: Color,
    val errorCursorColor: Color,
    val textSelectionColors: TextSelectionColors,
    val focusedFrameColor: Color,
    val unfocusedFrameColor: Color,
    val disabledFrameColor: Color,
    val errorFrameColor: Color,
    val focusedLeadingIconColor: Color,
    val unfocusedLeadingIconColor: Color,
    val disabledLeadingIconColor: Color,
    val errorLeadingIconColor: Color,
    val focusedTrailingIconColor: Color,
    val unfocusedTrailingIconColor: Color,
    val disabledTrailingIconColor: Color,
    val errorTrailingIconColor: Color,
    val focusedLabelColor: Color,
    val unfocusedLabelColor: Color,
    val disabledLabelColor: Color,
    val errorLabelColor: Color,
    val focusedPlaceholderColor: Color,
    val unfocusedPlaceholderColor: Color,
    val disabledPlaceholderColor: Color,
    val errorPlaceholderColor: Color,
    val focusedSupportingTextColor: Color,
    val unfocusedSupportingTextColor: Color,
    val disabledSupportingTextColor: Color,
    val errorSupportingTextColor: Color,
    val focusedPrefixColor: Color,
    val unfocusedPrefixColor: Color,
    val disabledPrefixColor: Color,
    val errorPrefixColor: Color,
    val focusedSuffixColor: Color,
    val unfocusedSuffixColor: Color,
    val disabledSuffixColor: Color,
    val errorSuffixColor: Color,
) {
    // It is private, so every part colour goes through this one choosing rule.
    @Composable
    private fun pick(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionSource,
        focused: Color,
        unfocused: Color,
        disabled: Color,
        error: Color,
    ): State<Color> {
        // Focus is collected on every call, whatever enabled and isError are, so the composable
        // calls keep the same order and focus changes recompose the caller.
        val isFocused = interactionSource.collectIsFocusedAsState().value
        // rememberUpdatedState keeps one State across recompositions and writes the newly picked
        // colour into it.
        return rememberUpdatedState(
            when {
                // Example: disabled while in error and focused gives disabled; enabled, no error
                // and focused gives focused.
                !enabled -> disabled
                isError -> error
                isFocused -> focused
                else -> unfocused
            }
        )
    }

    // Each getter only chooses pick's four colours, in the order focused, unfocused, disabled,
    // error; all are Color, so a swapped pair still compiles.
    @Composable
    fun textColor(enabled: Boolean, isError: Boolean, interactionSource: InteractionSource): State<Color> =
        pick(enabled, isError, interactionSource, focusedTextColor, unfocusedTextColor, disabledTextColor, errorTextColor)

    @Composable
    fun containerColor(enabled: Boolean, isError: Boolean, interactionSource: InteractionSource): State<Color> =
        pick(enabled, isError, interactionSource, focusedContainerColor, unfocusedContainerColor, disabledContainerColor, errorContainerColor)

    // The border reads the Frame fields.
    @Composable
    fun borderColor(enabled: Boolean, isError: Boolean, interactionSource: InteractionSource): State<Color> =
        pick(enabled, isError, interactionSource, focusedFrameColor, unfocusedFrameColor, disabledFrameColor, errorFrameColor)

    @Composable
    fun labelColor(enabled: Boolean, isError: Boolean, interactionSource: InteractionSource): State<Color> =
        pick(enabled, isError, interactionSource, focusedLabelColor, unfocusedLabelColor, disabledLabelColor, errorLabelColor)

    @Composable
    fun leadingIconColor(enabled: Boolean, isError: Boolean, interactionSource: InteractionSource): State<Color> =
        pick(enabled, isError, interactionSource, focusedLeadingIconColor, unfocusedLeadingIconColor, disabledLeadingIconColor, errorLeadingIconColor)

    @Composable
    fun trailingIconColor(enabled: Boolean, isError: Boolean, interactionSource: InteractionSource): State<Color> =
        pick(enabled, isError, interactionSource, focusedTrailingIconColor, unfocusedTrailingIconColor, disabledTrailingIconColor, errorTrailingIconColor)

    @Composable
    fun supportingTextColor(enabled: Boolean, isError: Boolean, interactionSource: InteractionSource): State<Color> =
        pick(enabled, isError, interactionSource, focusedSupportingTextColor, unfocusedSupportingTextColor, disabledSupportingTextColor, errorSupportingTextColor)

    @Composable
    fun placeholderColor(enabled: Boolean, isError: Boolean, interactionSource: InteractionSource): State<Color> =
        pick(enabled, isError, interactionSource, focusedPlaceholderColor, unfocusedPlaceholderColor, disabledPlaceholderColor, errorPlaceholderColor)

    // No interaction source is read, so enabled and focus do not change the cursor; only isError
    // does.
    @Composable
    fun cursorColor(isError: Boolean): State<Color> =
        rememberUpdatedState(if (isError) errorCursorColor else cursorColor)

    // Not composable and not wrapped in State: the stored selection colours are returned in every
    // state.
    fun selectionColors(): TextSelectionColors = textSelectionColors
}
