/*
 * Draws entities for the fragment router. Render passes the entity, with the page and action
 * handler of the section host it was given, to this package's EntityRenderer, a new one per
 * handler unless one is passed in.
 */
package com.netflix.depp.impl.pinot.entity

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.apollographql.apollo.api.i0_2
import com.netflix.depp.api.FragmentContext
import com.netflix.depp.api.FragmentRouter
import com.netflix.depp.api.ServerElementHandler
import com.netflix.depp.impl.pinot.model.ServerElementEntityData

/** Draws an entity by its treatment with the [EntityRenderer], in its section's host. */
class EntityElementHandler(
    private val entities: EntityRenderer = EntityRenderer(),
) : ServerElementHandler<i0_2, ServerElementEntityData> {
    @Composable
    override fun Render(router: FragmentRouter, context: FragmentContext, data: ServerElementEntityData, modifier: Modifier) {
        entities.Content(context.pageData, context.actionHandler, data, modifier)
    }
}
