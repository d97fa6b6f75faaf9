/*
 * Renders a game's mode names as one line of body text by filling a localized template with the
 * names joined by a localized separator. The text sits in a padded full-width row between two 8dp
 * spacers.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.text.HawkinsText as HawkinsColoredText
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.resolveColor
import com.netflix.mediaclient.util.format.MessageFormatter
import com.netflix.nfgsdk.R

@Composable
fun Modes(
    modes: List<String>?,
    modifier: Modifier = Modifier
) {
    // A null list draws nothing at all, not even the spacers. An empty list still renders, with an
    // empty string substituted for the modes value.
    if (modes == null) {
        return
    }

    // The spacers sit outside the Row, so they are emitted into whatever layout calls Modes and do
    // not receive the caller's modifier.
    Spacer(modifier = Modifier.size(8.dp))
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Fill the modes template with all modes joined by the separator in one line
        val modesText = MessageFormatter.from(stringResource(R.string.modes))
            .put("modes", modes.joinToString(stringResource(R.string.gdp_multiple_values_separator)))
            .format()
        // For example, ["Solo", "Co-op"] with separator s becomes "Solo" + s + "Co-op" and fills
        // the modes placeholder of the template.
        HawkinsColoredText(
            modesText,
            resolveColor(HawkinsTokens.Color.Foreground),
            Modifier.fillMaxWidth(),
            HawkinsTokens.Typography.Body
        )
    }
    Spacer(modifier = Modifier.size(8.dp))
}
