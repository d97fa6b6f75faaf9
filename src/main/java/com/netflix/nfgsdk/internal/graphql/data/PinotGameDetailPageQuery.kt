/*
 * Defines one GraphQL query that fetches the detail-page data for a single game, built on Apollo's
 * operation interfaces. An instance carries the game id and four artwork parameter sets. Apollo
 * takes the query text from document(), writes the five values through the variables adapter in
 * serializeVariables, and parses the reply with adapter() into GamesData. Each Game in that reply
 * pairs its entity id with a GameFragments object holding the fragment data.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.PinotGameDetailPageQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.PinotGameDetailPageQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.ComposeViewOverlayManager as ArtworkParams
import com.netflix.nfgsdk.internal.graphql.data.type.Query as QueryType
import serialization.ResponseWriter

/**
 * The constructor properties match the five non-null variables declared in the query text one for
 * one. gameId is sent inside a one-element list, so a reply normally holds at most one game.
 */
data class PinotGameDetailPageQuery(
  val gameId: Int,
  val imageParamsForGamesIcon: ArtworkParams,
  val imageParamsForGamesBillboardBackground: ArtworkParams,
  val imageParamsForLandscapeGamesBillboardBackground: ArtworkParams,
  val imageParamsForGamesTrailerStillImage: ArtworkParams
) : Query<PinotGameDetailPageQuery.GamesData> {

  /**
   * Returns the fixed OPERATION_ID constant, so every instance reports the same id whatever its
   * variable values.
   */
  override fun id(): String = OPERATION_ID

  override fun name(): String = "pinotGameDetailPage"

  override fun document(): String = operationDocument()

  /**
   * Writing is handed to the generated variables adapter, which receives this whole instance and
   * reads the property values from it.
   */
  override fun serializeVariables(
    writer: ResponseWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    PinotGameDetailPageQueryVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  /**
   * obj() wraps the games adapter so that it reads the response's root JSON object into GamesData.
   */
  override fun adapter(): Adapter<GamesData> =
      PinotGameDetailPageQueryResponseAdapter.GamesAdapter.obj()

  /**
   * Describes the root "data" field as the Query type with the games selections, which gives
   * Apollo the field tree it expects in the response.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", QueryType.type)
        .selections(com.netflix.nfgsdk.internal.graphql.data.selections.GamesSelections.games)
        .build()

  /**
   * Both the list and each entry can be null, so callers must handle a missing list as well as
   * null games inside it.
   */
  data class GamesData(
    val games: List<Game?>?
  ) : Query.Data

  data class Game(
    val __typename: String,
    val unifiedEntityId: String,
    val metric: GameFragments
  )

  /**
   * Each property holds the parsed data of one fragment type, alongside the __typename that the
   * query requests in its inline fragment.
   */
  data class GameFragments(
    val __typename: String,
    val metrics: com.netflix.nfgsdk.internal.graphql.data.fragment.CpuFrequencyMetrics,
    val collector: com.netflix.nfgsdk.internal.graphql.data.fragment.CpuFrequencyMetricsCollector,
    val logger: com.netflix.nfgsdk.internal.graphql.data.fragment.SystemMetricsLogger,
    val metric: com.netflix.nfgsdk.internal.graphql.data.fragment.GameTrailer,
    val into: com.netflix.nfgsdk.internal.graphql.data.fragment.GameInstallationInfo,
    val systemCollector: com.netflix.nfgsdk.internal.graphql.data.fragment.SystemMetricsCollector
  )

  companion object {
    /**
     * The fragments follow the query in the same string. similarGames reuses GameSummary and
     * GameArtwork, so the icon artwork parameters apply to similar games too. The horizontal and
     * vertical artwork widths are fixed literals, not variables.
     */
    fun operationDocument(): String =
        """query pinotGameDetailPage(${'$'}gameId: Int!, ${'$'}imageParamsForGamesIcon: ArtworkParams!, ${'$'}imageParamsForGamesBillboardBackground: ArtworkParams!, ${'$'}imageParamsForLandscapeGamesBillboardBackground: ArtworkParams!, ${'$'}imageParamsForGamesTrailerStillImage: ArtworkParams!) { games: games(gameIds: [${'$'}gameId]) { __typename unifiedEntityId ... on Game { __typename ...GameDetails ...GameSummary ...GameBillboard ...GameTrailer ...GameInstallationInfo ...GameArtwork } } }  fragment GameContentAdvisory on Game { contentAdvisory { certificationValue certificationRatingId boardId boardName i18nRating maturityLevel reasons { iconId text } maturityDescription shortDescription } }  fragment SubGameInfo on Game { subGame { universalLinkUri displaySubtitle } }  fragment GameSummary on Game { __typename gameId unifiedEntityId title tags { displayName } ...GameContentAdvisory ...SubGameInfo }  fragment GameArtwork on Game { artwork: artwork(params: ${'$'}imageParamsForGamesIcon) { key url } }  fragment GameDetails on Game { contextualSynopsis(context: { textEvidenceUiContext: ODP } ) { text evidenceKey } orientation deviceCompatibility supportedLanguages version releaseYear taglineMessage(taglineRequest: { typedUiContext: ODP } ) { tagline } developer { name } features { modes maximumPlayers minimumPlayers requiresConnectivity hasControllerSupport } horizontalArtworks: artworks(params: { artworkType: GAME_ART_HORIZONTAL dimension: { width: 450 }  formats: [WEBP,JPG] } ) { key url } verticalArtworks: artworks(params: { artworkType: GAME_ART_VERTICAL dimension: { width: 608 }  formats: [WEBP,JPG] } ) { key url } similarGames { __typename ...GameSummary ...GameArtwork } }  fragment GameBillboard on Game { gameId promoVideo(context: { uiContext: GAME_BILLBOARD } ) { video { __typename videoId } } heroImageAsset: artwork(params: ${'$'}imageParamsForGamesBillboardBackground) { url key } landscapeHeroImageAsset: artwork(params: ${'$'}imageParamsForLandscapeGamesBillboardBackground) { url key } }  fragment GameTrailer on Game { gameId recommendedTrailer: promoVideo(context: { uiContext: BROWSE } ) { video { __typename videoId ... on Viewable { runtimeSec } artwork(params: ${'$'}imageParamsForGamesTrailerStillImage) { url key } } } }  fragment GameInstallationInfo on Game { gameId androidInstallation { minMemoryGb minSdkVersion packageSizeInMb numProcessors packageName appStoreUrl } }"""

    /**
     * Marked private, so id() is the only way it leaves this class.
     */
    private const val OPERATION_ID: String = "2dfe3ba4-7ea3-494e-8f52-6aa27ba5eabd"
  }
}
