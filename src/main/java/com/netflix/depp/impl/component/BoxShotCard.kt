package com.netflix.depp.impl.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.netflix.depp.impl.b.columnWidth
import com.netflix.depp.impl.gamecard.image.GameCardImages
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.image.AsyncImage

/**
 * A title's box shot (2:3) with its name below, one column of the grid wide.
 */
@Composable
fun BoxShotCard(
    artworkPath: String,
    imageUrl: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.width(columnWidth()).clickable { onClick() }) {
        AsyncImage(
            imageUrl,
            artworkPath,
            Modifier.aspectRatio(2f / 3f).clip(RoundedCornerShape(6.dp)),
            placeholder = GameCardImages.placeholder(),
            contentScale = ContentScale.Crop,
        )
        HawkinsText(
            artworkPath,
            Modifier.padding(top = 4.dp),
            typography = Token.Typography.CardGenre,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
