package com.netflix.games.discovery.cl

import com.netflix.cl.model.TrackingInfo

/**
 * The discovery pages' CL events: the page shown, entities shown and clicked, and launches out
 * of the game. Written from the menu's calls.
 */
interface DiscoveryCl {
    /** The page was shown (a fetch of it started). */
    fun pageImpression()

    /** An entity was shown. */
    fun entityImpression(trackingInfo: TrackingInfo)

    /** An entity whose action leaves the page was clicked. */
    fun redirectClicked(trackingInfo: TrackingInfo)

    /** An entity that opens a detail page was clicked. */
    fun pageRedirectClicked(trackingInfo: TrackingInfo)

    /** A click launched its target, under the page's session [parentSessionId]. */
    fun targetLaunched(trackingInfo: TrackingInfo, parentSessionId: Long?)

    /** The page's session, which launches name as their parent; null before the page was shown. */
    fun getParentSessionId(): Long?

    fun logError(message: String)
}
