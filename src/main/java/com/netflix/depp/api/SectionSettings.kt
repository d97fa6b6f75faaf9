/*
 * isTrailingItemDisabled defaults to false and isFooterHidden only reads it, so an implementation
 * that overrides just the property changes both answers.
 */
package com.netflix.depp.api

/**
 * Settings a section is rendered with, and the host it is drawn in: the page it belongs to, where
 * its entities' events go ([actionHandler], [eventSink]) and whether a trailing item or footer is
 * left out. One host serves as the section's context and callbacks too.
 */
interface SectionSettings : SectionContext, SectionCallbacks {
    val pageData: PageData
    val actionHandler: ActionHandler

    /**
     * Returns a function rather than taking the event; FragmentRouter's host returns
     * actionHandler::onEvent.
     */
    fun eventSink(): (UiEvent<*, *, *>) -> Unit

    val isTrailingItemDisabled: Boolean get() = false

    fun isFooterHidden(): Boolean = isTrailingItemDisabled
}

/** The section host, under the names the section layouts give it. */
typealias SectionHost = SectionSettings

typealias DeppSectionContext = SectionSettings

typealias DeppActionHandler = ActionHandler
