/*
 * Draws a player's avatar in a Box anchored at the top-start corner. For a connected, available
 * player it also draws a status indicator and clips the avatar with a cutout shape so the
 * indicator shows through the notch. Big selects the larger padding, indicator size and cutout;
 * every other size uses the mini values.
 */
package com.netflix.games.social.ui.components.avatar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.components.common.StatusIndicator
import com.netflix.games.social.ui.models.PlayerModel
import com.netflix.games.social.ui.models.PlayerStatus
import com.netflix.mediaclient.ui.common.compose.PlayerAvatar
import com.netflix.mediaclient.ui.common.compose.PlayerAvatarSize
import com.netflix.mediaclient.ui.common.compose.bigAvatar
import com.netflix.mediaclient.ui.common.compose.miniAvatar

/**
 * Player avatar that, for a connected player who is available, shows a status indicator
 * in a cutout at its top-left corner
 */
@Composable
fun StatusAvatar(
    player: PlayerModel,
    modifier: Modifier = Modifier,
    size: PlayerAvatarSize = PlayerAvatarSize.Mini
) {
    // AvatarShape ignores layout direction and always cuts its circle from the left edge, so
    // forcing left-to-right keeps the TopStart indicator on the same side as the notch.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
            // Both conditions must hold; any other relationship or status draws a plain, unclipped
            // avatar with no indicator.
            val rich = player.relationship == SocialRelationship.CONNECTED &&
                player.status == PlayerStatus.Available

            // The indicator is emitted first, so the avatar drawn after it sits on top; only the
            // clipped-out circle leaves the indicator visible.
            if (rich) {
                StatusIndicator(
                    player.status,
                    Modifier.size(if (size == PlayerAvatarSize.Big) bigInset else miniInset)
                )
            }

            // The padding is applied to both the clipped and the plain avatar, so its position
            // does not change when the indicator appears.
            val paddedModifier = Modifier.padding(
                if (size == PlayerAvatarSize.Big) bigPadding else miniPadding
            )
            AvatarImage(
                player = player,
                modifier = if (size == PlayerAvatarSize.Big) {
                    if (rich) {
                        // The big cutout circle has a radius of 11.5dp and bounds starting at
                        // -5.8dp, so its centre sits at 5.7dp on both axes and part of it lies
                        // outside the avatar.
                        bigAvatar(modifier = paddedModifier).clip(BigAvatarCutoutShape)
                    } else {
                        bigAvatar(modifier = paddedModifier)
                    }
                } else {
                    if (rich) {
                        miniAvatar(
                            modifier = paddedModifier
                        ).clip(MiniAvatarCutoutShape)
                    } else {
                        miniAvatar(
                            modifier = paddedModifier
                        )
                    }
                },
                size = size
            )
        }
    }
}

/**
 * Passes the player's avatar URL and name to PlayerAvatar, with the modifier and size unchanged.
 */
@Composable
private fun AvatarImage(
    player: PlayerModel,
    modifier: Modifier = Modifier,
    size: PlayerAvatarSize = PlayerAvatarSize.Mini
) {
    PlayerAvatar(
        player.avatarUrl,
        player.playerName,
        modifier = modifier,
        size = size
    )
}

private val bigPadding = 4.dp
private val miniPadding = 3.dp
private val bigInset = 17.dp
private val miniInset = 11.dp
