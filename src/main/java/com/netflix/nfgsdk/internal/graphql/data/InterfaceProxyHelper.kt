/*
 * Describes one GraphQL query that fetches the games SDK home page along with a short list of
 * global video artwork, through the Apollo interfaces it implements. A caller builds an instance
 * with request options, a section cursor and two artwork parameter values. The runtime then reads
 * the query text, name and id, writes the variables, and decodes the response through the adapter
 * into the nested Data, PinotGamesSdkHomePage, GlobalAsset and Artwork classes. Page sizes and the
 * remaining cursors are fixed properties, not constructor arguments, so instances can differ only
 * in their four constructor values. The nested classes follow the selection shape of the query
 * text and define value equality by hand.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.s0_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.c.LoggerState
import com.netflix.nfgsdk.internal.graphql.data.c.Platform
import com.netflix.nfgsdk.internal.graphql.data.selections.GamesSdkHomePageSelections as MenuPageSelections
import com.netflix.nfgsdk.internal.graphql.data.type.ComposeViewOverlayManager
import com.netflix.nfgsdk.internal.graphql.data.type.PinotGamesSdkHomeRequestOptionsInput as HomeRequestOptionsInput
import com.netflix.nfgsdk.internal.graphql.data.type.Query as RootQueryType
import p3.g_2 as ResponseWriter

/**
 * The options property feeds pinotGamesSdkHomePage(options:), and rowCursor is the after: argument
 * for the sections list. The two artwork values become $imageParamsForBoxart and
 * $imageParamsForAppIcon, which the document declares as ArtworkParams!, so both properties are
 * non-nullable.
 */
