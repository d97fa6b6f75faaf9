/*
 * Holds the plain values the game detail page renders, plus the orientation that shapes its
 * screenshot row. GameDetailPageData is the page's whole state and nests MoreGameDetailsData for
 * the details section and the content advisory. MoreGameDetailsData adds two derived reads, the
 * developer's name and a genre string built from the tags. Its trailing fields have defaults, so
 * callers may leave them out.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel

import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory
import com.netflix.nfgsdk.internal.graphql.data.fragment.CpuFrequencyMetrics.Developer

/** What the game detail page shows; positions follow [GdpViewModel]'s call. */
data class GameDetailPageData(
    val iconUrl: String,
    val billboardUrl: String,
    val boxArtUrl: String,
    val title: String,
    val availability: String?,
    val videoUrl: String,
    val tagline: String,
    val screenshots: List<String>,
    val similarGames: List<SimilarGame>,
    val contentAdvisory: ContentAdvisory,
    val ratingText: String?,
    val moreGameDetailsData: MoreGameDetailsData,
    val packageName: String,
    val orientation: GameOrientation,
    val sharedUUID: String,
    val sharedMetadataUUID: String?,
)

/** How a game is played: its screenshots follow it. */
enum class GameOrientation {
    /**
     * Chooses the screenshot row's aspect ratio and height in MediaCarousel; any value other than
     * PORTRAIT is drawn landscape.
     */
    PORTRAIT,
    LANDSCAPE,
}

/**
 * The "more details" section; positions follow [GdpViewModel]'s call, names the section's reads.
 * What the section reads that the view model does not pass is read from the game where the query
 * has it, else absent.
 */
data class MoreGameDetailsData(
    val iconUrl: String?,
    val certification: String?,
    val certificationDescriptions: List<String>,
    val certificationDescription: String?,
    val advisory: ContentAdvisory,
    val certificationContentDescription: String?,
    val modes: List<String>?,
    val releaseYear: Int?,
    val maxNumberOfPlayers: Int?,
    val compatibilityRequirements: String?,
    val developerInfo: Developer?,
    val tags: List<String>?,
    val offlineSupported: Boolean?,
    val publisher: String?,
    val description: String?,
    val maturityLevel: Int?,
    val minNumberOfPlayers: Int = 1,
    val allLanguages: List<String>? = null,
    val version: String? = null,
    val controllerSupport: Boolean? = null,
    val connectivityRequirements: String? = null,
) {
    /**
     * Null when no developer is set, otherwise the developer's name.
     */
    val developer: String? get() = developerInfo?.name
    /**
     * Joins the tags with the default ", " separator. ["Puzzle", "Arcade"] gives "Puzzle, Arcade",
     * an empty list gives an empty string, and null tags give null.
     */
    val genre: String? get() = tags?.joinToString()
}
