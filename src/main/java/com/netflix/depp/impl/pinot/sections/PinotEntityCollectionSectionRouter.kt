/*
 * Dispatches server section data to the renderer for its kind, either as direct composable content
 * or as items added to an outer lazy list. SectionContent and the lazy path for row, custom and
 * single-item sections both go through RouteSection, while gallery and list sections add their own
 * lazy items through their addItems methods. Each public entry point casts the descriptor to
 * ServerElementSectionData, so every descriptor passed in must be of that type.
 */
package com.netflix.depp.impl.pinot.sections

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.netflix.depp.api.EntityRenderer
import com.netflix.depp.api.LazySectionResult
import com.netflix.depp.api.SectionDescriptor
import com.netflix.depp.api.SectionRouter
import com.netflix.depp.api.SectionSettings
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

class PinotEntityCollectionSectionRouter : SectionRouter {
    @Composable
    private fun RouteSection(
        context: EntityRenderer,
        unitSettings: SectionSettings,
        section: ServerElementSectionData,
        modifier: Modifier,
    ) {
        // Row, gallery and list sections draw nothing when they have no entities, while
        // single-item and custom sections always render.
        when (section) {
            is ServerElementSectionData.RowSectionData -> {
                if (section.entities.isNotEmpty()) {
                    RowSection.Content(
                        context = context,
                        unitSettings = unitSettings,
                        metadata = section,
                    )
                }
            }

            is ServerElementSectionData.GallerySectionData -> {
                if (section.entities.isNotEmpty()) {
                    MetricRowsSection.Content(
                        context = context,
                        unitSettings = unitSettings,
                        section = section,
                    )
                }
            }

            is ServerElementSectionData.ListSectionData -> {
                if (section.entities.isNotEmpty()) {
                    ListSection.Content(
                        context = context,
                        unitSettings = unitSettings,
                        section = section,
                    )
                }
            }

            is ServerElementSectionData.SingleItemSectionData -> {
                SingleItemSectionContent.Content(
                    context = context,
                    unitSettings = unitSettings,
                    section = section,
                )
            }

            is ServerElementSectionData.CustomSectionData -> {
                CustomSection.Content(
                    context = context,
                    unitSettings = unitSettings,
                    section = section,
                )
            }
        }
    }

    /**
     * Renders the descriptor in place rather than as lazy list items, by way of RouteSection.
     */
    @Composable
    override fun SectionContent(
        context: EntityRenderer,
        unitSettings: SectionSettings,
        descriptor: SectionDescriptor,
        modifier: Modifier,
    ) {
        RouteSection(context, unitSettings, descriptor as ServerElementSectionData, modifier)
    }

    override fun addSection(
        context: EntityRenderer,
        unitSettings: SectionSettings,
        descriptor: SectionDescriptor,
        scope: LazyListScope,
        modifier: Modifier,
    ): LazySectionResult {
        // A descriptor of any other type makes this cast throw ClassCastException.
        val section = descriptor as ServerElementSectionData
        // Gallery and list results are returned unchanged, so a NeedsTrailingItem from them
        // reaches the caller. Unlike RouteSection, this path checks no emptiness, so an empty
        // gallery still adds its header cell.
        return if (section is ServerElementSectionData.GallerySectionData) {
            MetricRowsSection.addItems(
                scope = scope,
                context = context,
                unitSettings = unitSettings,
                section = section,
            )
        } else if (section is ServerElementSectionData.ListSectionData) {
            ListSection.addItems(
                scope = scope,
                context = context,
                unitSettings = unitSettings,
                section = section,
            )
        } else if (
            section is ServerElementSectionData.RowSectionData ||
            section is ServerElementSectionData.CustomSectionData ||
            section is ServerElementSectionData.SingleItemSectionData
        ) {
            // The remaining kinds occupy one lazy item each and share a single contentType, so the
            // list can reuse item compositions among them. They never ask for a trailing item.
            scope.item(
                contentType = "PinotEntityCollectionSectionRouter",
            ) {
                RouteSection(
                    context = context,
                    unitSettings = unitSettings,
                    section = section,
                    modifier = Modifier,
                )
            }
            LazySectionResult.Done
        } else {
            // Reached only by a ServerElementSectionData subtype that none of the branches above
            // covers.
            throw NoWhenBranchMatchedException()
        }
    }
}
