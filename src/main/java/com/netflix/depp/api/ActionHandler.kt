/*
 * A single-method interface, so a Kotlin lambda can serve as the page's event handler.
 */
package com.netflix.depp.api

/**
 * Receives the [UiEvent]s that rendered entities and sections send up to the page.
 */
fun interface ActionHandler {
    fun onEvent(event: UiEvent<*, *, *>)
}
