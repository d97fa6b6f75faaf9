/*
 * Runs the friends-list screen as a Compose activity driven by FriendsListViewModel, and forwards
 * navigation events from the view model to activity actions. onCreate must build the view model
 * before it observes events or sets content, because every later step reads it. Connectivity is
 * pushed into the view model on start, on network changes and on Retry. From here the user can
 * move on to the find-friends activity.
 */
package com.netflix.games.social

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.environment.ProvideUiEnvironment
import com.netflix.environment.UiEnvironment
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.repo.SocialRepoProvider
import com.netflix.games.social.ui.screen.FriendsListScreen
import com.netflix.games.social.ui.viewmodel.FriendsListViewModel
import com.netflix.games.social.ui.viewmodel.FriendsListViewModelFactory
import com.netflix.games.social.ui.viewmodel.SocialNavigationEvent
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.NetflixContainerWithSDKBackground
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.ConnectivityUtils
import com.netflix.ui.theme.AppTheme

public class FriendsListActivity : SdkBaseActivity() {

    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName
        get() = NetflixActivityStateManager.NetflixActivityName.FriendsListActivity

    override val netflixActivityResult: NetflixActivityResult
        get() = NetflixActivityResult.EndUiFlow

    override val uiScreen: AppView
        get() = AppView.gameSocialFriendsList

    /**
     * Lazy, so UiEnvironment.from runs on first use during composition, after the activity exists.
     */
    private val uiEnvironment by lazy { UiEnvironment.from(this) }

    /**
     * Fetched at construction time, before onCreate, and then given to the view model factory.
     */
    private val socialRepo: SocialRepo = SocialRepoProvider.getSocialRepo()

    /**
     * Set in onCreate, which runs before onStart, onNetworkChange and the composables that read
     * it.
     */
    private lateinit var viewModel: FriendsListViewModel

    @SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the instance kept across configuration changes when there is one, and otherwise
        // builds a new one through the factory.
        viewModel = ViewModelProvider(
            this,
            FriendsListViewModelFactory(socialRepo, uiScreen),
        )[FriendsListViewModel::class.java]

        // The activity is the lifecycle owner, so the observer is bound to this activity's
        // lifecycle.
        viewModel.navigationEvents.observe(this) { handleCollectorEvent(it) }

        setContent {
            Content()
        }
    }

    public override fun onNetworkChange() {
        super.onNetworkChange()
        viewModel.onNetworkStateChanged(ConnectivityUtils.getNetworkState(this))
    }

    override fun onStart() {
        super.onStart()
        // Gives the view model the network state current at each start, covering changes made
        // while the activity was stopped.
        viewModel.onNetworkStateChanged(ConnectivityUtils.getNetworkState(this))
    }

    private fun handleCollectorEvent(collector: SocialNavigationEvent) {
        when (collector) {
            SocialNavigationEvent.Exit -> sendFinishNetflixActivitiesBroadcast()
            SocialNavigationEvent.Back -> onBackPressedDispatcher.onBackPressed()
            // Starts the find-friends activity with isNewTask left false, which is valid because
            // this activity is an Activity context.
            SocialNavigationEvent.OpenFindFriends -> FindFriendsActivity.start(this)
            // Retry re-reads connectivity just as onStart does.
            SocialNavigationEvent.Retry -> viewModel.onNetworkStateChanged(ConnectivityUtils.getNetworkState(this))
        }
    }

    @Composable
    private fun Content() {
        ProvideUiEnvironment(
            environment = uiEnvironment,
            content = { Body() },
        )
    }

    @Composable
    private fun Body() {
        AppTheme {
            ThemedScaffold(theme = it)
        }
    }

    @Composable
    private fun ThemedScaffold(theme: Theme) {
        Surface(
            content = {
                Root()
            },
        )
    }

    @Composable
    private fun Root() {
        NetflixContainerWithSDKBackground(
            content = { Screen() },
        )
    }

    @Composable
    private fun Screen() {
        FriendsListScreen(viewModel = viewModel)
    }

    public companion object {
        /**
         * Builds the intent, sets FLAG_ACTIVITY_NEW_TASK only when asked to, for callers that are
         * not activities, attaches a generated session key and starts the activity.
         */
        public fun start(context: Context, isNewTask: Boolean = false) {
            val intent = Intent(context, FriendsListActivity::class.java)
            if (isNewTask) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            NetflixActivity.addNetflixActivitySessionKey(
                intent,
                NetflixActivitySessionKeyGenerator.generate("friendsListActivity"),
            )
            context.startActivity(intent)
        }
    }
}
