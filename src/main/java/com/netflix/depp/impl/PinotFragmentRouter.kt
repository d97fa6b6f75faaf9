/*
 * Routes fragment data to a renderer looked up in the registry, or to a generic fallback when none
 * is registered. Both the lazy-list path and the composable path do their own registry lookup on
 * each call, and both pass the router itself to the renderer. Null data produces nothing.
 * RenderList hands the whole list to FragmentLazyColumn.
 */
package com.netflix.depp.impl

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.apollographql.apollo.api.i0_2
import com.netflix.depp.api.FragmentContext
import com.netflix.depp.api.FragmentData
import com.netflix.depp.api.FragmentRendererRegistry
import com.netflix.depp.api.FragmentRouter
import com.netflix.depp.api.RenderResult
import com.netflix.depp.impl.lazylist.FragmentLazyColumn
import com.netflix.depp.impl.pinot.FallbackFragment

class PinotFragmentRouter(private val registry: FragmentRendererRegistry) : FragmentRouter {

    override fun <T : i0_2> addToLazyList(
        context: FragmentContext,
        scope: LazyListScope,
        data: FragmentData<T>?,
    ): RenderResult {
        // Null data adds no items but still reports Done, so callers need not filter nulls first.
        if (data == null) {
            return RenderResult.Done
        }
        val renderer = registry.rendererFor(data)
        if (renderer != null) {
            // The registered renderer chooses which items to add and which RenderResult to return.
            // It is given this router and an empty Modifier.
            return renderer.addToLazyList(this, context, data, scope, Modifier)
        }

        // No registered renderer: add a single item that renders the data itself.
        scope.item(contentType = "PinotFragmentRouter") {
            // RenderItem calls Render, which looks up the registry again and draws
            // FallbackFragment with the payload when no renderer is found.
            RenderItem(context, data)
        }
        return RenderResult.Done
    }

    @Composable
    override fun <T : i0_2> RenderItem(
        context: FragmentContext,
        data: FragmentData<T>?,
    ) {
        Render(context, data, Modifier)
    }

    @Composable
    override fun <T : i0_2> Render(
        context: FragmentContext,
        data: FragmentData<T>?,
        modifier: Modifier,
    ) {
        if (data == null) {
            return
        }
        val renderer = registry.rendererFor(data)
        if (renderer != null) {
            renderer.Render(this, context, data, modifier)
        } else {
            FallbackFragment(context, data.payload())
        }
    }

    @Composable
    override fun <T : i0_2> RenderList(
        context: FragmentContext,
        data: FragmentData<T>,
        state: LazyListState,
    ) {
        FragmentLazyColumn(context, data, state)
    }
}
