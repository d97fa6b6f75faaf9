/*
 * Wraps the social list view models in the state holders the list screens read, passing through
 * their handlers, view and flows and building each screen's sections. section() turns players into
 * PlayerItem rows in an immutable list, under a section type and an optional title. The flows
 * derived here are shared with stateIn on the view model's scope and SharingStarted.Eagerly. They
 * therefore run from construction for the view model's whole life, and each begins from a value
 * worked out from its sources' current values rather than waiting for a first emission.
 */
package com.netflix.games.social.ui.state

import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.AsyncResult
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.RequestState
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.components.list.SectionDisplayData
import com.netflix.games.social.ui.components.list.SectionType
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.models.SocialUser
import com.netflix.games.social.ui.models.items.PlayerItem
import com.netflix.games.social.ui.sociallist.SocialPlayersViewModel
import com.netflix.games.social.ui.state.events.SocialUiEvent
import com.netflix.games.social.ui.viewmodel.FindFriendsViewModel
import com.netflix.games.social.ui.viewmodel.FriendsListViewModel
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The section [type] under [titleRes] (none for null) with a row for each of [players]. */
internal fun section(type: SectionType, titleRes: Int?, players: List<SocialPlayer>): SectionDisplayData =
    SectionDisplayData(type, titleRes, players.map { PlayerItem(it) }.toImmutableList())

/**
 * What a social list screen shows, read from its [viewModel] under the names the
 * list screens read, in the order of the list screen's arguments.
 */
open class SocialListState(private val viewModel: SocialPlayersViewModel) {
    // A getter, so the view model's handler is fetched on every read; it is open so FriendsState
    // can put its own handler in front.
    open val uiEventHandler: UiEventHandler
        get() = viewModel.getUiEventHandler()

    // Fetched once, when the state is built.
    val clEventHandler: ClEventHandler = viewModel.clEventHandler()

    val view: AppView = viewModel.view

    /** True until the first reload has answered. */
    val isLoading: StateFlow<Boolean> = viewModel.isLoading

    /** Whether the device is online (the list screen's third argument). */
    val isEmpty: StateFlow<Boolean> = viewModel.isNetworkAvailable()

    val error: StateFlow<ShowError> = viewModel.errorState()

    /** Whether the full-screen offline state shows: offline before any list was loaded. */
    val isRefreshing: StateFlow<Boolean> =
        combine(viewModel.isNetworkAvailable(), viewModel.isLoaded) { online, loaded -> !online && !loaded }
            .stateIn(viewModel.viewModelScope, SharingStarted.Eagerly, !isEmpty.value && !viewModel.isLoaded.value)

    /** The player whose action sheet is open (a tapped row's player). */
    val selection: StateFlow<AsyncResult<SocialUser>> = viewModel.playerState()

    /** The block panel's player and the view it was opened from. */
    val filter: StateFlow<Pair<AppView, AsyncResult<SocialUser>>> = viewModel.blockSheetState()

    /** The report panel's player and the view it was opened from. */
    val sort: StateFlow<Pair<AppView, AsyncResult<SocialUser>>> = viewModel.reportSheetState()

    /** Where each player's actions stand. */
    val dialog: StateFlow<ImmutableMap<String, ImmutableMap<SocialAction, LoadState<Unit>>>> = viewModel.actionStates()
}

/** The friends list: the received invitations, then the friends; adding friends opens find friends. */
class FriendsState(viewModel: FriendsListViewModel) : SocialListState(viewModel) {
    /**
     * Built once. AddFriendsClicked opens find friends, and every other event goes on to the view
     * model's own handler.
     */
    override val uiEventHandler: UiEventHandler = UiEventHandler { event ->
        if (event == SocialUiEvent.AddFriendsClicked) viewModel.openFindFriends() else viewModel.getUiEventHandler().onUiEvent(event)
    }

    /**
     * Both sections are always emitted, even when empty: with no invitations, the first is an
     * IncomingInvite section with no rows. A change in either list rebuilds both sections.
     */
    val sections: Flow<List<SectionDisplayData>> = combine(viewModel.friendRequests, viewModel.friends) { requests, friends ->
        listOf(
            section(SectionType.IncomingInvite, null, requests),
            section(SectionType.MyFriend, R.string.social_friends_screen_my_friends_section_header, friends),
        )
    }
}

/**
 * Find friends: the search by game handle ([headerState]) and one section, the player the search
 * found followed by the suggested players.
 */
class AddFriendsState(viewModel: FindFriendsViewModel) : SocialListState(viewModel) {
    val section: Flow<SectionDisplayData?> = combine(viewModel.search, viewModel.suggestions) { search, suggestions ->
        val found = (search as? RequestState.Success)?.data
        // The found player comes first and is dropped from the suggestions so it shows once. For
        // example, found P2 with suggestions P1, P2, P3 gives P2, P1, P3. Without a successful
        // search, listOfNotNull adds nothing.
        section(
            SectionType.SuggestedFriend,
            R.string.social_add_friends_screen_suggested_friends_section_header,
            listOfNotNull(found) + suggestions.filter { it.playerId() != found?.playerId() },
        )
    }

    /** Where the last search stands, as the search field shows it. */
    val headerState: StateFlow<RequestState<Unit>> = viewModel.search.map { it.withoutPlayer() }
        .stateIn(viewModel.viewModelScope, SharingStarted.Eagerly, viewModel.search.value.withoutPlayer())

    /**
     * Strips the found player so the search field sees only the status; an Error carries no player
     * and passes through as it is.
     */
    private fun RequestState<SocialPlayer>.withoutPlayer(): RequestState<Unit> = when (this) {
        is RequestState.Success -> RequestState.Success(Unit)
        is RequestState.Error -> this
        // With no else branch, a new kind of RequestState needs its own branch here before this
        // compiles.
        RequestState.Loading -> RequestState.Loading
        RequestState.Idle -> RequestState.Idle
    }
}

/** The blocked players, in one section. */
class BlockedPlayersState(viewModel: com.netflix.games.social.ui.blocked.BlockedPlayersViewModel) : SocialListState(viewModel) {
    /**
     * One untitled section, rebuilt each time the blocked list emits.
     */
    val sections: Flow<List<SectionDisplayData>> = viewModel.blockedPlayers.map { listOf(section(SectionType.BlockedPlayer, null, it)) }
}
