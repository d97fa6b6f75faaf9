/*
 * Gives social list view models a second set of names for the player reset and the two sheet
 * dismissals. Each base method is overridden final and sent to an open hook whose default calls
 * the base implementation, so a subclass changes behaviour by overriding the hook. Each reconnect
 * triggers fetch.
 */
package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.social.metrics.Metric
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.sociallist.SocialListBaseViewModel
import com.netflix.games.social.ui.viewmodel.events.Refresh
import com.netflix.mediaclient.ui.common.compose.UiEvent
import kotlinx.coroutines.launch

/** The sections screen's view model: a social list view model with its player and its two sheets. */
typealias SocialViewModel = SocialListBaseViewModel

/**
 * A social list view model under the hook names [ValidViewModel] overrides: [onEvent] is the
 * player's reset, [onEventHandled] the block sheet's dismissal, [onRefresh] the report sheet's;
 * each first argument tells whether the whole back stack of sheets closes. [fetch] loads what the
 * screen needs each time the device reports it is online; when it cannot, the error dialog shows.
 */
abstract class BaseRepoViewModel(
    repo: SocialRepo,
    view: AppView,
    metric: Metric,
) : SocialListBaseViewModel(repo, view, metric) {
    abstract suspend fun fetch(): Boolean

    /**
     * Calls super.resetPlayerState directly; calling resetPlayerState would go through the final
     * override back to onEvent without end.
     */
    protected open fun onEvent(success: Boolean, event: UiEvent?) = super.resetPlayerState(success, event)

    protected open fun onEventHandled(success: Boolean, event: UiEvent?) = super.dismissBlockSheet(success, event)

    protected open fun onRefresh(success: Boolean, event: Refresh?) = super.dismissReportSheet(success, event)

    /**
     * Final, so the hooks are the only place left to change this behaviour.
     */
    final override fun resetPlayerState(fromError: Boolean, nextEvent: UiEvent?) = onEvent(fromError, nextEvent)

    final override fun dismissBlockSheet(fromError: Boolean, nextEvent: UiEvent?) = onEventHandled(fromError, nextEvent)

    final override fun dismissReportSheet(fromError: Boolean, nextEvent: Refresh?) = onRefresh(fromError, nextEvent)

    override fun onNetworkStateChanged(connected: Boolean) {
        super.onNetworkStateChanged(connected)
        if (connected) {
            // A disconnect only reaches super, and each reconnect launches its own fetch.
            viewModelScope.launch { if (!fetch()) showError(ShowError(true)) }
        }
    }
}
