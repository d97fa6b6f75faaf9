/*
 * EntityRenderer extends this contract for entities, and FragmentRouter implements Content by
 * building a section host from the page and handler.
 */
package com.netflix.depp.api

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Renders one item of a page and sends its events to the [ActionHandler].
 */
interface ItemRenderer<T> {
    @Composable
    fun Content(
        pageData: PageData,
        actionHandler: ActionHandler,
        item: T,
        modifier: Modifier,
    )
}
