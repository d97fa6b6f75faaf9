/*
 * Builds a ServerElementRegistry whose resolver chooses a handler from the runtime type of an
 * element's fragment: page, section or entity fragments map to matching handlers, and any other
 * fragment resolves to null. The three handlers are created on first use. They are then shared by
 * every registry that createRegistry returns.
 */
package com.netflix.depp.impl

import com.apollographql.apollo.api.i0_2
import com.netflix.depp.api.ServerElementData
import com.netflix.depp.api.ServerElementHandler
import com.netflix.depp.api.ServerElementHandlerResolver
import com.netflix.depp.api.ServerElementRegistry
import com.netflix.depp.impl.pinot.entity.EntityElementHandler
import com.netflix.depp.impl.pinot.page.PageElementHandler
import com.netflix.depp.impl.pinot.section.SectionElementHandler
import com.netflix.nfgsdk.internal.graphql.data.fragment.EntityElementFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PageElementFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.SectionElementFragment

object ServerElementHandlers {
    /**
     * Kotlin's default lazy is synchronized, so each handler is built once even under concurrent
     * first access.
     */
    val pageHandler: PageElementHandler by lazy {
        PageElementHandler()
    }

    val sectionHandler: SectionElementHandler by lazy {
        SectionElementHandler()
    }

    val entityHandler: EntityElementHandler by lazy {
        EntityElementHandler()
    }

    /**
     * Each call wraps a fresh anonymous resolver in a new DefaultServerElementRegistry, while the
     * handler instances stay shared.
     */
    @JvmStatic
    fun createRegistry(): ServerElementRegistry = DefaultServerElementRegistry(object : ServerElementHandlerResolver {
        // Picks the handler by the type of the element's fragment
        @Suppress("UNCHECKED_CAST")
        override fun <T : i0_2, U : ServerElementData<T>> resolve(data: ServerElementData<T>): ServerElementHandler<T, U>? {
            // The casts are unchecked because of type erasure, so the caller's T and U are not
            // verified against the chosen handler here.
            return when (data.fragment()) {
                is PageElementFragment -> pageHandler as ServerElementHandler<T, U>
                is SectionElementFragment -> sectionHandler as ServerElementHandler<T, U>
                is EntityElementFragment -> entityHandler as ServerElementHandler<T, U>
                else -> null
            }
        }
    })
}
