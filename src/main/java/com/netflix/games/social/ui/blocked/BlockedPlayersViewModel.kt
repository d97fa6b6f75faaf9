/*
 * A view model for the blocked players screen, built on SocialPlayersViewModel. It exposes the
 * repository's stored blocked list as state. Reload refreshes that list from the server. The
 * shared navigation events are translated into this screen's own event names for the activity. The
 * factory can build this view model only.
 */
package com.netflix.games.social.ui.blocked

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.sociallist.SocialPlayersViewModel
import com.netflix.games.social.ui.viewmodel.SocialNavigationEvent
import kotlinx.coroutines.flow.StateFlow

/** What the blocked players screen's view model asks of its activity. */
enum class BlockedPlayersEvent {
    /**
     * The resting value the activity ignores.
     */
    Idle,
    /**
     * The result of both Exit and OpenFindFriends.
     */
    Dismissed,
    /**
     * The result of the Back navigation event.
     */
    NavigateBack,
    /**
     * The result of Retry; the activity answers it with a reload.
     */
    Refresh,
}

/** The blocked players: each can be unblocked. */
class BlockedPlayersViewModel(private val repo: SocialRepo, view: AppView) : SocialPlayersViewModel(repo, view) {
    /**
     * asState comes from the base class and holds the latest stored list as a StateFlow.
     */
    val blockedPlayers: StateFlow<List<SocialPlayer>> = repo.observeBlockedPlayers().asState()

    /**
     * A list with one element: the result of refreshing the blocked players. The base class gets
     * every refresh result this screen makes.
     */
    override suspend fun reload() = listOf(repo.refreshBlockedPlayers())

    /** The navigation under the activity's names; leaving the flow is a dismissal here. */
    val events: LiveData<BlockedPlayersEvent> = navigationEvents.map { event ->
        when (event) {
            // The translation is one-to-one except for the last branch.
            SocialNavigationEvent.Back -> BlockedPlayersEvent.NavigateBack
            SocialNavigationEvent.Retry -> BlockedPlayersEvent.Refresh
            // This screen has no find friends view, so opening one also closes it.
            SocialNavigationEvent.Exit, SocialNavigationEvent.OpenFindFriends -> BlockedPlayersEvent.Dismissed
        }
    }

    /** Reloads with the device's connectivity at this moment. */
    fun refresh(connected: Boolean) = onNetworkStateChanged(connected)
}

/**
 * Passes its repo and view to every model it creates.
 */
class BlockedPlayersViewModelFactory(private val repo: SocialRepo, private val view: AppView) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom passes when the requested class is BlockedPlayersViewModel or one of
        // its supertypes, such as ViewModel. Any other class throws IllegalArgumentException.
        require(modelClass.isAssignableFrom(BlockedPlayersViewModel::class.java)) { "Unknown ViewModel class" }
        // The check above makes T a supertype of BlockedPlayersViewModel.
        @Suppress("UNCHECKED_CAST")
        return BlockedPlayersViewModel(repo, view) as T
    }
}
