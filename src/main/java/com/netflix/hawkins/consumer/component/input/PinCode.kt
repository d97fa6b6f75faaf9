package com.netflix.hawkins.consumer.component.input

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.LocalTheme
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TokenColorValue
import com.netflix.hawkins.consumer.tokens.TokenTypography

/** Validation state of a PIN code entry, with the message shown under it. */
sealed class HawkinsInputPinCodeValidation(private val message: String) {
    fun message(): String = message

    object Neutral : HawkinsInputPinCodeValidation("")

    class Error(message: String) : HawkinsInputPinCodeValidation(message)

    class Success(message: String) : HawkinsInputPinCodeValidation(message)

    class Warning(message: String) : HawkinsInputPinCodeValidation(message)

    object Disabled : HawkinsInputPinCodeValidation("")
}

/** The pin code's name for the input's size. */
typealias HawkinsInputPinCodeSize = InputSize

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
    val active = showActive && !complete && index == value.length
    val (width, height) = when (size) {
        InputSize.Small -> 40.dp to 48.dp
        InputSize.Standard -> 48.dp to 56.dp
    }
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
        HawkinsText(
            text = value.getOrNull(index)?.toString() ?: "",
            color = digitColor,
            theme = theme,
            typography = TokenTypography(if (size == InputSize.Small) 20 else 24, 500),
        )
    }
}

/**
 * [pinLength] boxes showing the first digits of [pinEntry], framed in the colours of
 * [inputPinCodeValidation] (the next box to fill is highlighted only when it is neutral), with its
 * message under them; a click on the code runs [onPositiveClick].
 */
@Composable
fun HawkinsInputPinCode(
    pinLength: Int,
    pinEntry: String,
    inputPinCodeSize: HawkinsInputPinCodeSize = HawkinsInputPinCodeSize.Standard,
    inputPinCodeValidation: HawkinsInputPinCodeValidation = HawkinsInputPinCodeValidation.Neutral,
    onPositiveClick: () -> Unit,
    modifier: Modifier = Modifier,
    theme: Theme = LocalTheme.current,
) {
    val (hint, border) = when (inputPinCodeValidation) {
        is HawkinsInputPinCodeValidation.Neutral -> Token.Color.NeutralHint to Token.Color.NeutralBorder
        is HawkinsInputPinCodeValidation.Error -> Token.Color.ErrorHint to Token.Color.ErrorBorder
        is HawkinsInputPinCodeValidation.Success -> Token.Color.SuccessHint to Token.Color.SuccessBorder
        is HawkinsInputPinCodeValidation.Warning -> Token.Color.WarningHint to Token.Color.WarningBorder
        is HawkinsInputPinCodeValidation.Disabled -> Token.Color.DisabledHint to Token.Color.DisabledBorder
    }
    val active = if (inputPinCodeValidation is HawkinsInputPinCodeValidation.Neutral) Token.Color.NeutralActiveBorder else border
    Column(modifier.clickable(onClick = onPositiveClick), horizontalAlignment = Alignment.CenterHorizontally) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (index in 0 until pinLength) {
                PinCodeDigit(Token.Color.DigitDefault, border, active, index, pinEntry, inputPinCodeSize, true, pinEntry.length >= pinLength, theme)
            }
        }
        if (inputPinCodeValidation.message().isNotBlank()) {
            HawkinsText(inputPinCodeValidation.message(), Modifier.padding(top = 6.dp), hint, theme, Token.Typography.Caption)
        }
    }
}
