/*
 * Drives MenuSettingsViewModel against a game server prepared by SignedInPlatform. The view model
 * is built through its factory over the platform's session id and repositories. Each fetch is then
 * triggered, and the test idles the platform until the matching state arrives before asserting.
 * The ViewModelStore holds the single model instance, so stop clears it before the provider is
 * reset and the server closed.
 */
package com.netflix.mediaclient.ui.menu

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.netflix.games.discovery.SignedInPlatform
import com.netflix.games.progression.achievements.uiInfra.provider.AchievementsRepoProvider
import com.netflix.games.social.ui.repo.SocialRepoProvider
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.menu.menu2.MenuUiEvent
import host.server.GameServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The menu's settings as their view model runs them on the signed-in platform: the current
 * profile and the about-game versions are read, the help page is the one the server gives for the
 * game being played, and each chosen setting becomes the menu's navigation event.
 */
@RunWith(RobolectricTestRunner::class)
class MenuSettingsViewModelTest {
    /**
     * The server is created with each test instance, so every test gets its own, and stop closes
     * it.
     */
    private val server = SignedInPlatform.serverWithGames()
    /**
     * Owns the view model made in model(); clearing it in stop ends the model's scope before the
     * platform it works with is torn down.
     */
    private val store = ViewModelStore()

    @After
    fun stop() {
        store.clear()
        SignedInPlatform.resetProvider()
        server.close()
        // The endpoint setting is a JVM-wide system property, so it is cleared here rather than
        // left for later tests in the same process.
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    private fun model(): MenuSettingsViewModel {
        // The platform is started first because the factory's arguments are read from providers
        // that the started platform supplies.
        SignedInPlatform.start()
        val factory = MenuSettingsViewModelFactory(
            MenuCL(NetflixPlatformProvider.getGamePlaySessionId()),
            AchievementsRepoProvider.getAchievementsRepo(),
            SocialRepoProvider.getSocialRepo(),
            RuntimeEnvironment.getApplication(),
        )
        // A provider over the same store returns the same instance on later requests, so the model
        // lives until store.clear().
        return ViewModelProvider(store, factory)[MenuSettingsViewModel::class.java]
    }

    @Test
    fun theMenuReadsTheProfileAndGameAndActsOnTheChosenSetting() {
        val model = model()
        model.fetchProfilesList()
        // fetchProfilesList completes asynchronously; once the current profile is set, the loading
        // flag must already have dropped back to false.
        SignedInPlatform.idleUntil { model.currentProfileState.value != null }
        assertEquals("P1", model.currentProfileState.value!!.profileGuid)
        assertEquals(false, model.isLoading.value)

        model.fetchAboutGameInfo(RuntimeEnvironment.getApplication())
        // The wait ends only when the esn is non-empty, so the version assertion reads a filled-in
        // about-game value.
        SignedInPlatform.idleUntil { model.aboutGame.value?.esn?.isNotEmpty() == true }
        assertEquals("1.9.1+22.58313aa1", model.aboutGame.value!!.sdkVersion)

        // getHelpUrl is a flow; first() blocks the test thread for its first emission, which must
        // carry the current game's id 1.
        val help = runBlocking { model.getHelpUrl().first() }
        assertTrue(help, help.contains("/help?gameId=1"))

        // Each pair is a UI event and the navigation value the model must publish for it;
        // BackToGame maps to Close rather than to an event of its own.
        val chosen = listOf(
            MenuUiEvent.OpenHelp to MenuSettingsViewModel.Event.OpenHelp,
            MenuUiEvent.SignOut to MenuSettingsViewModel.Event.SignOut,
            MenuUiEvent.OpenProfileSelector to MenuSettingsViewModel.Event.OpenProfileSelector,
            MenuUiEvent.OpenGameHandle to MenuSettingsViewModel.Event.OpenGameHandle,
            BaseUiEvent.BackToGame to MenuSettingsViewModel.Event.Close,
        )
        for ((event, navigation) in chosen) {
            model.uiEventHandler.onUiEvent(event)
            // The loop moves on only once navigateTo holds this event's target, so the pairs are
            // checked one after another in list order.
            SignedInPlatform.idleUntil { model.navigateTo.value == navigation }
        }
    }
}