class InterfaceProxyHelper(
    val options: HomeRequestOptionsInput?,
    val rowCursor: String?,
    val imageParamsForBoxart: ComposeViewOverlayManager,
    val imageParamsForAppIcon: ComposeViewOverlayManager
) : s0_2<InterfaceProxyHelper.Data>{
    companion object {
        /**
         * Returns the full query text with every fragment inlined in one string; each $ is escaped
         * so Kotlin does not read it as a template. Sections are paged with first: $rows after:
         * $rowCursor, and each section's entities with first: $cols after: $entityCursor, so page
         * sizes come from the properties below and not from this text. The globalAssets alias is
         * the field that fills Data.globalAssets.
         */
        fun queryDocument(): String {
            return "query pinotGamesSdkMenuPageNew(\$options: PinotGamesSdkHomeRequestOptionsInput, \$rows: Int!, \$cols: Int!, \$rowCursor: String, \$entityCursor: String, \$pageVersion: String, \$sectionVersion: String, \$imageParamsForBoxart: ArtworkParams!, \$imageParamsForAppIcon: ArtworkParams!) { pinotGamesSdkHomePage(options: \$options) { __typename ...PinotSectionListPage } globalAssets: videos(videoIds: [80148069]) { unifiedEntityId artwork(params: { artworkType: NETFLIX_ORIGINAL_CROPPED features: { forceGenreBranding: NETFLIX_GAMES tone: LIGHT }  dimension: { height: 96 }  } ) { url } } }  fragment PinotSectionListPageSummary on PinotSectionListPage { expiresTime: expires id version sessionId displayString trackingInfo { __typename requestId ... on PinotGamesSdkPageTrackingInfo { gameId gameUnifiedEntityId } } }  fragment PinotStandardSectionTreatment on PinotStandardSectionTreatment { id }  fragment PinotMultiHeadlineSectionTreatment on PinotMultiHeadlineSectionTreatment { id headline subHeadline orientationMetadata { orientation showGradient } banner { artwork(params: { artworkType: NETFLIX_ORIGINAL_CROPPED features: { forceGenreBranding: N_GAMES tone: LIGHT }  dimension: { height: 96 }  } ) { url } } }  fragment PinotBillboardSectionTreatment on PinotBillboardSectionTreatment { id }  fragment PinotZeroItemsSection on PinotZeroItemsSection { id }  fragment SubGameInfo on Game { subGame { universalLinkUri displaySubtitle } }  fragment AnyAction on PinotAction { __typename ... on PinotStartGameAction { id } ... on PinotResumeGameAction { id } ... on PinotNavigateToAchievementsAction { id } ... on PinotNavigateToAppStoreAction { id packageName } ... on PinotNavigateToNetflixAppAction { id } ... on PinotNavigateToDisplayPageAction { id } }  fragment BasicImage on Image { key url }  fragment PinotAppIconEntityTreatment on PinotAppIconEntityTreatment { unifiedEntity { __typename ... on Game { gameId detailsPageType unifiedEntityId title tags { id displayName isDisplayable } } ...SubGameInfo } onPress { __typename ...AnyAction } contextualArtwork { icon: artwork(params: \$imageParamsForAppIcon) { __typename ...BasicImage } } }  fragment VideoSummaryData on Video { __typename videoId unifiedEntityId title }  fragment MovieOrShowEntity on UnifiedEntity { __typename ...VideoSummaryData }  fragment PinotBoxShotEntityTreatment on PinotBoxShotEntityTreatment { unifiedEntity { __typename ...MovieOrShowEntity } contextualArtwork { verticalArtwork: artwork(params: \$imageParamsForBoxart) { __typename ...BasicImage } } }  fragment PinotStandardBoxshotEntityTreatment on PinotStandardBoxshotEntityTreatment { unifiedEntity { __typename ...MovieOrShowEntity } contextualArtwork { verticalArtwork: artwork(params: \$imageParamsForBoxart) { __typename ...BasicImage } } }  fragment PinotHawkinsButton on PinotHawkinsButton { __typename displayString onPress { __typename ...AnyAction } }  fragment PinotButton on PinotButton { __typename ...PinotHawkinsButton }  fragment PinotPlayGameBillboardEntityTreatment on PinotPlayGameBillboardEntityTreatment { displayString loggingData { impressionToken } buttons { __typename ...PinotButton } }  fragment PinotUIEntity on PinotUIEntity { __typename ...PinotAppIconEntityTreatment ...PinotBoxShotEntityTreatment ...PinotStandardBoxshotEntityTreatment ...PinotPlayGameBillboardEntityTreatment }  fragment PinotSingleItemSection on PinotSingleItemSection { entity { __typename ...PinotUIEntity } }  fragment PinotEntityConnection on PinotEntityConnection { totalCount edges { cursor node { __typename ...PinotUIEntity } } pageInfo { endCursor hasNextPage hasPreviousPage } }  fragment PinotCarouselSection on PinotCarouselSection { entities(sectionVersion: \$sectionVersion, first: \$cols, after: \$entityCursor) { __typename ...PinotEntityConnection } }  fragment PinotGallerySection on PinotGallerySection { entities(sectionVersion: \$sectionVersion, first: \$cols, after: \$entityCursor) { __typename ...PinotEntityConnection } }  fragment PinotListSection on PinotListSection { entities(sectionVersion: \$sectionVersion, first: \$cols, after: \$entityCursor) { __typename ...PinotEntityConnection } }  fragment PinotSectionData on PinotBaseSection { __typename id sectionId version loggingData { trackId feature } displayString sectionTreatment { __typename ...PinotStandardSectionTreatment ...PinotMultiHeadlineSectionTreatment ...PinotBillboardSectionTreatment } ...PinotZeroItemsSection ...PinotSingleItemSection ...PinotCarouselSection ...PinotGallerySection ...PinotListSection }  fragment PinotSectionEdge on PinotSectionEdge { id cursor node { __typename ...PinotSectionData } }  fragment PinotSectionListPage on PinotSectionListPage { __typename ...PinotSectionListPageSummary sections(pageVersion: \$pageVersion, first: \$rows, after: \$rowCursor) { totalCount edges { __typename ...PinotSectionEdge } pageInfo { startCursor endCursor hasNextPage hasPreviousPage } } }"
        }
    }
    /**
     * The document declares $rows as Int!, so this must stay a non-null Int; with 10, a response
     * carries at most ten sections.
     */
    val rows: Int =
        10
    /**
     * Caps the entities of each carousel, gallery or list section at ten through first: $cols.
     */
    val cols: Int =
        10
    /**
     * Left null, so the entities of every section start from the first item; only section paging
     * advances, through rowCursor.
     */
    val entityCursor: String? =
        null
    /**
     * The pageVersion and sectionVersion properties are nullable in the query, and both are null
     * on every instance because neither is a constructor parameter.
     */
    val pageVersion: String? =
        null
    val sectionVersion: String? =
        null
    override fun document(): String = queryDocument()
    /**
     * Must match the operation name inside queryDocument.
     */
    override fun name(): String = "pinotGamesSdkMenuPageNew"
    /**
     * A fixed operation identifier, returned unchanged whatever the variables are.
     */
    override fun id(): String = "39f627e4-a1b4-4a1f-b1ca-1d0eae7a28eb"

    /**
     * Variable writing is handed to Platform.serializeVariables together with this instance, which
     * supplies the property values above.
     */
    override fun serializeVariables(writer: ResponseWriter, customScalarAdapters: z_2, withDefaults: Boolean) {
        Platform.serializeVariables(writer, this, customScalarAdapters)
    }

    /**
     * Response parsing uses an adapter built from LoggerState.GamesSdkAdapter, which has to yield
     * Data.
     */
    override fun adapter(): a_2<Data>
        = com.apollographql.apollo.api.b_2.d(
            LoggerState.GamesSdkAdapter
        )

    /**
     * Builds a root field named data, typed with the schema's root query type and carrying the
     * selections from MenuPageSelections. Those selections have to mirror the fields requested in
     * queryDocument so that decoded values line up with Data.
     */
    override fun rootField(): com.apollographql.apollo.api.CompiledField
        = q_2.a_2("data",
            RootQueryType.type)
        .d(MenuPageSelections.selections)
            .c()

    /**
     * One entry of the globalAssets alias, holding the entity id and its cropped artwork, which
     * may be null.
     */
    class GlobalAsset(
        val unifiedEntityId: String,
        val artwork: Artwork?
    ) {
        override fun equals(other: Any?):
                Boolean {
            if (this === other) return true
            if (other !is GlobalAsset) return false
            if (unifiedEntityId != other.unifiedEntityId) return false
            if (artwork != other.artwork) return false
            return true
        }
        // Combines the fields with factor 31 and uses 0 for a null artwork. For example, id "a"
        // (hash 97) with no artwork gives 97 * 31 + 0 = 3007, which keeps it consistent with
        // equals.
        override fun hashCode(): Int =
            unifiedEntityId.hashCode() * 31 + (artwork?.hashCode() ?: 0)
        override fun toString(): String =
            "GlobalAsset(unifiedEntityId=" + unifiedEntityId + ", artwork=" + artwork + ")"
    }
    /**
     * Here __typename holds the concrete GraphQL type, and pinotSectionListPage holds the data of
     * the PinotSectionListPage fragment spread, which may be null.
     */
    class PinotGamesSdkHomePage(
        val __typename: String,
        val pinotSectionListPage: com.netflix.nfgsdk.internal.graphql.data.fragment.NoConnectionError?
    ) {
        override fun equals(other: Any?):
                Boolean {
            if (this === other) return true
            if (other !is PinotGamesSdkHomePage) return false
            if (__typename != other.__typename) return false
            if (pinotSectionListPage != other.pinotSectionListPage) return false
            return true
        }
        override fun hashCode(): Int =
            __typename.hashCode() * 31 + (pinotSectionListPage?.hashCode() ?: 0)
        override fun toString(): String =
            "PinotGamesSdkHomePage(__typename=" + __typename + ", pinotSectionListPage=" + pinotSectionListPage + ")"
    }
    /**
     * Compares all nine values, including rows, cols and the fixed cursor and version properties.
     * Those fixed values are the same on every instance, so in practice only the four constructor
     * values decide equality.
     */
    override fun equals(other: Any?):
            Boolean {
        if (this === other) return true
        if (other !is InterfaceProxyHelper) return false
        if (options != other.options) return false
        if (rows != other.rows) return false
        if (cols != other.cols) return false
        if (rowCursor != other.rowCursor) return false
        if (entityCursor != other.entityCursor) return false
        if (pageVersion != other.pageVersion) return false
        if (sectionVersion != other.sectionVersion) return false
        if (imageParamsForBoxart != other.imageParamsForBoxart) return false
        if (imageParamsForAppIcon != other.imageParamsForAppIcon) return false
        return true
    }
    /**
     * Folds the nine values with factor 31 in the same order as equals. A null options value or a
     * null cursor adds 0 through Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int =
        (((((((options.hashCode() * 31 + rows.hashCode()) * 31 + cols.hashCode()) * 31 + (rowCursor?.hashCode() ?: 0)) * 31 + (entityCursor?.hashCode() ?: 0)) * 31 + (pageVersion?.hashCode() ?: 0)) * 31 + (sectionVersion?.hashCode() ?: 0)) * 31 + imageParamsForBoxart.hashCode()) * 31 + imageParamsForAppIcon.hashCode()
    override fun toString(): String =
        "PinotGamesSdkMenuPageNewQuery(options=" + options + ", rows=" + rows + ", cols=" + cols + ", rowCursor=" + rowCursor + ", entityCursor=" + entityCursor + ", pageVersion=" + pageVersion + ", sectionVersion=" + sectionVersion + ", imageParamsForBoxart=" + imageParamsForBoxart + ", imageParamsForAppIcon=" + imageParamsForAppIcon + ")"

    /**
     * The root of the decoded response, with one property per top-level field of the query; either
     * property, and any entry of globalAssets, may be null.
     */
    class Data(
        val pinotGamesSdkHomePage: PinotGamesSdkHomePage?,
        val globalAssets: List<GlobalAsset?>?
    ) : com.apollographql.apollo.api.Query.Data {
        override fun equals(other: Any?):
                Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (pinotGamesSdkHomePage != other.pinotGamesSdkHomePage) return false
            if (globalAssets != other.globalAssets) return false
            return true
        }
        /**
         * Null fields hash to 0, so Data(null, null) has hash 0 and equals any other Data(null,
         * null).
         */
        override fun hashCode(): Int =
            (pinotGamesSdkHomePage?.hashCode() ?: 0) * 31 + (globalAssets?.hashCode() ?: 0)

        override fun toString(): String =
            "Data(pinotGamesSdkHomePage=" + pinotGamesSdkHomePage + ", globalAssets=" + globalAssets + ")"
    }
    /**
     * Holds only the url selected under artwork, which may be null.
     */
    class Artwork(val url: String?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Artwork) return false
            if (url != other.url) return false
            return true
        }
        /**
         * A null url hashes to 0, matching equals, under which two null urls compare equal.
         */
        override fun hashCode(): Int = url?.hashCode() ?: 0
        override fun toString(): String =
            "Artwork(url=" + url + ")"
    }
}
