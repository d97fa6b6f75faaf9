/*
 * Declares the discovery UI agent: a repository for the discovery pages plus a fetcher for the
 * welcome page, whose answer is modeled by small data classes that are nullable at every level.
 */
package com.netflix.games.discovery.uiInfra.api

/**
 * The discovery UI agent, as the kids welcome screen uses it: the fetcher of the welcome page,
 * whose billboard shows a game.
 */
interface DiscoveryUiAgent {
    val welcomePageFetcher: WelcomePageFetcher

    /** The discovery pages' repository. */
    val discoveryRepo: DiscoveryRepo

    fun interface WelcomePageFetcher {
        suspend fun fetch(): WelcomePage
    }

    data class WelcomePage(val welcomeBillboard: WelcomeBillboard?, val trackingInfo: TrackingInfo?)

    data class WelcomeBillboard(val game: Game?)

    /**
     * trackId is text here, unlike the Int in GameTrackingInfo.
     */
    data class Game(val id: Int, val trackId: String?, val artwork: Artwork?)

    data class Artwork(val key: String?, val url: String?)

    data class TrackingInfo(val requestId: String?)

    /**
     * NAME is the key both for registering the agent and for looking it up.
     */
    companion object {
        /** The agent's name in the platform's registry. */
        const val NAME = "DiscoveryUiAgent"
    }
}
