package com.netflix.depp.impl.pinot.d

import androidx.compose.runtime.Composable
import com.netflix.depp.api.CellMetric
import com.netflix.depp.api.CellSet
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.section.composite.CompositeMetricsSection

/**
 * Renders the composite metrics section for the given cell metric and set.
 *
 * @param metric The cell metric to render the section for
 * @param set The set containing the metric
 * @param metrics The server element section data
 */
@Composable
fun collect(
    metric: CellMetric,
    set: CellSet,
    metrics: ServerElementSectionData.CompositeMetrics,
) {
    // All drawing happens in CompositeMetricsSection, which gets its cell content from
    // CollectorCells rather than MetricCells.
    CompositeMetricsSection(metric, set, metrics, CollectorCells.content())
}
