package com.netflix.games.social.ui.components.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.games.social.ui.components.playercard.PlayerCard
import com.netflix.games.social.ui.models.SocialPlayer

/** The player the sheet is about: the [PlayerCard] (avatar, name, game, blocked date, same account). */
@Composable
fun PlayerProfileCard(player: SocialPlayer, modifier: Modifier = Modifier): Unit = PlayerCard(player, modifier)
