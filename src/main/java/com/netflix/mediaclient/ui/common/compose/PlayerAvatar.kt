/*
 * Draws a profile avatar: PlayerAvatar loads an image from a URL and, if loading fails, fills the
 * same bounds with PlayerAvatarByInitial, an uppercase letter on a badge-coloured background. The
 * size argument only picks the letter's text style. The real dimensions and corner rounding come
 * from the Modifier extensions, which callers pass in as the modifier.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.text.HawkinsText as Text
import com.netflix.hawkins.consumer.tokens.resolveColor
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.image.AsyncImage as ProfileImage

import kotlin.text.firstOrNull

@Composable
fun PlayerAvatar(
    profileIconImageUrl: String?,
    firstName: String?,
    modifier: Modifier = Modifier,
    size: PlayerAvatarSize? = PlayerAvatarSize.Mini,
) {
    // A null or empty firstName has no first character, so the fallback shows '-'.
    ProfileImage(
        url = profileIconImageUrl,
        contentDescription = firstName,
        modifier = modifier,
        // Falls back to the first letter of the name when the image can't be shown
        error = { _ ->
            PlayerAvatarByInitial(
                initial = firstName?.firstOrNull() ?: '-',
                modifier = Modifier.matchParentSize(),
                size = size,
            )
        },
        contentScale = ContentScale.Crop,
    )
}

@Composable
fun PlayerAvatarByInitial(
    initial: Char,
    modifier: Modifier = Modifier,
    size: PlayerAvatarSize? = PlayerAvatarSize.Mini,
) {
    // The background covers whatever bounds the caller's modifier gives. In the image's error slot
    // that is the parent's size.
    Box(
        modifier = modifier.background(resolveColor(Token.Color.badgeSecondary)),
    ) {
        // Every size other than Big, including null and Mini, uses headlineXSmall. For example,
        // 'a' is shown as 'A'.
        Text(
            text = initial.toString().uppercase(),
            modifier = Modifier.align(Alignment.Center),
            color = Token.Color.badgeForeground,
            style = if (size == PlayerAvatarSize.Big) Token.Typography.headlineSmall else Token.Typography.headlineXSmall,
        )
    }
}

/**
 * Clipping comes after sizing, so the 4 dp corners round the 48 dp square.
 */
fun Modifier.miniAvatar(): Modifier {
    return this
        .size(48.dp)
        .clip(RoundedCornerShape(4.dp))
}

fun Modifier.bigAvatar(): Modifier {
    return this
        .size(100.dp)
        .clip(RoundedCornerShape(8.dp))
}

/**
 * The border reuses the 8 dp shape from bigAvatar, so the faint white outline follows the clipped
 * corners.
 */
fun Modifier.bigAvatarBorder(): Modifier {
    return this
        .bigAvatar()
        .border(
            width = 1.dp,
            color = Color.White.copy(alpha = 0.2f),
            shape = RoundedCornerShape(8.dp),
        )
}
