/*
 * A section router draws a section by its kind, given the entity renderer for its entities and the
 * section host settings. addSection works inside a lazy list builder and tells the caller, through
 * LazySectionResult, whether a trailing item should follow the section's items.
 */
package com.netflix.depp.api

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.impl.pinot.model.ServerSection

/** A section of a page, as a section router takes it. */
typealias SectionDescriptor = ServerSection

/**
 * Draws a section by its kind: on its own ([SectionContent]) or as items of the page's lazy list
 * ([addSection]).
 */
interface SectionRouter {
    @Composable
    fun SectionContent(context: EntityRenderer, unitSettings: SectionSettings, descriptor: SectionDescriptor, modifier: Modifier)

    fun addSection(
        context: EntityRenderer,
        unitSettings: SectionSettings,
        descriptor: SectionDescriptor,
        scope: LazyListScope,
        modifier: Modifier,
    ): LazySectionResult
}

/**
 * What a section reports after adding its items to a lazy list: done, or a trailing item (footer)
 * to add after them.
 */
enum class LazySectionResult {
    Done,
    NeedsTrailingItem;

    /**
     * Visible and Hidden are the same two constants under other names: Visible is
     * NeedsTrailingItem and Hidden is Done, so comparing with either name behaves as with the
     * constant itself.
     */
    companion object {
        val Visible = NeedsTrailingItem
        val Hidden = Done
    }
}

/** Whether a section's footer follows its items, under the name the list layout gives it. */
typealias FooterVisibility = LazySectionResult
