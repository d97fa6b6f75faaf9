/*
 * Shows the discovery loading-error notice, a title and a description read from string resources,
 * either in a landscape row or in a portrait column. Each layout can also be placed over a
 * vertical gradient. The gradient wrappers draw the background on the caller's modifier and pass
 * their padding values to the inner notice, so the gradient covers the whole box while the text is
 * inset. Both layouts give the title and the description the same test tags, so one test lookup
 * finds either layout.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.util.withSemanticsTag as withTestTag
import com.netflix.nfgsdk.R

/**
 * The gradient runs from transparent at the top of the box to black at the bottom, and the notice
 * sits vertically centered against the start edge.
 */
@Composable
fun ErrorLandscapeWithGradient(
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues()
) {
    Box(
        modifier = modifier.background(
            brush = Brush.verticalGradient(
                colors = listOf(
                    Color.Transparent,
                    Color.Black
                )
            )
        ),
        contentAlignment = Alignment.CenterStart
    ) {
        // The padding goes on the notice rather than the box, so the gradient also fills the
        // padded area.
        ErrorNoticeLandscape(
            modifier = Modifier.padding(values)
        )
    }
}

@Composable
fun ErrorNoticeLandscape(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes before the fixed 16 dp and 12 dp padding, so any size or
    // background the caller sets lies outside that inset.
    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Aligning to the top overrides the row's centered alignment, so both texts start at the
        // row's top edge even when their heights differ.
        HawkinsText(
            text = stringResource(R.string.g2g_discovery_loading_error_title),
            modifier = Modifier.align(Alignment.Top).withTestTag("ErrorNotice_text"),
            typography = Token.Typography.Title,
            color = Token.Color.Primary
        )

        Spacer(modifier = Modifier.height(8.dp))

        HawkinsText(
            text = stringResource(R.string.g2g_discovery_loading_error_description),
            modifier = Modifier.align(Alignment.Top).withTestTag("ErrorNotice_sync_text"),
            typography = Token.Typography.Body,
            color = Token.Color.Secondary
        )
    }
}

/**
 * Uses the same strings and tags as the landscape form, stacked vertically with 32 dp of padding
 * above and below.
 */
@Composable
fun ErrorNoticePortrait(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Overrides the column's start alignment for this child only, which centers the title
        // horizontally.
        HawkinsText(
            text = stringResource(R.string.g2g_discovery_loading_error_title),
            modifier = Modifier.align(Alignment.CenterHorizontally).withTestTag("ErrorNotice_text"),
            typography = Token.Typography.Title,
            color = Token.Color.Primary
        )

        Spacer(modifier = Modifier.height(4.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // TextAlign.Center centers each line within the text's own measured width.
            HawkinsText(
                text = stringResource(R.string.g2g_discovery_loading_error_description),
                modifier = Modifier.withTestTag("ErrorNotice_sync_text"),
                typography = Token.Typography.Body,
                color = Token.Color.Secondary,
                textAlign = TextAlign.Center
            )
        }

    }
}

/**
 * Portrait counterpart of the landscape gradient wrapper, with the notice placed at the top center
 * of the box.
 */
@Composable
fun ErrorNoticePortraitWithGradiant(
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues()
) {
    Box(
        modifier = modifier.background(
            brush = Brush.verticalGradient(
                colors = listOf(
                    Color.Transparent,
                    Color.Black
                )
            )
        ),
        contentAlignment = Alignment.TopCenter
    ) {
        ErrorNoticePortrait(
            modifier = Modifier.padding(values)
        )
    }
}
