package com.netflix.depp.impl.gamecard.image

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.mediaclient.ui.common.compose.shimmerBrush

/**
 * Placeholders of the game card's image.
 */
object GameCardImages {
    /** A shimmering box over the whole image frame while the image loads. */
    fun placeholder(): @Composable BoxScope.() -> Unit = {
        Box(Modifier.matchParentSize().shimmerBrush())
    }
}
