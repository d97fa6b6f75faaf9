/*
 * Repository-backed view model with nothing to load: fetch always reports success. Each successful
 * event, handled event or refresh reported by the base class sets completion to Unit after the
 * base behaviour runs. Observers can treat a non-null completion as the signal that an operation
 * succeeded.
 */
package com.netflix.games.social.ui.viewmodel

import com.netflix.cl.model.AppView
import com.netflix.games.social.metrics.DefaultMetric
import com.netflix.games.social.metrics.Metric
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.viewmodel.events.Refresh
import com.netflix.mediaclient.ui.common.compose.UiEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class ValidViewModel(
    repo: SocialRepo,
    view: AppView,
    metric: Metric = DefaultMetric(),
) : BaseRepoViewModel(
    repo,
    view,
    metric,
) {

    /**
     * Null until the first success. Later successes write the same Unit, so the StateFlow does not
     * emit again.
     */
    private val completed: MutableStateFlow<Unit?> = MutableStateFlow(null)

    override suspend fun fetch(): Boolean = true

    val completion: StateFlow<Unit?>
        get() = completed.asStateFlow()

    override fun onEvent(success: Boolean, event: UiEvent?) {
        super.onEvent(success, event)
        if (success) {
            completed.value = Unit
        }
    }

    override fun onEventHandled(success: Boolean, event: UiEvent?) {
        super.onEventHandled(success, event)
        if (success) {
            completed.value = Unit
        }
    }

    override fun onRefresh(success: Boolean, event: Refresh?) {
        super.onRefresh(success, event)
        if (success) {
            completed.value = Unit
        }
    }

    companion object
}
