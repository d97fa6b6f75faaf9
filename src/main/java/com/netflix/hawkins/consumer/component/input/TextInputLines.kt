package com.netflix.hawkins.consumer.component.input

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** How many lines a text input shows. */
sealed interface TextInputLines {
    data object SingleLine : TextInputLines

    /** From [minLines] up to [maxLines] lines as the words grow. */
    data class Multiline(val minLines: Int, val maxLines: Int) : TextInputLines
}

/**
 * [TextInput] as the report sheet calls it: [placeholder] is the field's label; the field grows
 * with its words ([lines]).
 */
@Composable
fun TextInput(
    modifier: Modifier = Modifier,
    placeholder: String,
    lines: TextInputLines,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChange: (String) -> Unit,
    value: String,
    enabled: Boolean = true,
): Unit = TextInput(
    label = placeholder,
    value = value,
    onValueChange = onValueChange,
    modifier = modifier,
    enabled = enabled,
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
    lines = lines,
)
