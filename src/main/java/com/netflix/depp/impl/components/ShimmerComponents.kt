/*
 * Draws two matching tile-shaped composables: a shimmering loading placeholder and a clickable
 * remote image. Both size themselves from tileHeight() with a 0.75 width-to-height ratio and 6dp
 * rounded clipping, so a placeholder takes exactly the space of the tile that replaces it.
 */
package com.netflix.depp.impl.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.resolveColor
import com.netflix.image.AsyncImage as RemoteImage
import com.netflix.mediaclient.ui.common.compose.shimmerBrush

/**
 * Shimmering, bordered placeholder with the size and shape of a tile.
 */
@Composable
internal fun ShimmerPlaceholder(modifier: Modifier = Modifier) {
    // Height is set first and aspectRatio derives the width from it (width = 0.75 × height), so a
    // 200dp height gives a 150dp width. The border reuses the clip's 6dp shape so the outline
    // follows the rounded corners.
    Box(
        modifier =
            modifier
                .height(tileHeight())
                .aspectRatio(0.75f)
                .clip(RoundedCornerShape(6.dp))
                .border(
                    width = 1.dp,
                    color = resolveColor(Token.Color.Border),
                    shape = RoundedCornerShape(6.dp),
                ).shimmerBrush(),
    )
}

/**
 * Clickable tile showing the image at [subtitle], described by [title].
 */
@Composable
internal fun ClickableItem(
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The subtitle string is passed as the image URL and the title as its description. Clipping
    // before clickable keeps the touch feedback inside the rounded corners, and Crop fills the
    // box.
    RemoteImage(
        url = subtitle,
        contentDescription = title,
        modifier =
            modifier
                .height(tileHeight())
                .aspectRatio(0.75f)
                .clip(RoundedCornerShape(6.dp))
                .clickable { onClick() },
        contentScale = ContentScale.Crop,
    )
}
