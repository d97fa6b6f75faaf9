/*
 * Holds the loading and loaded flags that social list view models share, and runs their refreshes
 * when the network comes back. Subclasses turn the repository's stored player flows into
 * StateFlows through asState and name their refreshes in reload. onNetworkStateChanged launches
 * those refreshes and sets both flags once they answer.
 */
package com.netflix.games.social.ui.sociallist

import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.NetflixResult
import com.netflix.games.social.b.SocialClImpl
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.models.SocialPlayer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * A social list screen's view model: the stored players it lists, reloaded from the server each
 * time the activity tells it that the device is online (on start, on a network change, on retry).
 * A reload that fails shows the error dialog with the server's code; the stored lists stay.
 */
abstract class SocialPlayersViewModel(repo: SocialRepo, view: AppView) : SocialListBaseViewModel(repo, view, SocialClImpl()) {
    private val loadingFlow = MutableStateFlow(true)
    private val loadedFlow = MutableStateFlow(false)

    /** True until the first reload has answered. */
    val isLoading: StateFlow<Boolean> = loadingFlow.asStateFlow()

    /** True once a reload has answered, so the lists shown are the server's. */
    val isLoaded: StateFlow<Boolean> = loadedFlow.asStateFlow()

    /** The reloads of the screen's lists; each answers the server's error, if any. */
    protected abstract suspend fun reload(): List<NetflixResult<*>>

    /**
     * Starts collecting at once in viewModelScope and keeps the last list, beginning with an empty
     * list until the store emits.
     */
    protected fun Flow<List<SocialPlayer>>.asState(): StateFlow<List<SocialPlayer>> =
        stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    override fun onNetworkStateChanged(connected: Boolean) {
        super.onNetworkStateChanged(connected)
        // Going offline clears loading without touching loaded, so isLoading turns false while
        // isLoaded keeps its value.
        if (!connected) {
            loadingFlow.value = false
            return
        }
        viewModelScope.launch {
            // Takes the first error in reload's order. If the first of two refreshes succeeds and
            // the second fails, the second's error is shown; if both fail, the first's is shown.
            val error = reload().firstNotNullOfOrNull { it.error }
            loadingFlow.value = false
            loadedFlow.value = true
            if (error != null) {
                showError(ShowError(true, error.code))
            }
        }
    }
}
