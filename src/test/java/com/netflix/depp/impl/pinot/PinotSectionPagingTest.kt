/*
 * Builds section JSON in the server's shape and parses it with the GraphQL section adapter. It
 * then checks how carousel section data numbers its items across pages. A later page built with
 * the earlier items continues their numbering. An edge whose node has no entity adds no item but
 * still uses up an index.
 */
package com.netflix.depp.impl.pinot

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.BufferedSourceJsonReader
import com.apollographql.apollo.api.obj
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData
import com.netflix.nfgsdk.internal.graphql.data.fragment.SectionAdapters
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

class PinotSectionPagingTest {
    /**
     * Builds one edge: a Game app icon whose gameId fills in the cursor, the ids and the artwork
     * key; a null subtitle writes JSON null for subGame.
     */
    private fun appIcon(gameId: Int, title: String, subtitle: String?) = """
        {"cursor": "c$gameId", "node": {"__typename": "PinotAppIconEntityTreatment",
          "unifiedEntity": {"__typename": "Game", "gameId": $gameId, "detailsPageType": "GameDetailsPage",
            "unifiedEntityId": "g$gameId", "title": "$title", "tags": [{"id": 1, "displayName": "Puzzle", "isDisplayable": true}],
            "subGame": ${if (subtitle == null) "null" else """{"universalLinkUri": null, "displaySubtitle": "$subtitle"}"""}},
          "onPress": null,
          "contextualArtwork": {"icon": {"__typename": "Image", "key": "k$gameId", "url": "https://img.example/$gameId.png"}}}}
    """

    /** A list section as the server sends it, read by the GraphQL section adapter. */
    private fun listSection(vararg edges: String, typename: String = "PinotListSection"): PinotSectionData {
        // totalCount equals the number of edges passed, and pageInfo always reports another page.
        val json = """
            {"__typename": "$typename", "id": "sec-7", "sectionId": "7", "version": null,
             "loggingData": {"trackId": 3, "feature": null}, "displayString": "Popular",
             "sectionTreatment": null,
             "entities": {"__typename": "PinotEntityConnection", "totalCount": ${edges.size},
               "edges": [${edges.joinToString(",")}],
               "pageInfo": {"endCursor": "end", "hasNextPage": true, "hasPreviousPage": false}}}
        """
        return SectionAdapters.SectionAdapter.obj(true)
            .fromJson(BufferedSourceJsonReader(Buffer().writeUtf8(json)), CustomScalarAdapters.Empty)
    }

    @Test
    fun aLaterPageIsIndexedAfterTheEarlierEntitiesAndSkipsTreatmentsWithoutAnEntity() {
        val firstPage = ServerElementSectionData.CarouselSectionData(
            listSection(appIcon(1, "One", null), appIcon(2, "Two", null), typename = "PinotCarouselSection"),
            requestId = "r1", row = 2, sectionEdgeId = "edge-7", trackingId = 3,
        )
        // A text entity node holding only its typename, so it carries no game and renders no item.
        val textEntity = """{"cursor": "t", "node": {"__typename": "PinotTextEntity"}}"""
        // copy keeps the row, request and tracking ids, swaps in the new page's data and passes on
        // the first page's items, so numbering starts after them.
        val secondPage = firstPage.copy(
            data = listSection(appIcon(3, "Three", null), textEntity, appIcon(4, "Four", null), typename = "PinotCarouselSection"),
            endCursor = "end",
            previousItems = firstPage.items,
        )

        assertEquals(listOf(0, 1), firstPage.items.map { it.row })
        // The edge without a rendered treatment keeps its index, so the rows jump from 2 to 4.
        assertEquals(listOf(0, 1, 2, 4), secondPage.items.map { it.row })
        // The titles come from each app icon's Game entity and show the second page's items
        // following the first page's in order.
        assertEquals(
            listOf("One", "Two", "Three", "Four"),
            secondPage.items.map { (it as ServerElementEntityData.AppIconEntity).fragment.unifiedEntity?.onGame?.title },
        )
    }
}
