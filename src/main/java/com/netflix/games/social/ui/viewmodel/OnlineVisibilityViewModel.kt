/*
 * Holds the online-visibility setting, loading it from the repository in fetch and writing it back
 * when the UI sends a Save action. Both repository calls run on Dispatchers.IO, and observers read
 * the value through the read-only setting flow. Save actions go to saveSetting, other UI events
 * fall through to the base handler, and Metrics.Update events from clEventHandler are written to
 * the metric recorder.
 */
package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.social.metrics.DefaultMetric
import com.netflix.games.social.metrics.Metric
import com.netflix.games.social.metrics.toValue
import com.netflix.games.social.metrics.record
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.viewmodel.events.Action
import com.netflix.games.social.ui.viewmodel.events.Metrics
import com.netflix.mediaclient.ui.common.compose.ClEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class OnlineVisibilityViewModel(
    private val repo: SocialRepo,
    view: AppView,
    private val metric: Metric = DefaultMetric(),
) : BaseViewModel(view) {

    /**
     * Stays null until fetch or a successful save supplies a value.
     */
    private val settingState: MutableStateFlow<OnlineVisibilitySetting?> = MutableStateFlow(null)
    val setting: StateFlow<OnlineVisibilitySetting?>
        get() = settingState.asStateFlow()

    /**
     * Only Metrics.Update events are recorded; any other ClEvent is ignored.
     */
    val clEventHandler = object : ClEventHandler {
        override fun onClEvent(event: ClEvent) {
            when (event) {
                is Metrics -> when (event) {
                    is Metrics.Update -> metric.record(event.name(), event.metric().toValue())
                }
            }
        }
    }

    /**
     * Every event other than Action.Save is passed on to the base class handler, so its shared
     * handling still runs.
     */
    override val metrics = object : UiEventHandler {
        override fun onUiEvent(event: UiEvent) {
            when (event) {
                is Action -> when (event) {
                    is Action.Save -> saveSetting(event.setting())
                }
                else -> super@OnlineVisibilityViewModel.metrics.onUiEvent(event)
            }
        }
    }

    // Publishes the new setting only once the repository has accepted it.
    private fun saveSetting(savingSetting: OnlineVisibilitySetting) {
        // Loading is switched on before the coroutine starts, and the finally block switches it
        // off even if the repository call throws.
        setLoading(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (repo.updateOnlineVisibility(savingSetting).data != null) {
                    settingState.update { savingSetting }
                } else {
                    showError(ShowError(true))
                }
            } finally {
                setLoading(false)
            }
        }
    }

    override suspend fun fetch(): Boolean = withContext(Dispatchers.IO) {
        val state = repo.fetchOnlineVisibility()
        // When data is null, the setting already held is kept rather than cleared.
        val data = state.data as OnlineVisibilitySetting?
        if (data != null) {
            settingState.value = data
        }
        // Success depends only on the absence of an error, so a call with no error and no data
        // still returns true.
        state.error == null
    }

    companion object
}
