package com.netflix.games.social.ui.components.playercard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.games.social.ui.components.avatar.StatusAvatar
import com.netflix.games.social.ui.models.PlayerCardModel
import com.netflix.mediaclient.ui.common.compose.PlayerAvatarSize

/** The card's avatar: the player's [StatusAvatar] (picture or initial, and the status dot of an available friend). */
@Composable
fun SocialPlayerCardAvatar(model: PlayerCardModel, modifier: Modifier = Modifier, size: PlayerAvatarSize = PlayerAvatarSize.Mini) =
    StatusAvatar(model, modifier, size)
