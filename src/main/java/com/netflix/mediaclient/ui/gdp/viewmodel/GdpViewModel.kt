/*
 * Loads one game's detail page and exposes it to observers as an Async state flow. fetchGame sets
 * Loading, then asks the repository for the game in viewModelScope, maps the result into
 * GameDetailPageData through mapPinotToGdpData, and publishes Success or Fail. The mapping builds
 * the content advisory from the game summary, picks the screenshots and the orientation from the
 * details fragment, and fills missing strings with empty defaults. gameId, sharedUUID and
 * sharedMetadataUUID are fixed at construction and are passed into the produced data.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.AdvisoryBoard
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisoryIcon
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameSummary
import com.netflix.nfgsdk.internal.graphql.data.type.GameDetailsCoverVariation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class GdpViewModel(
    private val discoveryRepo: DiscoveryRepo,
    private val gameId: Int,
    private val sharedUUID: String,
    private val sharedMetadataUUID: String?,
) : ViewModel() {

    /**
     * The state starts as Uninitialized until fetchGame is first called, and only this class
     * writes it; callers read it through the read-only state.
     */
    private val mutableState = MutableStateFlow<Async<GameDetailPageData>>(Async.Uninitialized)
    val state: StateFlow<Async<GameDetailPageData>> = mutableState

    fun fetchGame() {
        // Loading is set synchronously, before the coroutine starts. Each call launches a separate
        // fetch, and whichever finishes last sets the final state.
        mutableState.value = Async.Loading()

        viewModelScope.launch {
            // The repository call and the mapping sit inside runCatching. Their exceptions become Fail.
            runCatching { mapPinotToGdpData(discoveryRepo.getGameDetailPage(gameId)) }
                .onSuccess { data ->
                    mutableState.value = Async.Success(data)
                }.onFailure {
                    mutableState.value = Async.Fail(it)
                }
        }
    }

    private fun mapPinotToGdpData(game: PinotGameDetailPageQuery.Game): GameDetailPageData {
        val contentAdvisory = game.fragments.gameSummary.toContentAdvisory()

        // Screenshots are picked to match the game's orientation
        val screenshots =
            when (game.fragments.gameDetails.orientation) {
                // A null screenshot list gives an empty list, and entries with a null URL are
                // dropped. Any orientation other than PORTRAIT or LANDSCAPE gives no screenshots.
                GameDetailsCoverVariation.PORTRAIT -> game.fragments.gameDetails.portraitScreenshots?.mapNotNull { it.url }.orEmpty()
                GameDetailsCoverVariation.LANDSCAPE -> game.fragments.gameDetails.landscapeScreenshots?.mapNotNull { it.url }.orEmpty()
                else -> emptyList()
            }

        // A null entry keeps its place in the list as id -1 with empty strings. A null
        // similarGames list becomes empty.
        val similarGames = game.fragments.gameDetails.similarGames?.map {
            SimilarGame(
                it?.gameSummary?.id ?: -1,
                it?.gameSummary?.title ?: "",
                it?.gameSummary?.images?.firstOrNull()?.url ?: "",
                it?.boxArt?.image?.url ?: "",
                it?.gameSummary?.description ?: "",
                sharedMetadataUUID,
            )
        } ?: emptyList()

        // This is built from the same summary as contentAdvisory, so both hold the same rating
        // data.
        val moreDetailsAdvisory = game.fragments.gameSummary.toContentAdvisory()
        // playerCount defaults to 1 when the specs or the count are missing. For offlineSupported,
        // only the exact strings "true" and "false" become a Boolean. "True", "yes" or a missing
        // value, which becomes "", all give null.
        val moreGameDetailsData = MoreGameDetailsData(
            game.fragments.gameSummary.images?.firstOrNull()?.url,
            game.fragments.gameSummary.contentAdvisory.rating?.ratingLabel,
            moreDetailsAdvisory.getAdditionalValues(),
            moreDetailsAdvisory.i18nRating,
            moreDetailsAdvisory,
            moreDetailsAdvisory.ratingShortDescription,
            game.fragments.gameDetails.specs?.features,
            game.fragments.gameDetails.specs?.releaseYear,
            game.fragments.gameDetails.specs?.playerCount ?: 1,
            game.fragments.gameDetails.specs?.size,
            game.fragments.gameDetails.developer,
            game.fragments.gameDetails.tags,
            (game.fragments.gameDetails.specs?.offlineSupported ?: "").toBooleanStrictOrNull(),
            game.fragments.gameDetails.publisher?.name,
            game.fragments.gameDetails.description,
            game.fragments.gameDetails.maturityLevel,
        )

        // Images, title, video and tagline fall back to "". The non-null assertion on the package
        // entry throws when it is missing, and runCatching in fetchGame turns that into Fail. An
        // unknown orientation maps to LANDSCAPE.
        return GameDetailPageData(
            game.fragments.artwork.primaryImage?.url ?: "",
            game.fragments.artwork.secondaryImage?.url ?: "",
            game.fragments.boxArt.image?.url ?: "",
            game.fragments.gameSummary.title ?: "",
            game.fragments.gameSummary.availability.status?.label,
            game.fragments.gameDetails.video?.url ?: "",
            game.fragments.gameDetails.tagline?.text ?: "",
            screenshots,
            similarGames,
            contentAdvisory,
            contentAdvisory.ratingShortDescription,
            moreGameDetailsData,
            game.fragments.packageInfo.entry!!.value,
            when (game.fragments.gameDetails.orientation) {
                GameDetailsCoverVariation.PORTRAIT -> GameOrientation.PORTRAIT
                GameDetailsCoverVariation.LANDSCAPE -> GameOrientation.LANDSCAPE
                else -> GameOrientation.LANDSCAPE
            },
            sharedUUID,
            sharedMetadataUUID,
        )
    }

    /**
     * Only the rating-derived slots are filled; the others stay null and the two floats are 0.0f.
     * With no rating, the result is all nulls with an empty icon list. A null icon URL or value
     * becomes "".
     */
    private fun GameSummary.toContentAdvisory(): ContentAdvisory {
        val rating = this.contentAdvisory.rating
        val board = getAdvisoryBoard(rating?.boardName)
        return ContentAdvisory(
            rating?.ratingDescription,
            null,
            null,
            null,
            rating?.icons?.map {
                ContentAdvisoryIcon(
                    it?.url ?: "",
                    it?.value?.toString() ?: "",
                )
            } ?: emptyList(),
            null,
            board,
            rating?.ratingValue?.toString(),
            rating?.ratingLabel,
            null,
            rating?.ratingImageUrl,
            rating?.ratingTitle,
            null,
            0.0f,
            0.0f,
            null,
            null,
        )
    }

    // Icon texts, or the rating description when there are no icons
    internal fun ContentAdvisory.getAdditionalValues(): List<String> {
        val texts = icons?.map { it?.text }
        // Example: icon texts [null, "Violence"] form a non-empty list, so they are used and give
        // ["Violence"]. No icons with description "Mild" gives ["Mild"]. Icons whose texts are all
        // null still win over the description and give an empty list.
        val values = if (!texts.isNullOrEmpty()) texts else ratingDescription?.let { listOf(it) }
        return values?.filterNotNull() ?: emptyList()
    }

    /**
     * A null board name returns null without calling the AdvisoryBoard lookup.
     */
    private fun getAdvisoryBoard(advisoryBoard: String?): AdvisoryBoard? {
        return advisoryBoard?.let {
            AdvisoryBoard.getAdvisoryBoard(advisoryBoard)
        }
    }
}
