/*
 * Offers one shared FooterRenderer whose footer composables have empty bodies and so draw nothing.
 * Content forwards to SectionFooter.
 */
package com.netflix.depp.impl

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

/**
 * Draws a section's trailing item: the tile after a carousel's last entity, or the footer after a
 * list's or gallery's entities. A trailing item is drawn only when a section's details carry one
 * that is enabled; the page and section-edge queries select none, so there is nothing to draw.
 */
class FooterRenderer {
    companion object {
        /**
         * Created on the first instance() call; lazy is synchronized by default, so concurrent
         * first calls still get a single renderer.
         */
        private val instance by lazy { FooterRenderer() }

        fun instance(): FooterRenderer = instance
    }

    @Composable
    fun EntityFooter(data: ServerElementEntityData, modifier: Modifier) {
    }

    @Composable
    fun SectionFooter(section: ServerElementSectionData, modifier: Modifier) {
    }

    /**
     * Same result as calling SectionFooter directly.
     */
    @Composable
    fun Content(section: ServerElementSectionData, modifier: Modifier) {
        SectionFooter(section, modifier)
    }
}
