/*
 * Entity hands the host's page and action handler to Content, and EntityContent wraps Entity in a
 * position listener that sends one Impression UiEvent into the host's eventSink.
 */
package com.netflix.depp.api

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import com.netflix.depp.impl.pinot.model.ServerElementEntityData

/**
 * Renders the entities of a section within its [SectionHost]: the page the host belongs to and its
 * action handler go to the item renderer.
 */
interface EntityRenderer : ItemRenderer<ServerElementEntityData> {
    @Composable
    fun Entity(host: SectionHost, data: ServerElementEntityData, modifier: Modifier) {
        Content(host.pageData, host.actionHandler, data, modifier)
    }

    /**
     * The entity as an item of a list that tracks no impressions of its own: its impression goes to
     * the host once, when at least half of it is on screen.
     */
    @Composable
    fun EntityContent(host: SectionHost, data: ServerElementEntityData) {
        // A one-slot array is a flag the position callback can set without causing recomposition;
        // keyed on data, so a different entity starts unseen.
        val seen = remember(data) { booleanArrayOf(false) }
        Entity(host, data, Modifier.onGloballyPositioned { coordinates ->
            val height = coordinates.size.height
            // Needs half the entity's height in its window bounds, e.g. a 200px entity counts once
            // 100px or more show; height > 0 skips an unmeasured entity, where 0 >= 0 would
            // otherwise count it.
            if (!seen[0] && height > 0 && coordinates.boundsInWindow().height >= height / 2f) {
                // Set before sending, so later layout passes never send a second impression.
                seen[0] = true
                host.eventSink()(UiEvent(data, UiEvent.SystemEvent.Impression))
            }
        })
    }
}
