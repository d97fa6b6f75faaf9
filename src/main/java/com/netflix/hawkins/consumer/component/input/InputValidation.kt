/*
 * Adapts the search field's arguments to the main TextInput. Its two-state InputValidation becomes
 * a ValidationState, the trailing icon fills the component slot, and onValueChanged becomes
 * onValueChange. The message passes through unchanged; only its wrapper type changes. By default
 * the state is Valid with an empty message, so nothing is flagged.
 */
package com.netflix.hawkins.consumer.component.input

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/** Whether an input's text passed its check, with the message shown under it. */
sealed class InputValidation(val message: String) {
    /**
     * This maps to ValidationState.None, so a Valid result shows its message without a status
     * icon.
     */
    class Valid(message: String) : InputValidation(message)

    /**
     * This maps to ValidationState.Error. The `when` over this sealed class is exhaustive, so any
     * new subclass needs its own branch there.
     */
    class Invalid(message: String) : InputValidation(message)
}

/**
 * [TextInput] under the names the social search field uses: its check result, and any trailing
 * content in the input.
 */
@Composable
fun TextInput(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    onValueChanged: (String) -> Unit,
    trailingIcon: (@Composable () -> Unit)? = null,
    inputErrorState: InputValidation = InputValidation.Valid(""),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) = TextInput(
    label = label,
    value = value,
    onValueChange = onValueChanged,
    modifier = modifier,
    component = trailingIcon,
    validationState = when (inputErrorState) {
        is InputValidation.Valid -> ValidationState.None(inputErrorState.message)
        is InputValidation.Invalid -> ValidationState.Error(inputErrorState.message)
    },
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
    interactionSource = interactionSource,
)
