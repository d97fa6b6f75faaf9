/*
 * Lays out two full-width action buttons in a centered, horizontally padded column: a primary
 * button whose label switches between play and download based on isInstalled, and a secondary
 * share button with an icon. Both click handlers pass straight through from the caller, and the
 * column keeps no state of its own. Fixed spacers give 8dp above, 12dp between and 8dp below the
 * buttons.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.mediaclient.util.withSemanticsTag
import com.netflix.nfgsdk.R

@Composable
fun CallToActions(
    isInstalled: Boolean,
    onInstall: () -> Unit,
    onShare: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        
        // Only the label reacts to isInstalled, and onInstall fires for both labels. The caller
        // must therefore check the install state itself to choose between launching and
        // downloading.
        com.netflix.hawkins.consumer.component.button.HawkinsButton(
            type = HawkinsButtonType.Primary,
            text = if (isInstalled) stringResource(R.string.play_game) else stringResource(R.string.download_game),
            onClick = onInstall,
            modifier = Modifier.fillMaxWidth().withSemanticsTag("gameInstallButton")
        )

        Spacer(modifier = Modifier.height(12.dp))

        // This button carries no semantics tag, unlike the primary one, so only the install button
        // gets the identifier set above.
        com.netflix.hawkins.consumer.component.button.HawkinsButton(
            type = HawkinsButtonType.Secondary,
            text = stringResource(R.string.share_button_name),
            onClick = onShare,
            icon = HawkinsIcon.saved,
            modifier = Modifier.fillMaxWidth()
        )

        Spacer(modifier = Modifier.height(8.dp))
    }
}
