/*
 * Holds the screen state shared by game social view models: the loading, error-dialog, refreshing
 * and allowed flags, exposed as read-only StateFlows, plus one-shot navigation events.
 * refresh(true) starts the subclass's checkConnected in viewModelScope at most once, and its
 * result drives the loading and error flows. UI events come in through uiEventHandler and become
 * NavEvent posts on events. Closing an error dialog can send a follow-up event back through the
 * same handler.
 */
package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.mediaclient.ui.SingleLiveEvent
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class BaseGameViewModel(
    val appView: AppView,
) : ViewModel() {

    fun refresh(
        onResetState: Boolean,
    ) {
        // The connectivity check is launched only once, while the allowed flag is still set
        allowedState.update { pending ->
            if (pending && onResetState) {
                viewModelScope.launch {
                    if (isEnabled) setLoading(true)
                    // connected starts true, so the finally block still clears loading and
                    // isEnabled if checkConnected throws. When the check returns false, neither is
                    // cleared and loading stays true.
                    var connected = true
                    try {
                        connected = checkConnected()
                        if (!connected) {
                            // For example, if the first check returns false, the dialog carries
                            // NavigationBack as its close event, so dismissing it posts
                            // NavEvent.NavigationBack through onCloseErrorDialog.
                            val errorEvent = if (isEnabled) BaseUiEvent.NavigationBack else null
                            showError(ShowError(true, null, errorEvent))
                        }
                    } finally {
                        if (connected) {
                            isEnabled = false
                            setLoading(false)
                        }
                    }
                }
                // Returning false clears the allowed flag, so a later refresh(true) takes the else
                // branch and leaves the flag false.
                false
            } else {
                pending
            }
        }
        // This is set on every call, whether or not the check was launched.
        this.refreshingState.value = onResetState
    }

    open val uiEventHandler = object : UiEventHandler {
        override fun onUiEvent(uiEvent: UiEvent) {
            // Events that are not a BaseUiEvent are dropped here.
            val baseUiEvent: BaseUiEvent = uiEvent as? BaseUiEvent ?: return
            when (baseUiEvent) {
                BaseUiEvent.BackToGame -> postBackToGame()
                BaseUiEvent.NavigationBack -> postNavigationBack()
                BaseUiEvent.RetryConnectivity -> postRetry()
                is BaseUiEvent.CloseErrorDialog -> onCloseErrorDialog(baseUiEvent)
            }
        }
    }

    val events = SingleLiveEvent<NavEvent>()

    protected val navEvents: SingleLiveEvent<NavEvent>
        get() = events

    /**
     * Loading starts true and is cleared only when refresh's check finishes with connected still
     * true.
     */
    private val loadingState = MutableStateFlow(true)
    private val errorState = MutableStateFlow(ShowError(false))
    private val refreshingState = MutableStateFlow(true)
    private val allowedState = MutableStateFlow(true)

    val loading: StateFlow<Boolean> = loadingState.asStateFlow()
    val errors: StateFlow<ShowError> = errorState.asStateFlow()
    val refreshing: StateFlow<Boolean> = refreshingState.asStateFlow()
    val allowed: StateFlow<Boolean> = allowedState.asStateFlow()

    abstract suspend fun checkConnected(): Boolean

    open fun onCloseErrorDialog(dialog: BaseUiEvent.CloseErrorDialog) {
        showError(ShowError(false))
        dialog.uiEventOnClose?.let { closeEvent ->
            if (closeEvent is BaseUiEvent) {
                // The event goes through uiEventHandler, so a subclass that overrides the handler
                // also receives it.
                uiEventHandler.onUiEvent(closeEvent)
            }
        }
    }

    fun setLoading(given: Boolean) {
        loadingState.value = given
    }

    fun showError(error: ShowError) {
        errorState.value = error
    }

    private fun postBackToGame() {
        events.postValue(NavEvent.BackToGame)
    }

    private fun postNavigationBack() {
        events.postValue(NavEvent.NavigationBack)
    }

    private fun postRetry() {
        events.postValue(NavEvent.RetryConnectivity)
    }

    /**
     * The connectivity coroutine reads this to decide on the loading indicator and the dialog's
     * close event. It is cleared once a check completes connected.
     */
    private var isEnabled: Boolean = true
}
