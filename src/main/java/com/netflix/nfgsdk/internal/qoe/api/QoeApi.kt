/*
 * Keeps one process-wide QoeApi that install sets and that current and instance read; the two
 * extra accessors just return navigationTracker().
 */
package com.netflix.nfgsdk.internal.qoe.api

import com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationTracker

/**
 * The QoE service as the SDK's screens reach it: its navigation-level tracker, when a QoE service
 * is installed (the platform installs one as it starts QoE).
 */
fun interface QoeApi {
    fun navigationTracker(): NavigationTracker?

    /** The navigation-level tracker, as some screens name it. */
    fun navigationMetric(): NavigationTracker? = navigationTracker()

    fun navigationLogger(): NavigationTracker? = navigationTracker()

    companion object {
        // Volatile, so an install on one thread is seen by readers on other threads; install(null)
        // empties it.
        @Volatile
        private var installed: QoeApi? = null

        fun current(): QoeApi? = installed

        fun instance(): QoeApi? = installed

        fun install(api: QoeApi?) {
            installed = api
        }
    }
}

/** Where the confirm-trial screen finds the tracker. */
object MetricsRegistry {
    class MetricHolder(val screenMetric: NavigationTracker?)

    /**
     * Null when nothing is installed; a holder with a null tracker when the installed QoeApi has
     * none.
     */
    fun findMetricHolder(): MetricHolder? = QoeApi.current()?.let { MetricHolder(it.navigationTracker()) }
}
