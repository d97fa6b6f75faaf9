/*
 * Lays out a synopsis paragraph above a line of tag info in a full-width, start-aligned column
 * with 12dp horizontal padding. The synopsis uses the primary Hawkins body style and the tag info
 * uses the secondary one.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.HawkinsTypography

/**
 * The caller's modifier comes first in the chain, so fillMaxWidth and the 12dp padding are applied
 * after anything it sets.
 */
@Composable
internal fun Synopsis(
    synopsis: String,
    tagInfo: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The synopsis and its spacer are only shown when there is text to show.
        if (synopsis.isNotBlank()) {
            HawkinsText(
                text = synopsis,
                style = HawkinsTypography.Body.Primary,
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
        // The tag info is drawn on every call, even when the synopsis branch above is skipped.
        HawkinsText(
            text = tagInfo,
            style = HawkinsTypography.Body.Secondary,
        )
    }
}
