/*
 * A FragmentRouter takes a page, section or entity together with the section host it sits in, and
 * draws it through the ServerElementHandler its registry returns. DefaultServerElementRegistry
 * asks a resolver for that handler, and the answer may be null. Entities reach the router from
 * section layouts through Entity, or from outside any section through Content, which first builds
 * a host from the page and action handler. A handler's default addToLazyList adds its element as a
 * single list item.
 */
package com.netflix.depp.api

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.apollographql.apollo.api.i0_2
import com.netflix.depp.impl.pinot.model.ServerElementEntityData

/** What an element is drawn within, as the fragment router hands it on: the section's host. */
typealias FragmentContext = SectionSettings

/** A server element (page, section or entity) as the fragment router takes it. */
typealias FragmentData<T> = ServerElementData<T>

/**
 * Draws a server element by the handler its registry holds for it: on its own ([Render],
 * [RenderItem]), as items of a lazy list ([addToLazyList]) or as a lazy list of its own
 * ([RenderList]). The section layouts draw their entities through it.
 */
interface FragmentRouter : EntityRenderer {
    // Takes a nullable element, unlike RenderList, so callers need not check it first.
    fun <T : i0_2> addToLazyList(context: FragmentContext, scope: LazyListScope, data: FragmentData<T>?): RenderResult

    @Composable
    fun <T : i0_2> RenderItem(context: FragmentContext, data: FragmentData<T>?)

    @Composable
    fun <T : i0_2> Render(context: FragmentContext, data: FragmentData<T>?, modifier: Modifier)

    @Composable
    fun <T : i0_2> RenderList(context: FragmentContext, data: FragmentData<T>, state: LazyListState)

    /** An entity of a section, in the section's host. */
    @Composable
    override fun Entity(host: SectionHost, data: ServerElementEntityData, modifier: Modifier) {
        // Goes through Render so the router's registry picks the entity's handler; the section
        // host itself is the context.
        Render(host, data, modifier)
    }

    /** An entity outside a section: in a host of the given page and action handler. */
    @Composable
    override fun Content(pageData: PageData, actionHandler: ActionHandler, item: ServerElementEntityData, modifier: Modifier) {
        // Copied to locals so that inside the object below the names plainly mean the arguments,
        // not the object's own pageData and actionHandler.
        val page = pageData
        val handler = actionHandler
        // Keyed on both values, so recompositions reuse one host until the page or the handler
        // changes.
        val host = remember(page, handler) {
            object : SectionSettings {
                override val pageData: PageData = page
                override val actionHandler: ActionHandler = handler
                /**
                 * Events go straight to the action handler; isTrailingItemDisabled keeps its
                 * default false.
                 */
                override fun eventSink(): (UiEvent<*, *, *>) -> Unit = handler::onEvent
            }
        }
        Render(host, item, modifier)
    }
}

/** Draws one kind of server element for a [FragmentRouter]. */
interface ServerElementHandler<T : i0_2, U : ServerElementData<T>> {
    @Composable
    fun Render(router: FragmentRouter, context: FragmentContext, data: U, modifier: Modifier)

    /** The element as one item of the list, typed by the element's class. */
    fun addToLazyList(router: FragmentRouter, context: FragmentContext, data: U, scope: LazyListScope, modifier: Modifier): RenderResult {
        // contentType is the element's class name, e.g. BoxShotEntity, so the lazy list reuses
        // item compositions only between elements of one class; an anonymous class gives null.
        scope.item(contentType = data::class.simpleName) {
            Render(router, context, data, modifier)
        }
        // Always Handled, since exactly one item was added.
        return RenderResult.Handled
    }
}

/** Picks the handler of an element; null where none draws it. */
interface ServerElementHandlerResolver {
    /**
     * U is inferred at the call site, so the caller picks the data type the returned handler is
     * typed by.
     */
    fun <T : i0_2, U : ServerElementData<T>> resolve(data: ServerElementData<T>): ServerElementHandler<T, U>?
}

/** The handlers a [FragmentRouter] draws elements with. */
interface ServerElementRegistry {
    /**
     * Fixes U to ServerElementData<T>, so the handler takes the element as given.
     */
    fun <T : i0_2> rendererFor(data: ServerElementData<T>): ServerElementHandler<T, ServerElementData<T>>?
}

typealias FragmentRendererRegistry = ServerElementRegistry
