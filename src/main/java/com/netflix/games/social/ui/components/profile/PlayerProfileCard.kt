package com.netflix.games.social.ui.components.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.games.social.ui.components.friends.PlayerRow
import com.netflix.games.social.ui.models.SocialPlayer

/** The player the sheet is about: the list's player row ([PlayerRow]: avatar, name, game, same account). */
@Composable
fun PlayerProfileCard(player: SocialPlayer, modifier: Modifier = Modifier): Unit = PlayerRow(player, modifier)
