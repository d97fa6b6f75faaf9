/*
 * Defines a GraphQL query that fetches one section edge by id, together with a page of that
 * section's entities and the artwork for each entity. Callers supply the cursor, the edge id and
 * two artwork parameter sets. cols and sectionVersion are fixed in the class, yet they are still
 * sent as variables and take part in equals and hashCode. serializeVariables hands all six values
 * to a variables adapter. adapter() parses the response into Data → PinotSectionEdgeById, which
 * holds the PinotSectionEdge fragment. The entity lists in the document are Relay-style
 * connections that return cursors and pageInfo alongside the nodes.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.s0_2
import com.netflix.nfgsdk.internal.graphql.data.c.NetflixAppPlatformNetflixAppPlatformImpl as PinotSectionEdgeByIdQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.SectionEntitiesQuery_VariablesAdapter as PinotSectionEdgeByIdQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SectionEdge as PinotSectionEdge
import com.netflix.nfgsdk.internal.graphql.data.selections.PinotSectionEdgeByIdSelections as PinotSectionEdgeByIdQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.ComposeViewOverlayManager as ArtworkParams
import com.netflix.nfgsdk.internal.graphql.data.type.Query as QueryType

/**
 * entityCursor is nullable and is sent as `after` for carousel, gallery and list sections. The two
 * artwork sets feed the aliased fields icon and verticalArtwork respectively.
 */
