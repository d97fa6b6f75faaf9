/*
 * Describes the validation states of a PIN entry and draws a single PIN box. A caller lays out one
 * PinCodeDigit per position and passes every box the same value string. Each box then picks its
 * own character and decides for itself whether it is the active one.
 */
package com.netflix.hawkins.consumer.component.input

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.TokenColorValue
import com.netflix.hawkins.consumer.tokens.TokenTypography

/** Validation state of a PIN code entry, with the message shown under it. */
sealed class HawkinsInputPinCodeValidation(private val message: String) {
    /**
     * Exposes the private message. Neutral and Disabled always return an empty string.
     */
    fun message(): String = message

    object Neutral : HawkinsInputPinCodeValidation("")

    class Error(message: String) : HawkinsInputPinCodeValidation(message)

    class Success(message: String) : HawkinsInputPinCodeValidation(message)

    object Disabled : HawkinsInputPinCodeValidation("")
}

/**
 * One box of a PIN code entry: the digit at [index] of [value] (empty past its end), framed by
 * [borderColor], or by [activeBorderColor] (thicker) while it is the next box to fill and
 * [showActive] is set and the code is not [complete].
 */
@Composable
fun PinCodeDigit(
    digitColor: TokenColorValue,
    borderColor: TokenColorValue,
    activeBorderColor: TokenColorValue,
    index: Int,
    value: String,
    size: InputSize,
    showActive: Boolean,
    complete: Boolean,
    theme: Theme,
    modifier: Modifier = Modifier,
) {
    // The active box is the first empty one. For example, with value "12" and complete false, only
    // index 2 is active. Once the code is complete, no box is active.
    val active = showActive && !complete && index == value.length
    // Small boxes are 40 by 48 dp and standard boxes 48 by 56 dp. The `when` covers every
    // InputSize.
    val (width, height) = when (size) {
        InputSize.Small -> 40.dp to 48.dp
        InputSize.Standard -> 48.dp to 56.dp
    }
    // The active box gets a 2 dp stroke in activeBorderColor; every other box gets 1 dp in
    // borderColor. Both use 4 dp rounded corners. The colour is resolved in the theme passed in,
    // not the ambient one.
    Box(
        modifier = modifier
            .size(width, height)
            .border(
                if (active) 2.dp else 1.dp,
                (if (active) activeBorderColor else borderColor).resolve(theme),
                RoundedCornerShape(4.dp),
            ),
        contentAlignment = Alignment.Center,
    ) {
        // For boxes past the entered digits, getOrNull gives empty text; for example, index 3 of
        // "12". Digits are 20 sp in small boxes and 24 sp otherwise, at weight 500.
        HawkinsText(
            text = value.getOrNull(index)?.toString() ?: "",
            color = digitColor,
            theme = theme,
            typography = TokenTypography(if (size == InputSize.Small) 20 else 24, 500),
        )
    }
}
