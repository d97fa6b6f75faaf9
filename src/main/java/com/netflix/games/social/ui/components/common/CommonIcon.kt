/*
 * Draws a given icon at small size, centred on a 24 dp circle filled with the theme's
 * icon-background color, so every icon passed in gets the same round chip look. The caller's
 * modifier comes first in the chain, and the fixed size and background are added after it.
 */
package com.netflix.games.social.ui.components.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.TokenResolver
import com.netflix.hawkins.consumer.tokens.compose.resolveColor

@Composable
fun CommonIcon(icon: HawkinsIcon, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .size(24.dp)
            .background(
                color = resolveColor(TokenResolver.ColorKey.IconBackground),
                shape = CircleShape,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // With a null content description, accessibility services skip the image, so a caller that
        // needs it announced must add semantics through the modifier.
        HawkinsIconImage(
            icon = icon,
            contentDescription = null,
            size = HawkinsIconSize.Small,
        )
    }
}