class PinotSectionEdgeByIdQuery(
  val entityCursor: String?,
  val sectionEdgeId: String,
  val imageParamsForBoxart: ArtworkParams,
  val imageParamsForAppIcon: ArtworkParams,
) : s0_2<PinotSectionEdgeByIdQuery.Data> {
  /**
   * cols is not a constructor parameter, so it is always 10. It becomes `$cols` and is passed as
   * `first` to each section's entities, which asks for at most 10 entities per request.
   */
  val cols: Int = 10

  /**
   * sectionVersion is always null. It is still declared as a nullable variable and passed to
   * entities as sectionVersion.
   */
  val sectionVersion: String? = null

  override fun id(): String = "bbaab931-af5f-48a1-ae10-db05d9cfc3ab"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "PinotSectionEdgeById"

  /**
   * The adapter's entry point here is write. withDefaults is not passed on, and the adapter reads
   * the variables from this query.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
    PinotSectionEdgeByIdQueryVariablesAdapter.write(writer, this, customScalarAdapters)
  }

  /**
   * The response adapter is wrapped with Apollo's obj() so the response is handled as a JSON
   * object.
   */
  override fun adapter(): Adapter<Data> = PinotSectionEdgeByIdQueryResponseAdapter.PinotSectionEdgeAdapter.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder("data", QueryType.type).selections(
      PinotSectionEdgeByIdQuerySelections.selections
    ).build()
  }

  /**
   * All six values are compared, including the two fixed ones. The order matches the order in
   * which hashCode folds them.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotSectionEdgeByIdQuery) return false
    if (cols != other.cols) return false
    if (entityCursor != other.entityCursor) return false
    if (sectionVersion != other.sectionVersion) return false
    if (sectionEdgeId != other.sectionEdgeId) return false
    if (imageParamsForBoxart != other.imageParamsForBoxart) return false
    if (imageParamsForAppIcon != other.imageParamsForAppIcon) return false
    return true
  }

  /**
   * Uses 31-based folding that wraps on Int overflow. With both nullable strings null, the steps
   * run 10, then 31*10+0 = 310, then 31*310+0 = 9610, before sectionEdgeId and the artwork sets
   * are added.
   */
  override fun hashCode(): Int {
    var result = cols.hashCode()
    result = 31 * result + (entityCursor?.hashCode() ?: 0)
    result = 31 * result + (sectionVersion?.hashCode() ?: 0)
    result = 31 * result + sectionEdgeId.hashCode()
    result = 31 * result + imageParamsForBoxart.hashCode()
    result = 31 * result + imageParamsForAppIcon.hashCode()
    return result
  }

  override fun toString(): String {
    return "PinotSectionEdgeByIdQuery(cols=$cols, entityCursor=$entityCursor, sectionVersion=$sectionVersion, sectionEdgeId=$sectionEdgeId, imageParamsForBoxart=$imageParamsForBoxart, imageParamsForAppIcon=$imageParamsForAppIcon)"
  }

  /**
   * A null pinotSectionEdgeById means the response held no edge for that id.
   */
  class Data(
    val pinotSectionEdgeById: PinotSectionEdgeById?,
  ) : com.apollographql.apollo.api.Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (pinotSectionEdgeById != other.pinotSectionEdgeById) return false
      return true
    }

    override fun hashCode(): Int = pinotSectionEdgeById?.hashCode() ?: 0

    override fun toString(): String {
      return "Data(pinotSectionEdgeById=$pinotSectionEdgeById)"
    }
  }

  /**
   * pinotSectionEdge is non-null and carries the fragment's id, cursor and node. The node's
   * section type is told apart by __typename.
   */
  class PinotSectionEdgeById(
    val __typename: String,
    val pinotSectionEdge: PinotSectionEdge,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PinotSectionEdgeById) return false
      if (__typename != other.__typename) return false
      if (pinotSectionEdge != other.pinotSectionEdge) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + pinotSectionEdge.hashCode()
      return result
    }

    override fun toString(): String {
      return "PinotSectionEdgeById(__typename=$__typename, pinotSectionEdge=$pinotSectionEdge)"
    }
  }

  companion object {
    /**
     * The query spreads PinotSectionEdge, and the string defines every fragment reachable from it.
     * The section fragments choose by type: zero-item, single-item, or one of three entity
     * connections that each return totalCount, edges with cursors, and pageInfo with endCursor,
     * hasNextPage and hasPreviousPage. The multi-headline banner artwork uses literal params
     * written into the document, not the artwork variables.
     */
    val OPERATION_DOCUMENT: String
      get() = "query PinotSectionEdgeById(${'$'}cols: Int!, ${'$'}entityCursor: String, ${'$'}sectionVersion: String, ${'$'}sectionEdgeId: ID!, ${'$'}imageParamsForBoxart: ArtworkParams!, ${'$'}imageParamsForAppIcon: ArtworkParams!) { pinotSectionEdgeById(id: ${'$'}sectionEdgeId) { __typename ...PinotSectionEdge } }  fragment PinotStandardSectionTreatment on PinotStandardSectionTreatment { id }  fragment PinotMultiHeadlineSectionTreatment on PinotMultiHeadlineSectionTreatment { id headline subHeadline orientationMetadata { orientation showGradient } banner { artwork(params: { artworkType: NETFLIX_ORIGINAL_CROPPED features: { forceGenreBranding: N_GAMES tone: LIGHT }  dimension: { height: 96 }  } ) { url } } }  fragment PinotBillboardSectionTreatment on PinotBillboardSectionTreatment { id }  fragment PinotZeroItemsSection on PinotZeroItemsSection { id }  fragment SubGameInfo on Game { subGame { universalLinkUri displaySubtitle } }  fragment AnyAction on PinotAction { __typename ... on PinotStartGameAction { id } ... on PinotResumeGameAction { id } ... on PinotNavigateToAchievementsAction { id } ... on PinotNavigateToAppStoreAction { id packageName } ... on PinotNavigateToNetflixAppAction { id } ... on PinotNavigateToDisplayPageAction { id } }  fragment BasicImage on Image { key url }  fragment PinotAppIconEntityTreatment on PinotAppIconEntityTreatment { unifiedEntity { __typename ... on Game { gameId detailsPageType unifiedEntityId title tags { id displayName isDisplayable } } ...SubGameInfo } onPress { __typename ...AnyAction } contextualArtwork { icon: artwork(params: ${'$'}imageParamsForAppIcon) { __typename ...BasicImage } } }  fragment VideoSummaryData on Video { __typename videoId unifiedEntityId title }  fragment MovieOrShowEntity on UnifiedEntity { __typename ...VideoSummaryData }  fragment PinotBoxShotEntityTreatment on PinotBoxShotEntityTreatment { unifiedEntity { __typename ...MovieOrShowEntity } contextualArtwork { verticalArtwork: artwork(params: ${'$'}imageParamsForBoxart) { __typename ...BasicImage } } }  fragment PinotStandardBoxshotEntityTreatment on PinotStandardBoxshotEntityTreatment { unifiedEntity { __typename ...MovieOrShowEntity } contextualArtwork { verticalArtwork: artwork(params: ${'$'}imageParamsForBoxart) { __typename ...BasicImage } } }  fragment PinotHawkinsButton on PinotHawkinsButton { __typename displayString onPress { __typename ...AnyAction } }  fragment PinotButton on PinotButton { __typename ...PinotHawkinsButton }  fragment PinotPlayGameBillboardEntityTreatment on PinotPlayGameBillboardEntityTreatment { displayString loggingData { impressionToken } buttons { __typename ...PinotButton } }  fragment PinotUIEntity on PinotUIEntity { __typename ...PinotAppIconEntityTreatment ...PinotBoxShotEntityTreatment ...PinotStandardBoxshotEntityTreatment ...PinotPlayGameBillboardEntityTreatment }  fragment PinotSingleItemSection on PinotSingleItemSection { entity { __typename ...PinotUIEntity } }  fragment PinotEntityConnection on PinotEntityConnection { totalCount edges { cursor node { __typename ...PinotUIEntity } } pageInfo { endCursor hasNextPage hasPreviousPage } }  fragment PinotCarouselSection on PinotCarouselSection { entities(sectionVersion: ${'$'}sectionVersion, first: ${'$'}cols, after: ${'$'}entityCursor) { __typename ...PinotEntityConnection } }  fragment PinotGallerySection on PinotGallerySection { entities(sectionVersion: ${'$'}sectionVersion, first: ${'$'}cols, after: ${'$'}entityCursor) { __typename ...PinotEntityConnection } }  fragment PinotListSection on PinotListSection { entities(sectionVersion: ${'$'}sectionVersion, first: ${'$'}cols, after: ${'$'}entityCursor) { __typename ...PinotEntityConnection } }  fragment PinotSectionData on PinotBaseSection { __typename id sectionId version loggingData { trackId feature } displayString sectionTreatment { __typename ...PinotStandardSectionTreatment ...PinotMultiHeadlineSectionTreatment ...PinotBillboardSectionTreatment } ...PinotZeroItemsSection ...PinotSingleItemSection ...PinotCarouselSection ...PinotGallerySection ...PinotListSection }  fragment PinotSectionEdge on PinotSectionEdge { id cursor node { __typename ...PinotSectionData } }"
  }
}
