package com.netflix.games.social.ui.components.players.requests

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.components.players.rows.rememberRowEvents
import com.netflix.games.social.ui.components.rows.invite.IncomingInviteRow
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap

/** A received invitation's row: the incoming invite row, with Dismiss and Accept. */
@Composable
fun RequestRow(
    player: SocialPlayer,
    states: ImmutableMap<SocialAction, LoadState<Unit>>?,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    modifier: Modifier = Modifier,
) = IncomingInviteRow(player, states, rememberRowEvents(uiEventHandler), clEventHandler, appView, modifier)
