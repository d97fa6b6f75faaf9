package com.netflix.games.discovery.uiInfra.api

import com.netflix.nfgsdk.internal.graphql.data.CurrentGameBillboardQuery

/**
 * The discovery UI's services: the repository of its pages and the fetcher of the current game's
 * billboard that the welcome screens show.
 */
interface DiscoveryUiAgent {
    val discoveryRepo: DiscoveryRepo
    val welcomePageFetcher: WelcomePageFetcher
}

/** Fetches the current game's billboard. */
fun interface WelcomePageFetcher {
    suspend fun fetch(): CurrentGameBillboardQuery.Data
}

/** The billboard of a billboard response: the current platform game. */
val CurrentGameBillboardQuery.Data.welcomeBillboard: CurrentGameBillboardQuery.NgpCurrentPlatformGame?
    get() = ngpCurrentPlatformGame

/** The request details of a billboard response. */
val CurrentGameBillboardQuery.Data.trackingInfo: CurrentGameBillboardQuery.GatewayRequestDetails?
    get() = gatewayRequestDetails

/** The billboard game's artwork. */
val CurrentGameBillboardQuery.Game.artwork: CurrentGameBillboardQuery.HeroImageAsset?
    get() = heroImageAsset

/** The billboard game's id. */
val CurrentGameBillboardQuery.Game.id: Int
    get() = gameId

/** The billboard game's track id: the query selects none. */
val CurrentGameBillboardQuery.Game.trackId: String?
    get() = null
