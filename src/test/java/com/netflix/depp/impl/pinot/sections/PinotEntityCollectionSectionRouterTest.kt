/*
 * Renders a one-section discovery page through the menu's page composable and checks how the
 * section kind and treatment decide what shows and where. Each test builds the page as JSON text.
 * `game` emits one entity edge per id. `page` wraps those edges in a single section whose typename
 * and treatment typename are parameters, then parses the text into PageData. `show` sets that data
 * as the compose content. Assertions find nodes by the section's display string "Picks" and by
 * each entity's title "Game N".
 */
package com.netflix.depp.impl.pinot.sections

import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.BufferedSourceJsonReader
import com.apollographql.apollo.api.obj
import com.netflix.depp.impl.pinot.model.ServerElementPageData.PageData
import com.netflix.e.ProvideImageLoader
import com.netflix.image.noopImageLoader
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.DiscoveryDeppPage
import com.netflix.nfgsdk.internal.graphql.data.fragment.AuthFailureError
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The section router's kinds and treatments, on a page as the menu renders it. */
@RunWith(RobolectricTestRunner::class)
class PinotEntityCollectionSectionRouterTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * One entity edge as JSON text, with every value derived from the id: for id 1 the cursor is
     * "c1", the gameId is 1, the unifiedEntityId is "g1" and the title is "Game 1". Tests locate
     * an entity's node by that title.
     */
    private fun game(id: Int) = """
        {"cursor": "c$id", "node": {"__typename": "PinotAppIconEntityTreatment",
          "unifiedEntity": {"__typename": "Game", "gameId": $id, "detailsPageType": "GameDetailsPage",
            "unifiedEntityId": "g$id", "title": "Game $id", "tags": null, "subGame": null},
          "onPress": null, "contextualArtwork": null}}
    """

    /**
     * With no ids, the entity edges array is empty and totalCount is 0, which is how the
     * zero-items test gets an empty section. Only the two typenames vary between tests: the
     * display string is always "Picks" and the treatment id is always "t1".
     */
    private fun page(typename: String, treatment: String, vararg games: Int): PageData {
        val json = """
            {"__typename": "PinotSectionListPage", "expiresTime": null, "id": "home", "version": "1",
             "sessionId": null, "displayString": null, "trackingInfo": null,
             "sections": {"totalCount": 1, "edges": [
               {"__typename": "PinotSectionEdge", "id": "e1", "cursor": "e1",
                "node": {"__typename": "$typename", "id": "s-e1", "sectionId": "e1", "version": null,
                  "loggingData": null, "displayString": "Picks",
                  "sectionTreatment": {"__typename": "$treatment", "id": "t1"},
                  "entities": {"__typename": "PinotEntityConnection", "totalCount": ${games.size},
                    "edges": [${games.joinToString(",") { game(it) }}],
                    "pageInfo": {"endCursor": null, "hasNextPage": false, "hasPreviousPage": false}}}}],
               "pageInfo": {"startCursor": null, "endCursor": null, "hasNextPage": false, "hasPreviousPage": false}}}
        """
        // The JSON text is read from an okio buffer with empty custom scalar adapters, and the
        // parsed result is wrapped in PageData.
        return PageData(
            AuthFailureError.NoConnectionErrorAdapter.obj(true)
                .fromJson(BufferedSourceJsonReader(Buffer().writeUtf8(json)), CustomScalarAdapters.Empty)
        )
    }

    /**
     * Each call replaces the compose content. The view state pairs the parsed page with
     * LoadingState.IDLE, and the page's second argument is an empty lambda.
     */
    private fun show(data: PageData) = compose.setContent {
        ProvideImageLoader(noopImageLoader()) { DiscoveryDeppPage(DiscoveryViewState(data, LoadingState.IDLE), {}) }
    }

    @Test
    fun aGalleryLaysItsEntitiesOutInRowsOfThreeOfEqualWidth() {
        show(page("PinotGallerySection", "PinotStandardSectionTreatment", 1, 2, 3, 4))
        compose.onNodeWithText("Picks").assertExists()
        // Four ids in a gallery give rows of three: games 1 to 3 in the first row and game 4 alone
        // in the second. Comparing bounds in root coordinates therefore checks both row and column
        // placement.
        val first = compose.onNodeWithText("Game 1").getBoundsInRoot()
        val second = compose.onNodeWithText("Game 2").getBoundsInRoot()
        val fourth = compose.onNodeWithText("Game 4").getBoundsInRoot()
        // An equal top, with game 2's left edge past game 1's right edge, means the two sit side
        // by side in one row rather than stacked.
        assertEquals(first.top, second.top)
        assertTrue(second.left > first.right)
        // The fourth starts a second row, in the first column, as wide as a cell of the first row.
        assertTrue(fourth.top > first.bottom)
        assertEquals(first.left, fourth.left)
        assertEquals(first.right - first.left, fourth.right - fourth.left)
    }

    @Test
    fun aBillboardTreatmentShowsTheSectionsContentWithoutItsTitle() {
        // A carousel kind is paired with the billboard treatment, so the missing "Picks" title
        // comes from the treatment, while the game's own title must still be rendered.
        show(page("PinotCarouselSection", "PinotBillboardSectionTreatment", 1))
        compose.onNodeWithText("Game 1").assertExists()
        compose.onNodeWithText("Picks").assertDoesNotExist()
    }

    @Test
    fun aSectionOfNoItemsShowsItsTreatmentAlone() {
        // No ids are passed, so the entity list is empty, yet the section title "Picks" must still
        // be on screen.
        show(page("PinotZeroItemsSection", "PinotStandardSectionTreatment"))
        compose.onNodeWithText("Picks").assertExists()
    }
}
