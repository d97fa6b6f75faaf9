/*
 * Previews PlayerGateUi driven by a PlayerGateViewModel built from DefaultPlayerGateConfig
 * (imported here as previewParentalControls), a new PlayerGateClImpl and null, and both previews
 * build it identically.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.netflix.mediaclient.ui.auth.parentalgate.DefaultPlayerGateConfig as previewParentalControls

@Preview
@Composable
private fun PlayerGatePreview() {
    PlayerGateUi(
        viewModel = PlayerGateViewModel(previewParentalControls, PlayerGateClImpl(), null)
    )
}

@Preview
@Composable
private fun PlayerGateViewPreview() {
    PlayerGateUi(
        viewModel = PlayerGateViewModel(previewParentalControls, PlayerGateClImpl(), null)
    )
}
