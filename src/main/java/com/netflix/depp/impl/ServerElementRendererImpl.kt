/*
 * Draws shimmer placeholders for server element data by switching on its model type and calling
 * itself for nested data. A page delegates to its last section. A list section delegates to
 * repeated copies of its last entity. Every other section kind draws a shimmer block, and every
 * entity kind draws a game card shimmer, imported under two aliases. Null or unrecognised data
 * draws nothing.
 */
package com.netflix.depp.impl

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.apollographql.apollo.api.i0_2
import com.netflix.depp.api.ServerElementData
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.gamecard.GameCardShimmer as CompactEntityPlaceholder
import com.netflix.depp.impl.gamecard.GameCardShimmer as EntityPlaceholder
import com.netflix.depp.impl.ShimmerBlock as SectionPlaceholder
import com.netflix.depp.impl.ShimmerColumn as SectionContainer

internal class ServerElementRendererImpl : ServerElementRenderer {
    /**
     * The suppression is needed because the same modifier is passed to every nested Render call,
     * including all six entity copies.
     */
    @SuppressLint("ComposeModifierReused")
    @Composable
    override fun <T : i0_2> Render(data: ServerElementData<T>?, modifier: Modifier) {
        // For example, a page whose sections are a carousel followed by a list draws only the
        // list's placeholder. A page with no sections passes null to lastOrNull's caller, which
        // falls to the empty else branch.
        when (data) {
            // A page renders only its last section
            is ServerElementPageData -> when (data) {
                is ServerElementPageData.PageData -> Render(data.sections().lastOrNull(), modifier)
            }
            is ServerElementSectionData -> when (data) {
                is ServerElementSectionData.CarouselSectionData, is ServerElementSectionData.GridSectionData, is ServerElementSectionData.BannerSectionData, is ServerElementSectionData.SingleItemSectionData -> SectionPlaceholder()
                // The last entity of the list is repeated six times in a scrollable column
                is ServerElementSectionData.ListSectionData -> data.entities().lastOrNull()?.let { entity ->
                    SectionContainer(Modifier.padding(start = 12.dp)) {
                        // If the list has no entities, the surrounding let is skipped, so neither
                        // the container nor this column is drawn. rememberScrollState keeps the
                        // scroll position across recompositions.
                        Column(
                            modifier = Modifier
                                .verticalScroll(state = rememberScrollState()),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The layout is a 12dp top gap, then six copies of the same entity
                            // separated by 8dp spacers.
                            Spacer(modifier = Modifier.height(12.dp))
                            Render(entity, modifier)
                            Spacer(modifier = Modifier.height(8.dp))
                            Render(entity, modifier)
                            Spacer(modifier = Modifier.height(8.dp))
                            Render(entity, modifier)
                            Spacer(modifier = Modifier.height(8.dp))
                            Render(entity, modifier)
                            Spacer(modifier = Modifier.height(8.dp))
                            Render(entity, modifier)
                            Spacer(modifier = Modifier.height(8.dp))
                            // The sixth copy has no trailing spacer, so the column ends flush with
                            // the last placeholder.
                            Render(entity, modifier)
                        }
                    }
                }
            }
            is ServerElementEntityData -> when (data) {
                is ServerElementEntityData.CompactEntityData -> CompactEntityPlaceholder(modifier)
                is ServerElementEntityData.SmallEntityData -> CompactEntityPlaceholder(modifier)
                is ServerElementEntityData.StandardEntityData -> EntityPlaceholder(modifier)
            }
            else -> {}
        }
    }
}
