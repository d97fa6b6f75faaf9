/*
 * Keeps three kinds of state for a social list screen: navigation events in a SingleLiveEvent, the
 * error as a StateFlow that starts hidden, and connectivity as a StateFlow that starts true. The
 * base handler turns base events into navigation events or closes the error. Subclasses can
 * override getUiEventHandler and onCloseErrorDialog, and the close path re-dispatches through
 * getUiEventHandler so that an override sees the carried event.
 */
package com.netflix.games.social.ui.sociallist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.viewmodel.SocialNavigationEvent
import com.netflix.mediaclient.ui.SingleLiveEvent
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The base of the social list screens' view models: the screen [view], its error dialog, whether
 * the device is online, and where the screen goes (back, back to the game, retry).
 */
abstract class SocialBaseViewModel(val view: AppView) : ViewModel() {
    private val navigationLiveEvents = SingleLiveEvent<SocialNavigationEvent>()
    private val errorFlow = MutableStateFlow(ShowError(false))
    /**
     * The screen counts as online until the first connectivity report.
     */
    private val networkFlow = MutableStateFlow(true)

    /**
     * Events that are not base events fall to the else branch and are ignored here.
     */
    private val baseEventHandler = UiEventHandler { event: UiEvent ->
        when (event) {
            // postValue hands the value to the main thread, so these events may be sent from any
            // thread.
            BaseUiEvent.NavigationBack -> navigationLiveEvents.postValue(SocialNavigationEvent.Back)
            BaseUiEvent.BackToGame -> navigationLiveEvents.postValue(SocialNavigationEvent.Exit)
            BaseUiEvent.RetryConnectivity -> navigationLiveEvents.postValue(SocialNavigationEvent.Retry)
            is BaseUiEvent.CloseErrorDialog -> onCloseErrorDialog(event)
            else -> {}
        }
    }

    open fun getUiEventHandler(): UiEventHandler = baseEventHandler

    /** Hides the error; a base event the dialog carries runs once it is closed. */
    open fun onCloseErrorDialog(event: BaseUiEvent.CloseErrorDialog) {
        // The error is hidden before the carried event runs; for example, a dialog carrying
        // BackToGame hides the error, then posts Exit. A carried event that is not a BaseUiEvent
        // is dropped.
        showError(ShowError(false))
        (event.uiEventOnClose as? BaseUiEvent)?.let { getUiEventHandler().onUiEvent(it) }
    }

    /**
     * Returns the same mutable object that navigationEvents exposes read-only.
     */
    fun navigation(): MutableLiveData<SocialNavigationEvent> = navigationLiveEvents

    val navigationEvents: LiveData<SocialNavigationEvent>
        get() = navigationLiveEvents

    fun showError(error: ShowError) {
        errorFlow.value = error
    }

    fun errorState(): StateFlow<ShowError> = errorFlow.asStateFlow()

    fun isNetworkAvailable(): StateFlow<Boolean> = networkFlow.asStateFlow()

    /** The device's connectivity, as the activity reads it on start and on each change. */
    open fun onNetworkStateChanged(connected: Boolean) {
        networkFlow.value = connected
    }
}

/** Where [SocialListBaseViewModel] sends a list screen that closes: out of the SDK flow. */
object SocialListNavigation {
    /**
     * Close is the same Exit event that BackToGame posts.
     */
    val Close = SocialNavigationEvent.Exit
}
