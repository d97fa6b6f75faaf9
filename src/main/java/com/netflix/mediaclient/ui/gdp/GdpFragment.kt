/*
 * Arguments carry the game id, shared metadata UUID and tracking info as text. The view model is
 * built lazily from them with the discovery repository, and the ComposeView turns its state flow
 * into one of three pages. The detail page decides playability from the package manager. It wires
 * play, share and similar-game taps to intents built from the store link and this activity's
 * session key.
 */
package com.netflix.mediaclient.ui.gdp

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.environment.ComposeEnvironment
import com.netflix.environment.ProvideComposeEnvironment
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.games.discovery.uiInfra.provider.ServicesVerificationViaNccpGate
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.gdp.compose.GameDetailErrorPage
import com.netflix.mediaclient.ui.gdp.compose.GameDetailLoadingPage
import com.netflix.mediaclient.ui.gdp.compose.GameDetailPage
import com.netflix.mediaclient.ui.gdp.viewmodel.Async
import com.netflix.mediaclient.ui.gdp.viewmodel.GameDetailPageData
import com.netflix.mediaclient.ui.gdp.viewmodel.GdpViewModel
import com.netflix.mediaclient.ui.gdp.viewmodel.GdpViewModelFactory

/**
 * The game detail page inside [GdpActivity]: fetches the game through [GdpViewModel] once, shows
 * the loading page, the error page or the game, and logs the page as presented. Play opens the
 * game when it is installed, else its store page; share sends the store link; a similar game
 * opens its own detail page. Written from its callers (GdpActivity).
 */
class GdpFragment : NetflixFragment() {
    /**
     * Read from the arguments on each access; requireArguments throws unless arguments were set,
     * as newInstance does.
     */
    private val gameId: Int get() = requireArguments().getInt(ARG_GAME_ID)
    private val sharedMetadataUUID: String? get() = requireArguments().getString(ARG_SHARED_METADATA_UUID)
    /**
     * newInstance stores trackingInfo.toString() and parse reads it back here. Any exception parse
     * throws gives null instead of a crash.
     */
    private val trackingInfo: GameTrackingInfo?
        get() = requireArguments().getString(ARG_TRACKING_INFO)?.let { runCatching { GameTrackingInfo.parse(it) }.getOrNull() }

    /**
     * After a configuration change, ViewModelProvider hands back the model it already holds for
     * this fragment. The factory and its arguments are therefore used only when no model exists
     * yet.
     */
    private val viewModel: GdpViewModel by lazy {
        ViewModelProvider(this, GdpViewModelFactory(ServicesVerificationViaNccpGate.getDiscoveryRepo(), gameId, sharedMetadataUUID))
            .get(GdpViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged only on first creation, so a recreation after rotation does not log the page
        // twice.
        if (savedInstanceState == null) {
            Logger.INSTANCE.logEvent(Presented(AppView.gameDetails, false, trackingInfo))
        }
        // A model that has not fetched yet (first creation, or a process restored from its saved
        // state) fetches the game; a kept model keeps its fetch and its state.
        if (viewModel.state.value is Async.Uninitialized) {
            viewModel.fetchGame()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Created once per view and provided to the whole composition.
        val environment = ComposeEnvironment.create(requireActivity())
        return ComposeView(requireContext()).apply {
            setContent {
                ProvideComposeEnvironment(environment) {
                    // collectAsState recomposes the content whenever the view model's state
                    // changes.
                    val state by viewModel.state.collectAsState()
                    // Any state other than success or failure, Uninitialized included, shows the
                    // loading page.
                    when (val current = state) {
                        is Async.Success -> Page(current())
                        is Async.Fail -> GameDetailErrorPage()
                        else -> GameDetailLoadingPage()
                    }
                }
            }
        }
    }

    @androidx.compose.runtime.Composable
    private fun Page(data: GameDetailPageData) {
        // A null launch intent, as when the package is not installed or has no launcher activity,
        // marks the game not playable. Play then opens the store link instead.
        val installed = requireContext().packageManager.getLaunchIntentForPackage(data.packageName)
        // onAddToList shares a text/plain store link through a chooser titled with the game. A
        // similar game opens a new detail activity with this activity's session key, or an empty
        // key if absent. Its tracking info is built from the clicked game's id and this page's
        // trackId and requestId, with the request id left empty when there is none.
        GameDetailPage(
            title = data.title,
            videoUrl = data.videoUrl,
            logoUrl = data.iconUrl,
            ageRating = data.contentAdvisory.ratingLabel.orEmpty(),
            subtitle = data.availability,
            tagline = data.tagline,
            isPlayable = installed != null,
            onPlay = { startActivity(installed ?: Intent(Intent.ACTION_VIEW, storeLink(data.packageName))) },
            onAddToList = {
                val send = Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, storeLink(data.packageName).toString())
                startActivity(Intent.createChooser(send, data.title))
            },
            synopsisTitle = data.tagline,
            synopsis = data.moreGameDetailsData.description.orEmpty(),
            modes = data.moreGameDetailsData.modes,
            orientation = data.orientation,
            screenshots = data.screenshots,
            similarGames = data.similarGames,
            onSimilarGameClick = { game ->
                val activity = requireActivity() as NetflixActivity
                GdpActivity.startGdpActivity(
                    activity,
                    NetflixActivity.getNetflixActivitySessionKey(activity.intent).orEmpty(),
                    game.id,
                    game.sharedMetadataUUID,
                    GameTrackingInfo(game.id, trackingInfo?.trackId, trackingInfo?.requestId.orEmpty(), 0, 0, 0),
                )
            },
            advisory = data.contentAdvisory,
            ratingText = data.ratingText,
            moreDetails = data.moreGameDetailsData,
            onFooterClick = {},
        )
    }

    companion object {
        private const val ARG_GAME_ID = "gameId"
        private const val ARG_SHARED_METADATA_UUID = "sharedMetadataUUID"
        private const val ARG_TRACKING_INFO = "trackingInfo"

        private fun storeLink(packageName: String): Uri = Uri.parse("market://details?id=$packageName")

        fun newInstance(gameId: Int, sharedMetadataUUID: String?, trackingInfo: GameTrackingInfo?): GdpFragment =
            GdpFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_GAME_ID, gameId)
                    putString(ARG_SHARED_METADATA_UUID, sharedMetadataUUID)
                    // A null trackingInfo stores null, which the trackingInfo getter reads back as
                    // null.
                    putString(ARG_TRACKING_INFO, trackingInfo?.toString())
                }
            }
    }
}
