package com.netflix.games.discovery.uiInfra.api

import com.netflix.nfgsdk.internal.graphql.data.InterfaceProxyHelper as MenuPageQuery
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData

/**
 * The discovery pages from the game server: the menu's section list page, a section's next
 * entities, and a game's detail page. Written from its callers (the discovery menu's and the
 * detail page's view models); each call throws when the request fails or the answer has errors.
 */
interface DiscoveryRepo {
    /** The menu page at [path], from [cursor] (the first page when null). */
    suspend fun getGamePage(path: String, cursor: String? = null): MenuPageQuery.Data

    /** The section [sectionId] with its entities after [cursor]. */
    suspend fun getMoreEntitiesForCarousel(sectionId: String, cursor: String?): PinotSectionData

    /** The detail page of the game [gameId]. */
    suspend fun getGameDetailPage(gameId: Int): PinotGameDetailPageQuery.Game
}
