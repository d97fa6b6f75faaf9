/*
 * Composes DiscoveryHomePortrait inside a ComponentActivity from a DiscoveryViewModel loaded
 * against the signed-in platform's server. The model supplies the internet, page, current-game and
 * logo state, and the other arguments are fixed values. The page finishes loading before
 * setContent, so the first composition already has its sections. Events from the screen go to a
 * list, and the test checks that taps and impressions land there.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.MutableLiveData
import com.netflix.environment.ComposeEnvironment
import com.netflix.environment.ProvideComposeEnvironment
import com.netflix.games.discovery.SignedInPlatform
import com.netflix.games.discovery.cl.DiscoveryClImpl
import com.netflix.games.discovery.uiInfra.provider.ServicesVerificationViaNccpGate
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler.Event
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewModel
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewModelFactory
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
import host.server.GameServer
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The portrait discovery home over a member's page: the current game's billboard with its resume
 * and achievements buttons (the count shown), the sections' impressions, the resume button and
 * the profile sheet that the profile icon opens.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoveryHomePortraitTest {
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()
    /**
     * An achievement is defined on the server as the test instance is built, before the platform
     * starts.
     */
    private val server = SignedInPlatform.serverWithGames().apply { defineAchievement("first", "First") }

    @After
    fun stop() {
        SignedInPlatform.resetProvider()
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    @Test
    fun aMembersHomeShowsTheBillboardWithItsAchievementsCountAndOpensTheProfileSheet() {
        SignedInPlatform.start()
        // The model is built by its factory outside any ViewModelStore, for the post-play
        // discovery home setting.
        val model = DiscoveryViewModelFactory(ServicesVerificationViaNccpGate.getDiscoveryRepo(), DiscoveryClImpl(), MenuSettingType.DISCOVERY_HOME_POST_PLAY)
            .create(DiscoveryViewModel::class.java)
        model.onNetworkChange(RuntimeEnvironment.getApplication())
        // The page is loaded before composition, so the screen composes straight away with the
        // finished page.
        SignedInPlatform.idleUntil { model.discoveryViewState.value.pageLoadingState == LoadingState.IDLE }
        val events = mutableListOf<Event>()
        rule.setContent {
            // A ComposeEnvironment created from the rule's activity is provided around the screen.
            ProvideComposeEnvironment(ComposeEnvironment.create(rule.activity)) {
                // Only the first four arguments come from the model. The rest are fixed, among
                // them an AchievementCount of 2 and 10 in a LiveData and a MEMBER user type.
                DiscoveryHomePortrait(
                    model.internetState, model.discoveryViewState, model.currentGameState, model.gamesLogoState,
                    0, 1, false, MutableLiveData(AchievementCount(2, 10)), MutableStateFlow(null),
                    { events += it }, MutableLiveData<MenuAboutGame>(), MutableStateFlow(SocialFeatureFlags.allEnabled()),
                    false, false, MutableStateFlow(UserType.MEMBER), MutableStateFlow(0), MutableStateFlow(0), MutableStateFlow(null),
                )
            }
        }
        // The fixed count of 2 and 10 must appear on the billboard as 2/10.
        rule.onNodeWithText("2/10").assertExists()
        rule.onNodeWithText("Puzzles").assertExists()
        // Impressions are sent while the sections compose, without any scrolling.
        assertTrue(events.any { it is Event.EntityImpression })
        rule.onNodeWithText("Resume Game").performClick()
        // The resume button sends OpenContinueToPlay with true.
        assertTrue(events.contains(Event.OpenContinueToPlay(true)))

        // The profile icon is found by its label in the unmerged tree, where its semantics stay
        // separate from the surrounding node; tapping it opens the sheet that holds Switch
        // Profile.
        rule.onNodeWithText("Your profile", useUnmergedTree = true).performClick()
        rule.onNodeWithText("Switch Profile").performClick()
        // Switch Profile in the sheet sends OpenProfileSelector.
        assertTrue(events.contains(Event.OpenProfileSelector))
    }
}
