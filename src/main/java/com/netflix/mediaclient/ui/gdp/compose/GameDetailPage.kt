/*
 * Renders a game detail screen as one vertically scrolling column, choosing a landscape or
 * portrait layout from the device configuration. GameDetailPage reads the current orientation,
 * remembers a ScrollState keyed on it and forwards every value and callback to one of two layout
 * functions. The landscape layout passes play, add-to-list, synopsis and modes into a single
 * billboard. The portrait layout builds those as separate sections under a portrait billboard that
 * also shows the title. Both then end with the same sections: screenshots, related games, more
 * details and a bottom spacer.
 */
package com.netflix.mediaclient.ui.gdp.compose

import android.content.res.Configuration
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.resolveColor
import com.netflix.mediaclient.ui.gdp.compose.components.CallToActions
import com.netflix.mediaclient.ui.gdp.compose.components.GameMotionBillboardLandscape
import com.netflix.mediaclient.ui.gdp.compose.components.GameMotionBillboardPortrait
import com.netflix.mediaclient.ui.gdp.compose.components.MediaCarousel
import com.netflix.mediaclient.ui.gdp.compose.components.Modes
import com.netflix.mediaclient.ui.gdp.compose.components.MoreGameDetails
import com.netflix.mediaclient.ui.gdp.compose.components.RelatedGamesRow
import com.netflix.mediaclient.ui.gdp.compose.components.Synopsis
import com.netflix.mediaclient.ui.gdp.viewmodel.GameOrientation
import com.netflix.mediaclient.ui.gdp.viewmodel.MoreGameDetailsData
import com.netflix.mediaclient.ui.gdp.viewmodel.SimilarGame
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory
import com.netflix.mediaclient.util.withSemanticsTag as testTag

/**
 * Both the title and the video URL are taken here, but each reaches only one layout: title goes to
 * portrait only and videoUrl to landscape only. The orientation parameter is the game's own
 * GameOrientation, not the device's, and is used only by the screenshot carousel.
 */
@Composable
fun GameDetailPage(
    title: String,
    videoUrl: String,
    logoUrl: String,
    ageRating: String,
    subtitle: String?,
    tagline: String?,
    isPlayable: Boolean,
    onPlay: () -> Unit,
    onAddToList: () -> Unit,
    synopsisTitle: String,
    synopsis: String,
    modes: List<String>?,
    orientation: GameOrientation,
    screenshots: List<String>,
    similarGames: List<SimilarGame>,
    onSimilarGameClick: (SimilarGame) -> Unit,
    advisory: ContentAdvisory,
    ratingText: String?,
    moreDetails: MoreGameDetailsData,
    onFooterClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Reading LocalConfiguration.current makes this function recompose when the configuration
    // changes, which is how a rotation switches layouts.
    val configuration = LocalConfiguration.current
    // A fresh scroll state per orientation, so rotating starts again at the top.
    val scrollState = remember(configuration.orientation) {
        // The one state instance is handed to whichever layout is shown, so the scroll position
        // holds across recompositions as long as the orientation is unchanged.
        ScrollState(initial = 0)
    }

    // Only the two platform values are handled. ORIENTATION_SQUARE or ORIENTATION_UNDEFINED fall
    // to the else branch and throw during composition, so this page must only be shown where the
    // configuration reports portrait or landscape.
    when (configuration.orientation) {
        Configuration.ORIENTATION_LANDSCAPE ->
            GameDetailPageLandscape(
                videoUrl = videoUrl,
                logoUrl = logoUrl,
                ageRating = ageRating,
                subtitle = subtitle,
                tagline = tagline,
                isPlayable = isPlayable,
                onPlay = onPlay,
                onAddToList = onAddToList,
                synopsisTitle = synopsisTitle,
                synopsis = synopsis,
                modes = modes,
                orientation = orientation,
                screenshots = screenshots,
                similarGames = similarGames,
                onSimilarGameClick = onSimilarGameClick,
                advisory = advisory,
                ratingText = ratingText,
                moreDetails = moreDetails,
                onFooterClick = onFooterClick,
                scrollState = scrollState,
                modifier = modifier,
            )
        Configuration.ORIENTATION_PORTRAIT ->
            GameDetailPagePortrait(
                title = title,
                logoUrl = logoUrl,
                ageRating = ageRating,
                subtitle = subtitle,
                tagline = tagline,
                isPlayable = isPlayable,
                onPlay = onPlay,
                onAddToList = onAddToList,
                synopsisTitle = synopsisTitle,
                synopsis = synopsis,
                modes = modes,
                orientation = orientation,
                screenshots = screenshots,
                similarGames = similarGames,
                onSimilarGameClick = onSimilarGameClick,
                advisory = advisory,
                ratingText = ratingText,
                moreDetails = moreDetails,
                onFooterClick = onFooterClick,
                scrollState = scrollState,
                modifier = modifier,
            )
        else -> throw IllegalStateException("unsupported orientation")
    }
}

/**
 * In this layout the billboard holds the play and list actions, the synopsis and the modes,
 * instead of them being separate sections as in portrait.
 */
