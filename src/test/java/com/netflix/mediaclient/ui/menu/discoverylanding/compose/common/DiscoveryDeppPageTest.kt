/*
 * Renders DiscoveryDeppPage in isolation from hand-built page data. game, section and page produce
 * server JSON for one entity edge, one section edge and the section-list page. page parses that
 * JSON with the generated GraphQL fragment adapter into PageData. Each test composes the page
 * under a no-op image loader, collects every event it sends, and asserts which texts, tags and
 * events appear. Data changes go through mutableStateOf, so the same composition recomposes with
 * the new value.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performScrollToIndex
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.BufferedSourceJsonReader
import com.apollographql.apollo.api.obj
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData.PageData
import com.netflix.e.ProvideImageLoader
import com.netflix.image.noopImageLoader
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler.Event
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
import com.netflix.nfgsdk.internal.graphql.data.fragment.AuthFailureError
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DiscoveryDeppPageTest {
    /**
     * STANDARD is the default treatment for section(); a test passes another treatment JSON to
     * change how that one section draws its heading.
     */
    private companion object {
        /** The standard treatment: the section's title above its entities. */
        const val STANDARD = """{"__typename": "PinotStandardSectionTreatment", "id": "t"}"""
    }

    @get:Rule
    val compose = createComposeRule()

    /**
     * Builds one entity edge whose cursor and unifiedEntityId derive from id, so id 2 gives c2 and
     * g2. A null subGame writes JSON null; otherwise it writes an object whose displaySubtitle is
     * the given name. Values are spliced in unescaped, so titles must not contain quotes.
     */
    private fun game(id: Int, title: String, subGame: String? = null) = """
        {"cursor": "c$id", "node": {"__typename": "PinotAppIconEntityTreatment",
          "unifiedEntity": {"__typename": "Game", "gameId": $id, "detailsPageType": "GameDetailsPage",
            "unifiedEntityId": "g$id", "title": "$title", "tags": null,
            "subGame": ${if (subGame == null) "null" else """{"universalLinkUri": null, "displaySubtitle": "$subGame"}"""}},
          "onPress": null, "contextualArtwork": null}}
    """

    /**
     * Builds one section edge. edgeId serves as its id, cursor and sectionId, totalCount is the
     * number of game strings passed, and the entity list reports no further page.
     */
    private fun section(edgeId: String, typename: String, title: String, vararg games: String, treatment: String = STANDARD) = """
        {"__typename": "PinotSectionEdge", "id": "$edgeId", "cursor": "$edgeId",
         "node": {"__typename": "$typename", "id": "s-$edgeId", "sectionId": "$edgeId", "version": null,
           "loggingData": null, "displayString": "$title", "sectionTreatment": $treatment,
           "entities": {"__typename": "PinotEntityConnection", "totalCount": ${games.size},
             "edges": [${games.joinToString(",")}],
             "pageInfo": {"endCursor": null, "hasNextPage": false, "hasPreviousPage": false}}}}
    """

    /** The home page as the server sends it, read by the GraphQL page fragment's adapter. */
    private fun page(vararg sections: String, hasNextPage: Boolean = false): PageData {
        // Only the section list's hasNextPage varies between calls, and its totalCount is the
        // number of sections passed.
        val json = """
            {"__typename": "PinotSectionListPage", "expiresTime": null, "id": "home", "version": "1",
             "sessionId": null, "displayString": null,
             "trackingInfo": {"__typename": "PinotGamesSdkPageTrackingInfo", "requestId": "req-1", "gameId": null, "gameUnifiedEntityId": null},
             "sections": {"totalCount": ${sections.size}, "edges": [${sections.joinToString(",")}],
               "pageInfo": {"startCursor": null, "endCursor": null, "hasNextPage": $hasNextPage, "hasPreviousPage": false}}}
        """
        // The JSON is read through the generated fragment adapter, so it must follow the
        // fragment's field layout, and the parsed fragment is wrapped as the PageData that
        // DiscoveryViewState takes.
        return PageData(
            AuthFailureError.NoConnectionErrorAdapter.obj(true)
                .fromJson(BufferedSourceJsonReader(Buffer().writeUtf8(json)), CustomScalarAdapters.Empty)
        )
    }

    @Test
    fun pageSectionsAndGamesRenderAndTheirClicksAndImpressionsReachTheHandler() {
        // A carousel with two games, the second carrying a sub-game, and a list section with a
        // multi-headline treatment, so both heading kinds and the sub-game card are covered.
        val data = page(
            section("e1", "PinotCarouselSection", "Continue playing", game(1, "Word Lake"), game(2, "Tile Rush", "Daily")),
            section("e2", "PinotListSection", "New this week", game(3, "Card Keep"), treatment = """
                {"__typename": "PinotMultiHeadlineSectionTreatment", "id": "t2", "headline": "Fresh picks",
                 "subHeadline": "Games added this week", "banner": null,
                 "orientationMetadata": [{"orientation": "PORTRAIT", "showGradient": true}]}"""),
        )
        // Every event the page sends, clicks and impressions alike, is appended here in arrival
        // order.
        val events = mutableListOf<Event>()
        compose.setContent {
            ProvideImageLoader(noopImageLoader()) {
                DiscoveryDeppPage(DiscoveryViewState(data, LoadingState.IDLE), { events += it })
            }
        }
        compose.onNodeWithText("Continue playing").assertExists()
        // A multi-headline treatment shows its headlines in place of the section's title.
        compose.onNodeWithText("Fresh picks").assertExists()
        compose.onNodeWithText("Games added this week").assertExists()
        compose.onNodeWithText("New this week").assertDoesNotExist()
        // A sub-game's name follows the game's title on its card.
        compose.onNodeWithText("Tile Rush: Daily").performClick()
        // The list's entity is an item of the page's own list: it counts once half of it is on screen.
        compose.onNodeWithTag("DiscoveryDeppPage").performScrollToNode(hasText("Card Keep"))
        // Three impressions are expected, one per game; the last comes only after the scroll
        // brings Card Keep into view. waitUntil fails after 5 seconds.
        compose.waitUntil(5_000) { events.count { it is Event.EntityImpression } == 3 }

        // single() fails unless exactly one click was sent, and the clicked entity's title must be
        // the game title without the sub-game suffix.
        val clicked = events.filterIsInstance<Event.EntityClicked>().single().entity
        assertEquals("Tile Rush", (clicked as ServerElementEntityData.AppIconEntity).fragment.unifiedEntity?.onGame?.title)
        // Impressions are compared as a set of titles, so their order and any repeats do not
        // affect the check.
        assertEquals(
            setOf("Word Lake", "Tile Rush", "Card Keep"),
            events.filterIsInstance<Event.EntityImpression>()
                .map { (it.entity as ServerElementEntityData.AppIconEntity).fragment.unifiedEntity?.onGame?.title }.toSet(),
        )
    }

    @Test
    fun firstLoadShowsOnlyTheLoaderWhileAReloadKeepsThePage() {
        val data = page(section("e1", "PinotCarouselSection", "Continue playing", game(1, "Word Lake")))
        // The state starts with no data and LOADING, which is the first-load case.
        var state by mutableStateOf(DiscoveryViewState(null, LoadingState.LOADING))
        compose.setContent {
            ProvideImageLoader(noopImageLoader()) {
                DiscoveryDeppPage(state, {})
            }
        }
        // With no data yet, only the loader tag is present and no section heading is shown.
        compose.onNodeWithTag("DiscoveryDeppPage_loader").assertExists()
        compose.onNodeWithText("Continue playing").assertDoesNotExist()

        // The state is still LOADING but now carries data, and the page must show its sections in
        // place of the loader, so a reload does not blank the page.
        state = DiscoveryViewState(data, LoadingState.LOADING)
        compose.waitForIdle()
        compose.onNodeWithTag("DiscoveryDeppPage_loader").assertDoesNotExist()
        compose.onNodeWithText("Continue playing").assertExists()
    }

    @Test
    fun scrollingToTheEndAsksForMoreSectionsOnlyWhileTheServerHasMore() {
        // Eight single-game rows make index 7 the last section. Both pages are built from the same
        // rows, so they differ only in hasNextPage.
        val sections = (1..8).map { section("e$it", "PinotCarouselSection", "Row $it", game(it, "Game $it")) }
        val more = page(*sections.toTypedArray(), hasNextPage = true)
        val complete = page(*sections.toTypedArray(), hasNextPage = false)
        val events = mutableListOf<Event>()
        // Starts with the page whose section list has no next page.
        var data by mutableStateOf(complete)
        compose.setContent {
            ProvideImageLoader(noopImageLoader()) {
                // key(data) discards the page's composition when data changes, so its scroll
                // position and remembered state start fresh with the new page.
                key(data) { DiscoveryDeppPage(DiscoveryViewState(data, LoadingState.IDLE), { events += it }) }
            }
        }
        // Scrolling to index 7 reaches the end of the section list.
        compose.onNodeWithTag("DiscoveryDeppPage").performScrollToIndex(7)
        compose.waitForIdle()
        // With hasNextPage false, reaching the end sends no FetchMoreSection.
        assertEquals(emptyList<Event>(), events.filterIsInstance<Event.FetchMoreSection>())

        // Switching to the page that has more rebuilds the page under the key, starting from the
        // top again.
        data = more
        compose.waitForIdle()
        compose.onNodeWithTag("DiscoveryDeppPage").performScrollToIndex(7)
        compose.waitForIdle()
        // Reaching the end again sends exactly one FetchMoreSection, and it carries the page that
        // reported more.
        assertEquals(listOf(Event.FetchMoreSection(more)), events.filterIsInstance<Event.FetchMoreSection>())
    }
}
