/*
 * Landscape billboard laid out as one full-width row split into equal halves. The left half is
 * GameMotionBillboardPortrait fed the artwork and rating inputs. The right half is a column of
 * CallToActions, Synopsis and Modes.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory

/**
 * The landscape detail page's billboard: the portrait billboard's artwork and ratings beside the
 * actions, synopsis and modes, which the portrait page lays out below its billboard. Written from
 * its call in GameDetailPage.
 */
@Composable
fun GameMotionBillboardLandscape(
    videoUrl: String,
    logoUrl: String,
    ageRating: String,
    subtitle: String?,
    tagline: String?,
    isPlayable: Boolean,
    advisory: ContentAdvisory,
    ratingText: String?,
    onFooterClick: () -> Unit,
    onPlay: () -> Unit,
    onAddToList: () -> Unit,
    synopsisTitle: String,
    synopsis: String,
    modes: List<String>?,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier.fillMaxWidth()) {
        // Arguments are positional, so their order must match GameMotionBillboardPortrait's
        // parameters; swapping two String? arguments would still compile. weight(1f) is taken in
        // RowScope to give each half the same width.
        GameMotionBillboardPortrait(
            videoUrl, logoUrl, ageRating, subtitle, tagline, isPlayable, advisory, ratingText, onFooterClick,
            Modifier.weight(1f),
        )
        Column(modifier = Modifier.weight(1f)) {
            CallToActions(isPlayable, onPlay, onAddToList)
            Synopsis(synopsis = synopsis, tagInfo = synopsisTitle)
            Modes(modes)
        }
    }
}
