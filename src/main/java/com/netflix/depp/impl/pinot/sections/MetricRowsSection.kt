/*
 * Lays out a gallery section as a lazy list: a header cell from MetricCells, then one row for each
 * group of three entities, then an optional trailing item. addItems only adds items to a caller's
 * LazyListScope and reports whether a trailing item is wanted, so the router can reuse it inside
 * an outer list. listContent adds that trailing item itself, and Content hosts everything in its
 * own LazyColumn whose remembered state is also handed to ScrollObserver.
 */
package com.netflix.depp.impl.pinot.sections

import android.annotation.SuppressLint

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.netflix.depp.api.EntityRenderer
import com.netflix.depp.api.LazySectionResult
import com.netflix.depp.api.SectionDescriptor
import com.netflix.depp.api.SectionSettings
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.d.MetricCells
import com.netflix.depp.impl.scroll.ScrollObserver
import com.netflix.depp.impl.trailing.TrailingSections

/**
 * Builds the gallery section as lazy list rows of up to three entities each.
 */
internal object MetricRowsSection {
    private const val GALLERY_ROW_SIZE = 3

    /**
     * Adds the header item first and the entity rows after it, so an empty entity list yields only
     * the header. This method never adds the trailing item itself; the caller must act on
     * NeedsTrailingItem.
     */
    fun addItems(
        scope: LazyListScope,
        context: EntityRenderer,
        unitSettings: SectionSettings,
        section: ServerElementSectionData.GallerySectionData,
    ): LazySectionResult {
        scope.item {
            MetricCells(
                context = context,
                unitSettings = unitSettings,
                section = section,
                content = NoOpContent.content,
            )
        }
        // chunked keeps the entity order and leaves only the last chunk short, for example 7
        // entities give rows of 3, 3 and 1.
        val rows = section.entities.chunked(GALLERY_ROW_SIZE)
        scope.items(
            items = rows,
            contentType = { "GalleryRow" },
        ) { rowItems ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // Each cell has weight 1, so the row's width is split evenly among its boxes, and
                // propagateMinConstraints passes the cell's minimum size on to the entity content.
                rowItems.forEach { item ->
                    Box(
                        modifier = Modifier
                            .padding(bottom = 6.dp)
                            .weight(1f),
                        propagateMinConstraints = true,
                    ) {
                        context.EntityContent(unitSettings, item)
                    }
                }
                // Fill a short last row with empty cells so all cells keep the same width
                repeat(GALLERY_ROW_SIZE - rowItems.size) {
                    // In the 7-entity example the last row adds 3 - 1 = 2 empty boxes; the count
                    // is never negative because chunked never yields more than three items.
                    Box(
                        modifier = Modifier
                            .padding(bottom = 6.dp)
                            .weight(1f),
                    )
                }
            }
        }
        // A trailing item is requested when the section enables it and the settings don't disable it
        val showTrailing = section.details.sectionFragment?.content?.trailingFragment?.trailing?.isEnabled == true
        // A null anywhere along the fragment chain counts as not enabled, so only an explicit
        // isEnabled of true can request the trailing item.
        return if (showTrailing && !unitSettings.isTrailingItemDisabled) {
            LazySectionResult.NeedsTrailingItem
        } else {
            LazySectionResult.Done
        }
    }

    private fun listContent(
        context: EntityRenderer,
        unitSettings: SectionSettings,
        section: ServerElementSectionData.GallerySectionData,
        scope: LazyListScope,
    ) {
        // Appends the trailing item after the gallery rows only when addItems asked for it.
        if (addItems(scope, context, unitSettings, section) == LazySectionResult.NeedsTrailingItem) {
            scope.item {
                TrailingSections.renderer().Content(section, Modifier)
            }
        }
    }

    @SuppressLint("ComposeRememberMissing", "UnrememberedMutableState")
    @Composable
    fun Content(
        context: EntityRenderer,
        unitSettings: SectionSettings,
        section: ServerElementSectionData.GallerySectionData,
    ) {
        // The same listState drives the LazyColumn and is observed by ScrollObserver, so both see
        // one scroll position, and rememberLazyListState keeps it across recompositions.
        val listState = rememberLazyListState()
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
        ) {
            listContent(context, unitSettings, section, this)
        }
        ScrollObserver.Observe(
            unitSettings = unitSettings,
            section = section as SectionDescriptor,
            lazyListState = listState,
        )
    }

}
