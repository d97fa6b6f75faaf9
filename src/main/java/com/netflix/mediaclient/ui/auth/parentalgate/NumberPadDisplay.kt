/*
 * Shows a PIN entry as a row of separate digit boxes backed by a text field whose own text is
 * never drawn, with optional error and validation text below. The main composable keeps its own
 * TextFieldValue, filters keyboard input down to digits, reports each text change through
 * onValueChange, and puts its state back to the caller's value whenever the two differ. The boxes
 * draw the caller's value, and the validation state picks the hint and border colors. The second
 * overload wraps the first with a fixed entry, an optional description line and a Done callback.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import android.text.TextUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.input.InputSize as HawkinsInputPinCodeSize
import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeValidation
import com.netflix.hawkins.consumer.component.input.PinCodeDigit
import com.netflix.hawkins.consumer.component.text.HawkinsText as ThemedText
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.LocalTheme

/**
 * A composable that displays the number pad input field with [maxLength] digit containers.
 * This shows the entered numbers in individual containers.
 */
@Composable
fun NumberPadDisplay(
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    maxLength: Int = 4,
    value: String = "",
    size: HawkinsInputPinCodeSize = HawkinsInputPinCodeSize.Standard,
    validation: HawkinsInputPinCodeValidation = HawkinsInputPinCodeValidation.Neutral,
    errorMessage: String? = null,
    showError: Boolean = true,
    onDone: (() -> Unit)? = null,
    theme: Theme = LocalTheme.current,
    contentDescription: String? = null
) {
    // remember has no key, so value is read here only once. Later changes to value reach this
    // state only through the LaunchedEffect below. The cursor starts after the last character.
    var internalValue by remember { 
        mutableStateOf(TextFieldValue(text = value, selection = TextRange(value.length)))
    }
    // Because text is a key of the effect below, every accepted edit re-runs its comparison
    // against value.
    val text = internalValue.text
    
    // Only Neutral has a distinct active border. Error, Success, Warning and Disabled reuse their
    // plain border color, so the focused digit is not highlighted in those states.
    val (messageColor, borderColor, activeBorderColor) = when (validation) {
        is HawkinsInputPinCodeValidation.Neutral -> Triple(
            Token.Color.NeutralHint,
            Token.Color.NeutralBorder, 
            Token.Color.NeutralActiveBorder
        )
        is HawkinsInputPinCodeValidation.Error -> Triple(
            Token.Color.ErrorHint,
            Token.Color.ErrorBorder,
            Token.Color.ErrorBorder
        )
        is HawkinsInputPinCodeValidation.Success -> Triple(
            Token.Color.SuccessHint,
            Token.Color.SuccessBorder,
            Token.Color.SuccessBorder
        )
        is HawkinsInputPinCodeValidation.Warning -> Triple(
            Token.Color.WarningHint,
            Token.Color.WarningBorder,
            Token.Color.WarningBorder
        )
        is HawkinsInputPinCodeValidation.Disabled -> Triple(
            Token.Color.DisabledHint,
            Token.Color.DisabledBorder,
            Token.Color.DisabledBorder
        )
    }
    // When showError is false, the digits use the muted color while the borders still follow
    // validation.
    val digitColor = if (showError) Token.Color.DigitDefault else Token.Color.DigitMuted

    // Update internal value when external value changes
    LaunchedEffect(text, value) {
        // When the caller does not echo an edit back, this restores value. Example: value is "12"
        // and the user types "3", so internalValue becomes "123" and onValueChange("123") runs. If
        // value stays "12", the effect sees "123" != "12" and resets to "12" with the cursor at
        // the end.
        if (internalValue.text != value) {
            internalValue = TextFieldValue(
                text = value,
                selection = TextRange(value.length)
            )
        }
    }

    Column {
        // Digits are always laid out left to right
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            // The decorationBox below ignores the inner text field, so the field's own text and
            // cursor are never drawn. It only gathers keyboard input.
            BasicTextField(
                value = internalValue,
             onValueChange = { newValue ->
                 // Strip non-digits, keeping at most maxLength of them
                 var filteredValue = newValue
                 if (!TextUtils.isDigitsOnly(filteredValue.text) || filteredValue.text.length > maxLength) {
                     // Example with maxLength 4: "1a2b345" filters to "12345", and take keeps
                     // "1234".
                     val digits = filteredValue.text.filter { it.isDigit() }
                     filteredValue = filteredValue.copy(text = digits.take(maxLength))
                 }
                 // Only handle actual input changes
                 if (internalValue.text != filteredValue.text) {
                     // A change that only moves the cursor or selection fails this test, so it is
                     // neither stored nor reported.
                     internalValue = filteredValue
                     onValueChange(internalValue.text)
                 }
             },
                modifier = modifier.align(Alignment.CenterHorizontally).semantics { contentDescription?.let { this.contentDescription = it } },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.NumberPassword,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = { onDone?.invoke() }),
                decorationBox = { _ ->
                    // Draw digit containers
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        for (index in 0 until maxLength) {
                            // Each box reads value, not internalValue, so a typed digit appears
                            // only after the caller passes it back. The eighth argument is true
                            // only when value holds exactly maxLength characters, e.g. "1234" for
                            // maxLength 4.
                            PinCodeDigit(
                                digitColor,
                                borderColor,
                                activeBorderColor,
                                index,
                                value,
                                size,
                                true,
                                value.length == maxLength,
                                theme
                            )
                            // Gaps go only between boxes, so maxLength 4 gives three 8dp spacers.
                            // maxLength 0 draws nothing.
                            if (index < maxLength - 1) {
                                Spacer(modifier = Modifier.width(8.dp))
                            }
                        }
                    }
                }
            )
        }

        // Show error and validation messages if available
         if (showError && validation.message().isNotBlank() || errorMessage != null) {
            // && binds tighter than ||, so a non-null errorMessage opens this block even when
            // showError is false or the validation message is blank.
            Column(
                modifier = Modifier.align(Alignment.CenterHorizontally)
            ) {
                if (errorMessage != null) {
                    ThemedText(
                        errorMessage,
                        Modifier.padding(top = 6.dp).align(Alignment.CenterHorizontally),
                        Token.Color.ErrorText,
                        theme,
                        Token.Typography.Caption,
                        textAlign = TextAlign.Center
                    )
                }
                 // The validation message is drawn whenever the block is shown, below any
                 // errorMessage, in the hint color chosen for the current validation.
                 ThemedText(
                     validation.message(),
                     Modifier.padding(top = 6.dp).align(Alignment.CenterHorizontally),
                     messageColor,
                     theme,
                     Token.Typography.Caption,
                     textAlign = TextAlign.Center
                 )
            }
        }
    }
}