@Composable
fun GameDetailPageLandscape(
    videoUrl: String,
    logoUrl: String,
    ageRating: String,
    subtitle: String?,
    tagline: String?,
    isPlayable: Boolean,
    onPlay: () -> Unit,
    onAddToList: () -> Unit,
    synopsisTitle: String,
    synopsis: String,
    modes: List<String>?,
    orientation: GameOrientation,
    screenshots: List<String>,
    similarGames: List<SimilarGame>,
    onSimilarGameClick: (SimilarGame) -> Unit,
    advisory: ContentAdvisory,
    ratingText: String?,
    moreDetails: MoreGameDetailsData,
    onFooterClick: () -> Unit,
    scrollState: ScrollState,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied first. The background comes before verticalScroll, so it
    // fills the visible viewport rather than scrolling with the content. The tag marks which
    // layout is on screen.
    Column(
        modifier =
        modifier
            .fillMaxWidth()
            .background(resolveColor(Token.Color.Background))
            .verticalScroll(scrollState)
            .testTag("GameDetailPage_LANDSCAPE"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Arguments are named, so their order here need not match the billboard's declaration.
        // modes may be null and is passed through unchanged.
        GameMotionBillboardLandscape(
            videoUrl = videoUrl,
            logoUrl = logoUrl,
            ageRating = ageRating,
            subtitle = subtitle,
            tagline = tagline,
            isPlayable = isPlayable,
            advisory = advisory,
            ratingText = ratingText,
            onFooterClick = onFooterClick,
            onPlay = onPlay,
            onAddToList = onAddToList,
            synopsisTitle = synopsisTitle,
            synopsis = synopsis,
            modes = modes
        )

        // Here orientation is the game's GameOrientation from the caller, not the device
        // orientation that picked this layout.
        MediaCarousel(
            orientation = orientation,
            media = screenshots,
        )
        // A zero-height spacer takes no room but leaves a node tagged "screenshots" just after the
        // carousel. It marks where that section ends in the semantics tree.
        Spacer(
            modifier = Modifier
                .height(0.dp)
                .testTag("screenshots")
        )

        RelatedGamesRow(
            relatedGames = similarGames,
            onGameClick = onSimilarGameClick,
        )
        Spacer(
            modifier = Modifier
                .height(0.dp)
                .testTag("game_sims")
        )

        MoreGameDetails(
            data = moreDetails,
        )
        Spacer(
            modifier = Modifier
                .height(0.dp)
                .testTag("more_details")
        )
        // This spacer adds 32dp of real space below the last section and carries the "end_of_page"
        // tag that marks the bottom of the scrollable content.
        Spacer(
            modifier = Modifier
                .height(32.dp)
                .testTag("end_of_page")
        )
    }
}

/**
 * This layout receives title but no video URL. It lays out actions, synopsis and modes as their
 * own rows between the billboard and the shared tail sections.
 */
@Composable
fun GameDetailPagePortrait(
    title: String,
    logoUrl: String,
    ageRating: String,
    subtitle: String?,
    tagline: String?,
    isPlayable: Boolean,
    onPlay: () -> Unit,
    onAddToList: () -> Unit,
    synopsisTitle: String,
    synopsis: String,
    modes: List<String>?,
    orientation: GameOrientation,
    screenshots: List<String>,
    similarGames: List<SimilarGame>,
    onSimilarGameClick: (SimilarGame) -> Unit,
    advisory: ContentAdvisory,
    ratingText: String?,
    moreDetails: MoreGameDetailsData,
    onFooterClick: () -> Unit,
    scrollState: ScrollState,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier =
        modifier
            .fillMaxWidth()
            .background(resolveColor(Token.Color.Background))
            .verticalScroll(scrollState)
            .testTag("GameDetailPage_PORTRAIT"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Arguments are positional, so they must follow GameMotionBillboardPortrait's parameter
        // order. title, logoUrl and ageRating are all String, so reordering that signature would
        // still compile but swap the values shown.
        GameMotionBillboardPortrait(
            title,
            logoUrl,
            ageRating,
            subtitle,
            tagline,
            isPlayable,
            advisory,
            ratingText,
            onFooterClick,
        )

        // These are positional too. onPlay and onAddToList share the type () -> Unit, so a swapped
        // order would compile and wire each button to the other action.
        CallToActions(
            isPlayable,
            onPlay,
            onAddToList,
        )

        // The synopsis heading is passed as tagInfo.
        Synopsis(
            synopsis = synopsis,
            tagInfo = synopsisTitle,
        )

        // A null modes list is passed straight through; what is drawn for null is up to Modes.
        Modes(modes)

        MediaCarousel(
            orientation = orientation,
            media = screenshots,
        )
        // This zero-height tagged marker follows the carousel, as in the landscape layout, so both
        // layouts expose the same section tags.
        Spacer(
            modifier = Modifier
                .height(0.dp)
                .testTag("screenshots")
        )

        RelatedGamesRow(
            relatedGames = similarGames,
            onGameClick = onSimilarGameClick,
        )
        Spacer(
            modifier = Modifier
                .height(0.dp)
                .testTag("game_sims")
        )

        MoreGameDetails(
            data = moreDetails,
        )
        Spacer(
            modifier = Modifier
                .height(0.dp)
                .testTag("more_details")
        )
        // This is the same 32dp end padding and "end_of_page" tag as in the landscape layout,
        // which keeps the bottom of both layouts alike.
        Spacer(
            modifier = Modifier
                .height(32.dp)
                .testTag("end_of_page")
        )
    }
}
