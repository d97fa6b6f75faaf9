/*
 * Keeps find friends' suggestions and one search at a time by game handle. This view model's
 * handler takes the screen's SearchByHandle events and sends every other event to the base
 * handler. A search trims the handle, cancels any running lookup and publishes Loading on search,
 * then the found player or the lookup's error.
 */
package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.RequestState
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.screens.addfriends.AddFriendsUiEvent
import com.netflix.games.social.ui.sociallist.SocialPlayersViewModel
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** Find friends: the players suggested to the player, and the player found by a game handle. */
class FindFriendsViewModel(private val repo: SocialRepo, view: AppView) : SocialPlayersViewModel(repo, view) {
    val suggestions: StateFlow<List<SocialPlayer>> = repo.observeSuggestions().asState()

    private val searchFlow = MutableStateFlow<RequestState<SocialPlayer>>(RequestState.Idle)
    private var searchJob: Job? = null

    /** The last search by handle: loading, the player found, or the lookup's error. */
    val search: StateFlow<RequestState<SocialPlayer>> = searchFlow.asStateFlow()

    private val eventHandler = UiEventHandler { event ->
        if (event is AddFriendsUiEvent.SearchByHandle) {
            searchByHandle(event.handle)
        } else {
            // Calls super's handler, not getUiEventHandler(), which now returns this handler and
            // would call itself.
            super.getUiEventHandler().onUiEvent(event)
        }
    }

    override fun getUiEventHandler(): UiEventHandler = eventHandler

    /**
     * Only suggestions are refreshed on reconnect; the last search stays as it stands.
     */
    override suspend fun reload() = listOf(repo.refreshSuggestions())

    private fun searchByHandle(handle: String) {
        // Cancelling first keeps a slow earlier lookup from overwriting a newer search's result.
        searchJob?.cancel()
        searchFlow.value = RequestState.Loading
        searchJob = viewModelScope.launch {
            // Surrounding spaces are dropped: " ab " looks up "ab".
            val result = repo.findPlayerByHandle(handle.trim())
            val player = result.data
            searchFlow.value = if (player != null) RequestState.Success(player) else RequestState.Error(result.error!!)
        }
    }
}

/** The find friends screen's view model is the one [ShowViewModelFactory] makes. */
typealias ShowViewModel = FindFriendsViewModel

typealias FindFriendsViewModelFactory = ShowViewModelFactory
