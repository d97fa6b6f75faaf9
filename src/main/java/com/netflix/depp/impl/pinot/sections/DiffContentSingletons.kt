package com.netflix.depp.impl.pinot.sections

import androidx.compose.runtime.Composable

/**
 * Empty composable used as the content slot of single-item sections.
 */
internal object DiffContentSingletons {
    /**
     * One shared instance, passed by SingleItemSectionContent as the MetricCells content slot.
     */
    val content: @Composable () -> Unit = {}
}
