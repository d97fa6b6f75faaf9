/*
 * MetricRenderer renders a whole page of type T with a CellMetric, which handles one section at a
 * time. renderSection and findCellMetric run inside a LazyListScope builder and report a
 * CellState, while renderCells and setOffsetY are composables called during composition. CellSet
 * and ServerElementData are other names for the renderer context and the composite model.
 */
package com.netflix.depp.api

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

/** The renderer context, as a page's cells read it. */
typealias CellSet = RendererContext

/** Whether a cell shows its content or a placeholder while it is pending. */
enum class CellState {
    Content,
    Placeholder,
}

/**
 * The cells of a page: each section's items added to the page's lazy list, and the page's scroll
 * followed on that list's state.
 */
interface CellMetric {
    /**
     * Not composable: it runs in the list builder and adds items rather than drawing them.
     */
    fun renderSection(set: CellSet, scope: LazyListScope, section: ServerElementSectionData): CellState

    /**
     * Composable, unlike renderSection, so it runs during composition with the list's state.
     */
    @Composable
    fun setOffsetY(set: CellSet, data: ServerElementPageData, state: LazyListState)
}

/** Renders a page of type [T] as cells of a lazy list. */
interface MetricRenderer<T> {
    @Composable
    fun renderCells(metric: CellMetric, set: CellSet, data: T, modifier: Modifier)

    /**
     * The list-builder counterpart of renderCells, for use inside a LazyListScope.
     */
    fun findCellMetric(metric: CellMetric, set: CellSet, data: T, scope: LazyListScope, modifier: Modifier): CellState
}

/** A server element of a page (page, section or entity), as the placeholder renderer takes it. */
typealias ServerElementData<T> = CompositeModel<T>
