/*
 * Renders design-time previews of the parental-gate PIN entry display. Each @Preview function only
 * wraps an unannotated composable in a Surface. That Surface's color is resolved from the Hawkins
 * default background token through LocalHawkinsTheme.current, so the tooling shows the wrappers
 * while the inner functions hold the cases. The inner composables pass fixed pin lengths, entries,
 * sizes and validation states either to NumberPadDisplay or straight to HawkinsInputPinCode. Every
 * onPositiveClick is an empty lambda, so the previews show state and handle no input.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.i0_2
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCode
import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeSize
import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeValidation
import com.netflix.hawkins.consumer.tokens.ColorTokens
import com.netflix.hawkins.consumer.tokens.theme.LocalHawkinsTheme
import com.netflix.hawkins.consumer.tokens.theme.resolveColor
import l1.e_2

/**
 * Reading LocalHawkinsTheme.current inside the composable ties the surface color to whatever
 * Hawkins theme is provided at preview time, instead of a fixed color.
 */
@Preview
@Composable
private fun SurfacePinEntryPreview() {
    Surface(
        color = resolveColor(ColorTokens.Background.Default, LocalHawkinsTheme.current)
    ) { PinEntryPreview() }
}

@Composable
private fun PinEntryPreview() {
    // A four-character entry for pinLength 4 shows the fully filled state, and because no size or
    // validation is given, NumberPadDisplay's defaults apply.
    NumberPadDisplay(
        pinLength = 4,
        pinEntry = "1234",
        onPositiveClick = {}
    )
}

@Preview
@Composable
private fun SurfacePinPreview() {
    Surface(
        color = resolveColor(ColorTokens.Background.Default, LocalHawkinsTheme.current)
    ) { PinPreview() }
}

@Composable
private fun PinPreview() {
    // Passes the same arguments as PinEntryPreview.
    NumberPadDisplay(
        pinLength = 4,
        pinEntry = "1234",
        onPositiveClick = {}
    )
}

@Preview
@Composable
private fun SurfaceNumberPadPreview() {
    Surface(
        color = resolveColor(ColorTokens.Background.Default, LocalHawkinsTheme.current)
    ) { NumberPadPreview() }
}

@Composable
private fun NumberPadPreview() {
    // Three characters against pinLength 4 show a partly filled entry with one slot left.
    NumberPadDisplay(
        pinLength = 4,
        pinEntry = "123",
        onPositiveClick = {}
    )
}

@Preview
@Composable
private fun SurfaceWarningPreview() {
    Surface(
        color = resolveColor(ColorTokens.Background.Default, LocalHawkinsTheme.current)
    ) { WarningPreview() }
}

@Composable
private fun WarningPreview() {
    // The same Box wrapper, modifier and content alignment recur in every validation preview
    // below, so those cases render alike.
    Box(
        modifier = i0_2.i(Modifier, e_2.p(16)),
        contentAlignment = Alignment.a.o()
    ) {
        // Pairs Warning validation with the Standard size, and PinCodeWarningPreview later passes
        // the same values to HawkinsInputPinCode.
        NumberPadDisplay(
            pinLength = 4,
            pinEntry = "123456",
            inputPinCodeSize = HawkinsInputPinCodeSize.Standard,
            inputPinCodeValidation = HawkinsInputPinCodeValidation.Warning("Warning message appears here."),
            onPositiveClick = {}
        )
    }
}

@Preview
@Composable
private fun SurfaceErrorWithDescriptionPreview() {
    Surface(
        color = resolveColor(ColorTokens.Background.Default, LocalHawkinsTheme.current)
    ) { ErrorWithDescriptionPreview() }
}

@Composable
private fun ErrorWithDescriptionPreview() {
    Box(
        modifier = i0_2.i(Modifier, e_2.p(16)),
        contentAlignment = Alignment.a.o()
    ) {
        // The only preview that sets description, shown with an Error validation at Small size.
        NumberPadDisplay(
            pinLength = 4,
            pinEntry = "123456",
            inputPinCodeSize = HawkinsInputPinCodeSize.Small,
            inputPinCodeValidation = HawkinsInputPinCodeValidation.Error("Error message appears here."),
            description = "this is a description.",
            onPositiveClick = {}
        )
    }
}

@Preview
@Composable
private fun SurfacePinCodeErrorPreview() {
    Surface(
        color = resolveColor(ColorTokens.Background.Default, LocalHawkinsTheme.current)
    ) { PinCodeErrorPreview() }
}

@Composable
private fun PinCodeErrorPreview() {
    Box(
        modifier = i0_2.i(Modifier, e_2.p(16)),
        contentAlignment = Alignment.a.o()
    ) {
        // Calls HawkinsInputPinCode directly with the same values as ErrorWithDescriptionPreview,
        // but without description.
        HawkinsInputPinCode(
            pinLength = 4,
            pinEntry = "123456",
            inputPinCodeSize = HawkinsInputPinCodeSize.Small,
            inputPinCodeValidation = HawkinsInputPinCodeValidation.Error("Error message appears here."),
            onPositiveClick = {}
        )
    }
}

@Preview
@Composable
private fun SurfacePinCodeSuccessPreview() {
    Surface(
        color = resolveColor(ColorTokens.Background.Default, LocalHawkinsTheme.current)
    ) { PinCodeSuccessPreview() }
}

@Composable
private fun PinCodeSuccessPreview() {
    Box(
        modifier = i0_2.i(Modifier, e_2.p(16)),
        contentAlignment = Alignment.a.o()
    ) {
        // Success validation at Small size through HawkinsInputPinCode, and NumberPadDisplay has
        // no success preview in this file.
        HawkinsInputPinCode(
            pinLength = 4,
            pinEntry = "123456",
            inputPinCodeSize = HawkinsInputPinCodeSize.Small,
            inputPinCodeValidation = HawkinsInputPinCodeValidation.Success("Success message appears here."),
            onPositiveClick = {}
        )
    }
}

@Preview
@Composable
private fun SurfacePinCodeWarningPreview() {
    Surface(
        color = resolveColor(ColorTokens.Background.Default, LocalHawkinsTheme.current)
    ) { PinCodeWarningPreview() }
}

@Composable
private fun PinCodeWarningPreview() {
    Box(
        modifier = i0_2.i(Modifier, e_2.p(16)),
        contentAlignment = Alignment.a.o()
    ) {
        // Standard size with Warning, matching the values WarningPreview passes through
        // NumberPadDisplay.
        HawkinsInputPinCode(
            pinLength = 4,
            pinEntry = "123456",
            inputPinCodeSize = HawkinsInputPinCodeSize.Standard,
            inputPinCodeValidation = HawkinsInputPinCodeValidation.Warning("Warning message appears here."),
            onPositiveClick = {}
        )
    }
}

@Preview
@Composable
private fun SurfaceSmallPinCodeSuccessPreview() {
    Surface(
        color = resolveColor(ColorTokens.Background.Default, LocalHawkinsTheme.current)
    ) { SmallPinCodeSuccessPreview() }
}

@Composable
private fun SmallPinCodeSuccessPreview() {
    Box(
        modifier = i0_2.i(Modifier, e_2.p(16)),
        contentAlignment = Alignment.a.o()
    ) {
        // Passes the same size and validation as PinCodeSuccessPreview.
        HawkinsInputPinCode(
            pinLength = 4,
            pinEntry = "123456",
            inputPinCodeSize = HawkinsInputPinCodeSize.Small,
            inputPinCodeValidation = HawkinsInputPinCodeValidation.Success("Success message appears here."),
            onPositiveClick = {}
        )
    }
}
