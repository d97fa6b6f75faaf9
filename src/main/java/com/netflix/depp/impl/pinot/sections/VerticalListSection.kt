/*
 * Renders a server-driven vertical list section as a scrolling column: a header slot holding the
 * section container, one padded item per entity, an empty slot, then a section footer only when
 * enabled. verticalListItems adds the rows and returns whether the footer should show, and
 * verticalListContent appends the footer item from that answer. VerticalListSection shares its
 * list state with TrackSectionScroll.
 */
package com.netflix.depp.impl.pinot.sections

import android.annotation.SuppressLint

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.netflix.depp.api.EntityRenderer
import com.netflix.depp.api.FooterVisibility
import com.netflix.depp.api.SectionHost
import com.netflix.depp.impl.FooterRenderer
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.sections.container.SectionContainer
import com.netflix.depp.impl.scroll.TrackSectionScroll

/**
 * Must run inside a LazyListScope builder; it appends items as a side effect, and its result only
 * reports footer visibility without adding a footer.
 */
fun verticalListItems(scope: LazyListScope, renderer: EntityRenderer, host: SectionHost, section: ServerElementSectionData.VerticalList): FooterVisibility =
    run {
        scope.item {
            SectionHeaderItem(renderer, host, section)
        }

        val modifier = Modifier.padding(bottom = 6.dp)
        val entities = section.entities()
        // A null key makes each item's key its position; the content type is the element's type
        // name, so items of one type can reuse each other's composition, and a null element gives
        // a null type.
        scope.items(
            count = entities.size,
            key = null,
            contentType = { i -> contentTypeOf(entities[i]) }
        ) { index ->
            val data = entities[index]
            Box(modifier = modifier) {
                renderer.EntityContent(host, data)
            }
        }

        // Takes one more list position but draws nothing.
        scope.item { }

        // The footer is shown only when the section enables it and the host does not hide it.
        val footer = section.details().footer()
        // A null anywhere in the footer chain counts as disabled and gives Hidden.
        if (footer?.content()?.action()?.config()?.enabled() == true && !host.isFooterHidden()) {
            FooterVisibility.Visible
        } else {
            FooterVisibility.Hidden
        }
    }

@Composable
private fun LazyItemScope.SectionHeaderItem(renderer: EntityRenderer, host: SectionHost, section: ServerElementSectionData.VerticalList) {
    // Passes empty content, so the header shows only what the container itself draws.
    SectionContainer(renderer, host, section) {}
}

@SuppressLint("ComposeRememberMissing", "UnrememberedMutableState")
@Composable
fun VerticalListSection(renderer: EntityRenderer, host: SectionHost, section: ServerElementSectionData.VerticalList) {
    val state = rememberLazyListState()
    LazyColumn(modifier = Modifier.fillMaxWidth(), state = state) {
        verticalListContent(renderer, host, section, this)
    }

    TrackSectionScroll(host, section, state)
}

private fun contentTypeOf(data: ServerElementEntityData) = data.element()?.typeName()

/**
 * The else branch adds nothing, so a hidden footer leaves the list ending at the empty slot.
 */
private fun verticalListContent(renderer: EntityRenderer, host: SectionHost, section: ServerElementSectionData.VerticalList, scope: LazyListScope) =
    if (verticalListItems(scope, renderer, host, section) == FooterVisibility.Visible) {
        scope.item {
            SectionFooterItem(section)
        }
    } else { }

@Composable
private fun LazyItemScope.SectionFooterItem(section: ServerElementSectionData.VerticalList) {
    FooterRenderer.Companion.instance().SectionFooter(section, Modifier)
}
