/*
 * Fetches discovery pages by running GraphQL queries as the current profile through the user
 * agent's client. Every request goes through query, which throws on a transport exception, on any
 * GraphQL error or on missing data, so callers get either data or an exception. The artwork each
 * query asks for is built by artwork from a type and a width, with WEBP listed before JPG. The
 * class also serves as a DiscoveryUiAgent, returning itself as the repository.
 */
package com.netflix.games.discovery.uiInfra.impl

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.exception.DefaultApolloException
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.games.discovery.uiInfra.api.DiscoveryUiAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.CurrentGameBillboardQuery
import com.netflix.nfgsdk.internal.graphql.data.InterfaceProxyHelper as MenuPageQuery
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.PinotSectionEdgeByIdQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData
import com.netflix.nfgsdk.internal.graphql.data.type.ComposeViewOverlayManager as ArtworkParams
import com.netflix.nfgsdk.internal.graphql.data.type.PinotGamesSdkHomeRequestOptionsInput
import com.netflix.nfgsdk.internal.graphql.data.type.ServerError as ArtworkFormat
import com.netflix.nfgsdk.internal.graphql.data.type.reinitForVppa as ArtworkType
import com.netflix.nfgsdk.internal.graphql.data.type.values as ArtworkDimension

/**
 * The discovery pages through the user agent's GraphQL client, as the signed-in profile. The
 * artwork each page asks for is chosen here from the types and formats the documents name.
 */
class DiscoveryRepoImpl(private val userAgent: suspend () -> UserAgent) : DiscoveryRepo, DiscoveryUiAgent {
    /**
     * Returns this object, so the agent and its repository are the same instance.
     */
    override val discoveryRepo: DiscoveryRepo get() = this

    /** The welcome page's billboard: the current game's hero artwork, from the billboard query. */
    override val welcomePageFetcher = DiscoveryUiAgent.WelcomePageFetcher {
        // Asks for 640-wide horizontal game art; the query runs only when fetch is called, not
        // when this property is built.
        val data = query(CurrentGameBillboardQuery(artwork(ArtworkType.GAME_ART_HORIZONTAL, width = 640)))
        // Each missing level of the answer becomes a null in the page: no current platform game
        // gives a null billboard, no game gives a billboard with a null game, and no request
        // details give null tracking info.
        DiscoveryUiAgent.WelcomePage(
            data.ngpCurrentPlatformGame?.let { platformGame ->
                DiscoveryUiAgent.WelcomeBillboard(platformGame.game?.let {
                    // trackId is always null here; only the game id and the hero image's key and
                    // URL are kept.
                    DiscoveryUiAgent.Game(it.gameId, null, it.heroImageAsset?.let { art -> DiscoveryUiAgent.Artwork(art.key, art.url) })
                })
            },
            data.gatewayRequestDetails?.let { DiscoveryUiAgent.TrackingInfo(it.requestId) },
        )
    }

    /**
     * Menu pages and carousel pages ask for the same artwork: 342-wide vertical box art and a
     * 192-wide cropped app icon.
     */
    override suspend fun getGamePage(path: String, cursor: String?): MenuPageQuery.Data =
        query(MenuPageQuery(PinotGamesSdkHomeRequestOptionsInput(path = path), cursor, BOXART, APP_ICON))

    /**
     * If any step of the section path is missing, this throws with the section id instead of
     * returning null.
     */
    override suspend fun getMoreEntitiesForCarousel(sectionId: String, cursor: String?): PinotSectionData =
        query(PinotSectionEdgeByIdQuery(cursor, sectionId, BOXART, APP_ICON))
            .pinotSectionEdgeById?.pinotSectionEdge?.node?.pinotSectionData
            ?: throw DefaultApolloException("No section $sectionId in response")

    /**
     * Requests vertical art at 608 and horizontal art at 1280 and 450; only the first game in the
     * answer is returned, and an empty or absent list throws.
     */
    override suspend fun getGameDetailPage(gameId: Int): PinotGameDetailPageQuery.Game =
        query(PinotGameDetailPageQuery(gameId, APP_ICON, artwork(ArtworkType.GAME_ART_VERTICAL, width = 608),
            artwork(ArtworkType.GAME_ART_HORIZONTAL, width = 1280), artwork(ArtworkType.GAME_ART_HORIZONTAL, width = 450)))
            .games?.firstOrNull() ?: throw DefaultApolloException("No game $gameId in response")

    /**
     * The order matters: the transport exception is checked first, then GraphQL errors, then
     * dataOrThrow, so a response that carries both data and errors still throws with the first
     * error's message.
     */
    private suspend fun <D : Query.Data> query(query: Query<D>): D {
        // The supplied lambda runs on every query, so the user agent is fetched again each time
        // and the call may suspend until it exists.
        val agent = userAgent()
        val response: ApolloResponse<D> = agent.graphQLClient.executeQuery(query, agent.currentProfileGuid, null)
        response.exception?.let { throw it }
        if (!response.errors.isNullOrEmpty()) throw DefaultApolloException(response.errors!!.first().message)
        return response.dataOrThrow()
    }

    companion object {
        /**
         * Each call builds a new parameter object with type, formats and width all marked present.
         */
        private fun artwork(type: ArtworkType, width: Int) = ArtworkParams(
            artworkType = Optional.present(type),
            formats = Optional.present(listOf(ArtworkFormat.WEBP, ArtworkFormat.JPG)),
            dimension = Optional.present(ArtworkDimension(width = Optional.present(width))),
        )

        private val BOXART = artwork(ArtworkType.GAME_ART_VERTICAL, width = 342)
        private val APP_ICON = artwork(ArtworkType.NETFLIX_ORIGINAL_CROPPED, width = 192)
    }
}
