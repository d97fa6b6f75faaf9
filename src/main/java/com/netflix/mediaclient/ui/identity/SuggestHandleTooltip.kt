/*
 * Shows a tooltip with the localized suggest-handle text and a notch at its bottom center, for use
 * from Compose.
 */
package com.netflix.mediaclient.ui.identity

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.netflix.mediaclient.ui.widget.tooltip.HawkinsTooltip
import com.netflix.mediaclient.ui.widget.tooltip.HawkinsTooltipNotchPlacement
import com.netflix.nfgsdk.R

/** The tooltip over the suggest-handle button: its text, with the notch pointing down at the button. */
@Composable
fun ComposeSuggestHandleTooltip() {
    HawkinsTooltip(stringResource(R.string.suggest_handle_tooltip), HawkinsTooltipNotchPlacement.BottomCenter)
}
