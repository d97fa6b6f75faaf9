/*
 * Previews the NumberPad key grid on its own, and both previews pass identical arguments.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun NumberPadPreview() {
    // Each of the four focus slots gets a new FocusRequester, and the empty trailing lambda leaves
    // key presses unhandled.
    NumberPad(
        firstKeyFocusRequester = FocusRequester(),
        topBottomKeyFocusRequester = FocusRequester(),
        leftRightKeyFocusRequester = FocusRequester(),
        clearKeyFocusRequester = FocusRequester(),
    ) { }
}

@Preview
@Composable
private fun NumberPadEntryPreview() {
    NumberPad(
        firstKeyFocusRequester = FocusRequester(),
        topBottomKeyFocusRequester = FocusRequester(),
        leftRightKeyFocusRequester = FocusRequester(),
        clearKeyFocusRequester = FocusRequester(),
    ) { }
}
