/*
 * Maps the base game view model's state onto the names a social screen reads, and ties its
 * connectivity check to one data load. The base's loading, refreshing, errors and allowed flows
 * are exposed read-only. isOfflineFullScreen combines two of them, and uiEvents translates the
 * base's navigation events for the online visibility activity.
 */
package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.visibility.OnlineVisibilityEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * A social screen's view model that loads its data once ([fetch], on the first refresh while
 * online) and shows it under the names its screen reads: loading, online, the error dialog, and
 * the full-screen offline state while nothing could be loaded yet.
 */
abstract class BaseViewModel(view: AppView) : BaseGameViewModel(view) {
    /** The screen's event handler; a view model adds its own events in front of the base ones. */
    open val metrics: UiEventHandler
        get() = super.uiEventHandler

    /**
     * Reads metrics, so a subclass that overrides metrics changes the handler the screen gets.
     */
    override val uiEventHandler: UiEventHandler
        get() = metrics

    val isLoading: StateFlow<Boolean>
        get() = loading

    val isOnline: StateFlow<Boolean>
        get() = refreshing

    val showError: StateFlow<ShowError>
        get() = errors

    /**
     * Lazy, so the combine starts in viewModelScope only on first read. For example, refreshing
     * false with allowed true gives true.
     */
    val isOfflineFullScreen: StateFlow<Boolean> by lazy {
        combine(refreshing, allowed) { online, notLoaded -> !online && notLoaded }
            .stateIn(viewModelScope, SharingStarted.Eagerly, !refreshing.value && allowed.value)
    }

    /** Loads the screen's data; false when it could not be loaded. */
    abstract suspend fun fetch(): Boolean

    /**
     * The base's connectivity check answers with the load's result.
     */
    override suspend fun checkConnected(): Boolean = fetch()

    /** The navigation events under the names the online visibility screen's activity handles. */
    fun uiEvents(): LiveData<OnlineVisibilityEvent> = events.map { event ->
        when (event) {
            NavEvent.NavigationBack -> OnlineVisibilityEvent.NavigateBack
            NavEvent.RetryConnectivity -> OnlineVisibilityEvent.Refresh
            // BackToGame has no matching event here and maps to Ignored.
            NavEvent.BackToGame -> OnlineVisibilityEvent.Ignored
        }
    }
}
