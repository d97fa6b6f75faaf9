/*
 * Renders a page as a lazy column. findCellMetric walks the page's sections, asking the metric to
 * render each one into the list scope. It reports Placeholder when a section does, or when the
 * composite metric is loading and set.isRight is false, and the caller then adds one placeholder
 * item after the rendered sections. After the column, the list state goes to metric.setOffsetY.
 * renderCellsWithPadding does the same with the caller's modifier and content padding.
 */
package com.netflix.depp.impl.pinot.page

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.CellMetric
import com.netflix.depp.api.CellSet
import com.netflix.depp.api.CellState
import com.netflix.depp.api.MetricRenderer
import com.netflix.depp.impl.common.placeholderRenderer
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

/**
 * Renders [ServerElementPageData] pages in a lazy column, adding a placeholder item
 * while a section or the composite metric is still pending.
 */
class MetricDiff : MetricRenderer<ServerElementPageData> {

    @Composable
    override fun renderCells(
        metric: CellMetric,
        set: CellSet,
        data: ServerElementPageData,
        modifier: Modifier,
    ) {
        val state = rememberLazyListState()
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = state,
        ) {
            // findCellMetric runs inside the LazyColumn builder, so the sections it renders become
            // items of this column, ahead of any placeholder.
            if (findCellMetric(metric, set, data, this, Modifier) == CellState.Placeholder) {
                item {
                    placeholderRenderer().render(data, Modifier)
                }
            }
        }
        // setOffsetY receives the same state object the column scrolls with.
        metric.setOffsetY(set, data, state)
    }

    @Composable
    fun renderCellsWithPadding(
        metric: CellMetric,
        set: CellSet,
        data: ServerElementPageData,
        contentPadding: PaddingValues,
        modifier: Modifier = Modifier,
    ) {
        val state = rememberLazyListState()
        LazyColumn(
            modifier = modifier.fillMaxWidth(),
            state = state,
            contentPadding = contentPadding,
        ) {
            if (findCellMetric(metric, set, data, this, Modifier) == CellState.Placeholder) {
                item {
                    placeholderRenderer().render(data, Modifier)
                }
            }
        }
        metric.setOffsetY(set, data, state)
    }

    override fun findCellMetric(
        metric: CellMetric,
        set: CellSet,
        data: ServerElementPageData,
        scope: LazyListScope,
        modifier: Modifier,
    ): CellState {
        return when (data) {
            is ServerElementPageData.PageData -> {
                var state: CellState = CellState.Content
                for (metrics: ServerElementSectionData in data.metrics) {
                    // Returns at the first pending section, so later sections are never rendered.
                    // For example, with three sections where the second is pending, only the first
                    // two reach the scope.
                    if (metric.renderSection(set, scope, metrics) == CellState.Placeholder) {
                        return CellState.Placeholder
                    }
                }

                data.compositeMetrics.metric
                    ?.status
                    ?.let {
                        // A loading status with isRight false gives Placeholder. A null metric or
                        // status leaves the state as Content.
                        if (it.isLoading && !set.isRight) {
                            state = CellState.Placeholder
                        }
                    }

                state
            }
        }
    }
}
