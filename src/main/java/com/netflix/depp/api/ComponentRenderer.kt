package com.netflix.depp.api

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.apollographql.apollo.api.i0_2

/**
 * A component renderer is responsible for rendering a composite state model ([CompositeModel]) within
 * the context of a renderer as well as native constructs like a lazy list. Implementers of this interface
 * MUST determine how to render the information contained within the model with the appropriate parameters.
 *
 * @param [U] The concrete [i0_2] type that this renderer handles.
 * @param [T] The [CompositeModel] model that wraps the data to be rendered and presented through the renderer.
 */
interface ComponentRenderer<U: i0_2, T: CompositeModel<U>> {
    /**
     * Defines the Compose content for the renderer.
     *
     * The [RendererContext] is passed so that composables can hand user interactions and system events
     * to their parent renderers.
     */
    @Composable
    fun Content(
        host: RendererHost,
        context: RendererContext,
        metrics: T,
        modifier: Modifier,
    )

    /**
     * Adds this renderer's content as a single item of a [LazyListScope], keyed by the model and
     * typed by the model's class name. The content runs inside a [LazyItemScope].
     * Composable hierarchy for this will look something like:
     * ```
     * LazyColumn(
     *   content = { renderer(this) }
     * )
     * ```
     */
    fun lazyItem(
        host: RendererHost,
        context: RendererContext,
        metrics: T,
        scope: LazyListScope,
        modifier: Modifier,
    ): RenderResult = with(scope) {
        // The model itself is the key, so models need stable equality and must be unique within
        // one list, because a lazy list rejects duplicate keys.
        item(
            key = metrics,
            contentType = metrics::class.simpleName,
        ) {
            // Items whose models share a class name share a content type, so compositions are
            // reused only between like models.
            Content(host, context, metrics, modifier)
        }
        // Always reports Handled; an override is needed to decline a model.
        RenderResult.Handled
    }
}
