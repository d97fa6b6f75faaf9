/*
 * Turns each social view model into a state holder, remembered per view model instance, and hands
 * it to a screen composable. The friends and find friends screens pass the holder on whole. The
 * blocked players screen collects each of its holder's flows with the lifecycle and passes the
 * values positionally to PlayersScreen.
 */
package com.netflix.games.social.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.social.ui.blocked.BlockedPlayersViewModel
import com.netflix.games.social.ui.screens.AddFriendsPreview
import com.netflix.games.social.ui.screens.FriendsSectionPreview
import com.netflix.games.social.ui.screens.PlayersScreen
import com.netflix.games.social.ui.state.AddFriendsState
import com.netflix.games.social.ui.state.BlockedPlayersState
import com.netflix.games.social.ui.state.FriendsState
import com.netflix.games.social.ui.viewmodel.FindFriendsViewModel
import com.netflix.games.social.ui.viewmodel.FriendsListViewModel

/**
 * The friends list (the friends screen): an add-friends button, then the incoming
 * invitations and the friends, or the empty state.
 */
@Composable
fun FriendsListScreen(viewModel: FriendsListViewModel, modifier: Modifier = Modifier) =
    FriendsSectionPreview(remember(viewModel) { FriendsState(viewModel) }, modifier)

/** Find friends (the add friends screen): the search by game handle, the player found, the suggested players. */
@Composable
fun FindFriendsScreen(viewModel: FindFriendsViewModel, modifier: Modifier = Modifier) =
    AddFriendsPreview(remember(viewModel) { AddFriendsState(viewModel) }, modifier)

/** The blocked players (the players screen), each with its unblock button. */
@Composable
fun BlockedPlayersScreen(viewModel: BlockedPlayersViewModel, modifier: Modifier = Modifier) {
    // Keyed on viewModel, so a new holder is built only when a different view model is passed.
    val state = remember(viewModel) { BlockedPlayersState(viewModel) }
    val isLoading by state.isLoading.collectAsStateWithLifecycle()
    val showOfflineScreen by state.isRefreshing.collectAsStateWithLifecycle()
    val isOnline by state.isEmpty.collectAsStateWithLifecycle()
    val error by state.error.collectAsStateWithLifecycle()
    // Starts from an empty list until the sections flow first emits, so the first frames show no
    // sections.
    val sections by state.sections.collectAsStateWithLifecycle(emptyList())
    val selection by state.selection.collectAsStateWithLifecycle()
    val filter by state.filter.collectAsStateWithLifecycle()
    val sort by state.sort.collectAsStateWithLifecycle()
    val actions by state.dialog.collectAsStateWithLifecycle()
    // Arguments are positional: isRefreshing fills showOfflineScreen, isEmpty fills isOnline, and
    // selection, filter, sort and dialog fill actionSheetUser, newInviteSheet, sentInvitationSheet
    // and actionStates, so reordering either list changes what each slot receives.
    PlayersScreen(
        isLoading, showOfflineScreen, isOnline, error, sections, state.uiEventHandler, state.clEventHandler, state.view,
        selection, filter, sort, actions, modifier,
    )
}
