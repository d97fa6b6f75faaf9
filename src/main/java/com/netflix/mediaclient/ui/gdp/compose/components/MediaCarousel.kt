/*
 * Lays out a game's screenshot URLs as a horizontally scrolling row of rounded, asynchronously
 * loaded images. Portrait games get a taller row of narrow images and landscape games a shorter
 * row of wide ones. The row's height is fixed, and each image's width follows from that height and
 * the aspect ratio.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.netflix.image.AsyncImage
import com.netflix.mediaclient.ui.gdp.viewmodel.GameOrientation

/**
 * A row of a game's screenshots, shaped by the game's [orientation]. Written from its call in
 * GameDetailPage.
 */
@Composable
fun MediaCarousel(
    orientation: GameOrientation,
    media: List<String>,
    modifier: Modifier = Modifier,
) {
    // Width over height for each image. A portrait row is 240dp with 8dp padding above and below,
    // leaving 224dp, so each image is about 224 × 9/16 = 126dp wide. A landscape row leaves 119dp,
    // so each image is about 119 × 16/9 ≈ 212dp wide.
    val ratio = if (orientation == GameOrientation.PORTRAIT) 9f / 16f else 16f / 9f
    LazyRow(
        modifier = modifier.height(if (orientation == GameOrientation.PORTRAIT) 240.dp else 135.dp),
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // One image per URL, with no content description. An empty list draws an empty row that
        // still takes its full height.
        items(media) { url ->
            AsyncImage(url, null, Modifier.aspectRatio(ratio).clip(RoundedCornerShape(6.dp)))
        }
    }
}
