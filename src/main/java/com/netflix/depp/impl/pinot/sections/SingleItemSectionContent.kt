/*
 * Renders a single-item section by passing it to MetricCells along with the shared empty slot from
 * DiffContentSingletons, so nothing extra is drawn in that slot. The router calls this both
 * directly and from a one-item lazy list entry.
 */
package com.netflix.depp.impl.pinot.sections

import androidx.compose.runtime.Composable

import com.netflix.depp.api.EntityRenderer
import com.netflix.depp.api.SectionSettings
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.d.MetricCells

/**
 * Renders a single-item section inside a metric cell with an empty content slot.
 */
internal object SingleItemSectionContent {
    @Composable
    fun Content(
        context: EntityRenderer,
        unitSettings: SectionSettings,
        section: ServerElementSectionData.SingleItemSectionData,
    ) {
        MetricCells(
            context = context,
            unitSettings = unitSettings,
            section = section,
            content = DiffContentSingletons.content,
        )
    }
}