/**
 * The display above for a given [pinEntry] of [pinLength] digits (what is typed into it reaches no
 * caller), with [description] under it; [onPositiveClick] runs on the keyboard's Done.
 */
@Composable
fun NumberPadDisplay(
    pinLength: Int,
    pinEntry: String,
    inputPinCodeSize: HawkinsInputPinCodeSize = HawkinsInputPinCodeSize.Standard,
    inputPinCodeValidation: HawkinsInputPinCodeValidation = HawkinsInputPinCodeValidation.Neutral,
    description: String? = null,
    onPositiveClick: () -> Unit
) = Column {
    // The no-op callback leaves pinEntry unchanged. The sync effect in the display above therefore
    // resets any typed text to pinEntry, and the boxes keep showing pinEntry. showError keeps its
    // default of true, and no errorMessage is passed.
    NumberPadDisplay({}, maxLength = pinLength, value = pinEntry, size = inputPinCodeSize, validation = inputPinCodeValidation, onDone = onPositiveClick)
    description?.let {
        // Unlike the texts in the first overload, no theme is passed here, so ThemedText's own
        // default applies.
        ThemedText(it, Modifier.padding(top = 6.dp).align(Alignment.CenterHorizontally), Token.Color.SecondaryText, typography = Token.Typography.Caption, textAlign = TextAlign.Center)
    }
}
