package com.netflix.depp.impl.pinot.sections

import androidx.compose.runtime.Composable

/**
 * Reusable no-op composable for content slots that should render nothing.
 */
internal object MetricsCellSingletons {
    /**
     * Shared empty lambda with no state, so one instance serves every caller.
     */
    val content: @Composable () -> Unit = {}
}
