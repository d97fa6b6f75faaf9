/*
 * Builds the kids welcome image data from the discovery agent's welcome page fetch: the billboard
 * game's artwork URL, which may be null, plus tracking info for that billboard.
 */
package com.netflix.mediaclient.ui.auth.welcome

import com.netflix.games.discovery.uiInfra.api.DiscoveryUiAgent

class WelcomeRepositoryImpl(
    private val discoveryUiAgent: DiscoveryUiAgent
) : WelcomeRepository {

    override suspend fun fetchKidsImageUrl(): KidsImageUrlData? {
        val nfmData = discoveryUiAgent.welcomePageFetcher.fetch()
        val welcomePageData = nfmData.welcomeBillboard?.game
        // Missing artwork key, track id or request id become empty strings; a missing game id
        // becomes the text "null".
        val trackingInfo = WelcomeBillboardTrackingInfo(
            "game",
            "nmLanding",
            welcomePageData?.artwork?.key ?: "",
            "${welcomePageData?.id}",
            welcomePageData?.trackId ?: "",
            nfmData.trackingInfo?.requestId ?: ""
        )

        return KidsImageUrlData(welcomePageData?.artwork?.url, trackingInfo)
    }
}
