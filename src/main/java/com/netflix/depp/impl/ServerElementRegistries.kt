/*
 * Connects a registry to a resolver and pulls the raw fragment out of any server element. fragment
 * picks by runtime type: an entity gives its treatment fragment, any UiModel such as a page gives
 * its data, and any other composite model gives null. payload returns the same value for the
 * router's fallback.
 */
package com.netflix.depp.impl

import com.apollographql.apollo.api.i0_2
import com.netflix.depp.api.ServerElementData
import com.netflix.depp.api.ServerElementHandler
import com.netflix.depp.api.ServerElementHandlerResolver
import com.netflix.depp.api.ServerElementRegistry
import com.netflix.depp.api.UiModel
import com.netflix.depp.impl.pinot.model.ServerElementEntityData

/** A registry that asks its [resolver] for each element's handler. */
class DefaultServerElementRegistry(private val resolver: ServerElementHandlerResolver) : ServerElementRegistry {
    /**
     * Returns the resolver's answer unchanged, including null.
     */
    override fun <T : i0_2> rendererFor(data: ServerElementData<T>): ServerElementHandler<T, ServerElementData<T>>? =
        resolver.resolve(data)
}

/** The fragment the server sent for an element: a page's or a section's data, an entity's treatment. */
fun ServerElementData<*>.fragment(): i0_2? = when (this) {
    is ServerElementEntityData -> fragment
    is UiModel<*> -> data
    else -> null
}

/** The element's fragment, as the router's fallback draws it. */
fun ServerElementData<*>.payload(): i0_2? = fragment()
