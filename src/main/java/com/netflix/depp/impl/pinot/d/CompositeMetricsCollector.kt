package com.netflix.depp.impl.pinot.d

import androidx.compose.runtime.Composable
import com.netflix.depp.api.EntityRenderer as CellMetric
import com.netflix.depp.api.SectionSettings as CellSet
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.d.MetricCells as CollectorCells
import com.netflix.depp.impl.pinot.d.MetricCells as CompositeMetricsSection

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
    // All drawing happens in the section's cell (its treatment around the content), whose
    // content here is the shared empty one.
    CompositeMetricsSection(metric, set, metrics, CollectorCells.content())
}
