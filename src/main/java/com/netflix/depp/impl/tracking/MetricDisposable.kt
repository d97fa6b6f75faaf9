package com.netflix.depp.impl.tracking

import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.Job

/**
 * Cancels the job that collects the tracker's changes when the effect is disposed.
 */
internal class MetricDisposable(
    private val job: Job
) : DisposableEffectResult {
    /**
     * Runs when the item key changes or the element leaves composition.
     */
    override fun dispose() {
        job.cancel()
    }
}
