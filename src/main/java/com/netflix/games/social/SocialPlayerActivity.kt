/*
 * Hosts the player sheets in a Compose activity started on a new task. start packs the player id,
 * app view, first screen and in-game flag into the intent. onCreate builds the view model from
 * them and draws the sheets, and onStart asks for the first sheet. Any navigation event from the
 * view model other than Retry closes the activity. Connectivity reaches the view model on every
 * start, before the first sheet is requested, so the sheet knows the network state when it loads.
 */
package com.netflix.games.social

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.compose.ActivityHost
import com.netflix.compose.ProvideActivityHost
import com.netflix.design.theme.AppTheme
import com.netflix.games.social.ui.repo.SocialRepoProvider
import com.netflix.games.social.ui.screen.PlayerSheetsScreen
import com.netflix.games.social.ui.viewmodel.SocialNavigationEvent
import com.netflix.games.social.ui.viewmodel.ValidViewModel
import com.netflix.games.social.ui.viewmodel.ValidViewModelFactory
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.NetflixContainerWithSDKBackground
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.ConnectivityUtils

/**
 * The player sheets of one player over the game, as the social panels open them (written from
 * `SocialUtil`'s starts): the player with the relationship's actions, or the block or report
 * confirmation. Over SDK screens (not in game) it draws the SDK background under the sheet.
 */
class SocialPlayerActivity : SdkBaseActivity() {
    /** The sheet the player sees first. */
    enum class Screen { SOCIAL_PLAYER, REPORT_CONFIRMATION, BLOCK_CONFIRMATION }

    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.Unknown

    override val netflixActivityResult: NetflixActivityResult
        get() = NetflixActivityResult.EndUiFlow

    /**
     * Falls back to the in-game player card view when the intent has no app view or holds a value
     * of another type. The view model factory and both confirmation sheets use this value.
     */
    override val uiScreen: AppView
        get() = intent.getSerializableExtra(EXTRA_APP_VIEW) as? AppView ?: AppView.gameSocialInGamePlayerCard

    private lateinit var viewModel: ValidViewModel

    /** Whether the first sheet was asked for; it is once, when the device's connectivity is first known. */
    private var opened = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved state means the activity is being recreated, so the first sheet was already
        // requested and onStart must not ask for it again.
        opened = savedInstanceState != null
        val factory = ValidViewModelFactory(SocialRepoProvider.provideSocialRepo(), uiScreen)
        viewModel = ViewModelProvider(this, factory)[ValidViewModel::class.java]
        // Every event but Retry ends the activity, so Retry keeps the sheet open for another
        // attempt.
        viewModel.navigationEvents.observe(this) { event ->
            if (event != SocialNavigationEvent.Retry) finish()
        }
        val host = ActivityHost.of(this)
        val inGame = intent.getBooleanExtra(EXTRA_IN_GAME, false)
        setContent {
            ProvideActivityHost(host) {
                AppTheme {
                    if (inGame) {
                        PlayerSheetsScreen(viewModel, ::finish)
                    } else {
                        NetflixContainerWithSDKBackground { PlayerSheetsScreen(viewModel, ::finish) }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs before the opened check, so every return to the foreground refreshes the network
        // state, not only the first start.
        viewModel.onNetworkStateChanged(ConnectivityUtils.getNetworkState(this))
        if (opened) return
        opened = true
        val playerId = intent.getStringExtra(EXTRA_PLAYER_ID).orEmpty()
        // A missing or unreadable screen extra opens the player card. A missing player id becomes
        // an empty string.
        when (intent.getSerializableExtra(EXTRA_SCREEN) as? Screen ?: Screen.SOCIAL_PLAYER) {
            Screen.SOCIAL_PLAYER -> viewModel.loadPlayer(playerId)
            Screen.BLOCK_CONFIRMATION -> viewModel.showBlockConfirmationBottomSheet(playerId, uiScreen)
            Screen.REPORT_CONFIRMATION -> viewModel.showReportConfirmationBottomSheet(playerId, uiScreen)
        }
    }

    companion object {
        private const val EXTRA_PLAYER_ID = "playerId"
        private const val EXTRA_APP_VIEW = "appView"
        private const val EXTRA_SCREEN = "screen"
        private const val EXTRA_IN_GAME = "inGame"

        /**
         * FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity, such as the application,
         * start this activity.
         */
        fun start(context: Context, targetUcid: String, appView: AppView, screen: Screen, isInGame: Boolean) {
            val intent = Intent(context, SocialPlayerActivity::class.java)
                .putExtra(EXTRA_PLAYER_ID, targetUcid)
                .putExtra(EXTRA_APP_VIEW, appView)
                .putExtra(EXTRA_SCREEN, screen)
                .putExtra(EXTRA_IN_GAME, isInGame)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            NetflixActivity.addNetflixActivitySessionKey(intent, NetflixActivitySessionKeyGenerator.generate("socialPlayerActivity"))
            context.startActivity(intent)
        }
    }
}
