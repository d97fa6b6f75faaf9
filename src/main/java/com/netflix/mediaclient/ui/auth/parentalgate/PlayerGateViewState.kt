/*
 * Holds the gate's input state. remainingAttempts is computed on each read, so it always follows
 * failedAttempts: with 3 allowed and 1 failed, it reads 2.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeValidation

/** The birth year typed so far, its validation, and the wrong years entered out of those allowed. */
data class PlayerGateViewState(
    val yearText: String,
    val remainingInputAttempts: Int,
    val validation: HawkinsInputPinCodeValidation = HawkinsInputPinCodeValidation.Neutral,
    val failedAttempts: Int = 0
) {
    val remainingAttempts: Int
        get() = remainingInputAttempts - failedAttempts

    val birthYear: String
        get() = yearText
}
