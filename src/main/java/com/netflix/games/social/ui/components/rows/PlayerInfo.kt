package com.netflix.games.social.ui.components.rows

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.games.social.ui.components.friends.PlayerRow
import com.netflix.games.social.ui.models.SocialPlayer

/** The rows' player: the list's player row ([PlayerRow]: avatar, name, game, same account). */
@Composable
internal fun PlayerInfo(model: SocialPlayer, modifier: Modifier = Modifier): Unit = PlayerRow(model, modifier)

/** The invite row's player who invited: as [PlayerInfo]. */
@Composable
internal fun InviteDetails(item: SocialPlayer, modifier: Modifier = Modifier): Unit = PlayerRow(item, modifier)
