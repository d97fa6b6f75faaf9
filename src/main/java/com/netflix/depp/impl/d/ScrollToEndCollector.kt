/*
 * Receives near-end item counts and sends a ScrollToEnd event for each one while the model still
 * has a section with items left to load.
 */
package com.netflix.depp.impl.d

import com.apollographql.apollo.api.i0_2
import com.netflix.depp.api.UiEvent
import com.netflix.depp.api.ActionHandler as UiEventHandler
import com.netflix.depp.api.UiModel

import kotlinx.coroutines.flow.FlowCollector

internal class ScrollToEndCollector(
    private val model: UiModel<i0_2>,
    private val eventHandler: UiEventHandler,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The count itself is unused; only the model's data decides.
        if (findPaginatableSection(model.data) != null) {
            eventHandler.onEvent(
                UiEvent(model, UiEvent.SystemEvent.ScrollToEnd),
            )
        }
    }
}
