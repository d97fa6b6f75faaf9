/*
 * Launches the game's MainActivity with view intents and checks the CL context events that the
 * launch logs. The DeepLinkInput event carries the link with a source parameter appended, and
 * DeepLinkSharedContext carries the sharedMetadataUuid extra. The platform is initialised first
 * and given an AccessApi that does nothing, so only launch logging is observed. Records pile up
 * across launches, so each assertion takes the last matching context.
 */
package com.netflix.nfgsdk.internal

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.netflix.cl.Logger
import com.netflix.games.Callback
import com.netflix.games.NetflixGames
import com.netflix.games.player.access.AccessApi
import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.Location
import com.netflix.games.player.access.ParentalGateResult
import com.netflix.games.player.access.PlayerAccessInfo
import com.netflix.games.player.access.PlayerTransferInfo
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.quavorio.MainActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The link that opens the game goes into the CL logging context, with the source it came from. */
@RunWith(RobolectricTestRunner::class)
class GameLaunchLinkTest {
    /**
     * Runs before and after each test, so no platform state leaks between tests.
     */
    @Before
    @After
    fun resetPlatform() {
        host.FreshProcess.reset()
    }

    /**
     * Matches the type name in quotes inside the serialized array, so a longer type name that
     * merely contains it does not match.
     */
    private fun contexts(type: String): List<JSONObject> = Logger.sink.records().filter { it.getString("kind") == "context" }
        .map { it.getJSONObject("event") }.filter { it.getJSONArray("type").toString().contains("\"$type\"") }

    /** The game's access requests go nowhere here: this test looks only at the launch. */
    private class NoAccess : AccessApi {
        override fun registerEventHandler(eventHandler: EventHandler) = Unit
        override fun requestPlayerAccess(callback: Callback<PlayerAccessInfo>) = Unit
        override fun getPlayerAuthorizationCode(callback: Callback<String>) = Unit
        override fun unregisterEventHandler(eventHandler: EventHandler) = Unit
        override fun hideNetflixAccessButton(activity: Activity) = Unit
        override fun showNetflixAccessButton(activity: Activity) = Unit
        override fun showNetflixAccessButton(activity: Activity, location: Location) = Unit
        override fun showParentalGateModal(callback: Callback<ParentalGateResult>) = Unit
        override fun presentUpgradeMembership() = Unit
        override fun getPlayerTransferInfo(callback: Callback<PlayerTransferInfo>) = Unit
        @Deprecated("Use requestPlayerAccess instead", ReplaceWith("requestPlayerAccess()"))
        override fun showNetflixAccessUIIfNecessary() = Unit
    }

    private fun launch(intent: Intent) {
        // Only create() runs, so the launch logging must already have happened in onCreate.
        Robolectric.buildActivity(MainActivity::class.java, intent).create()
    }

    @Test
    fun theLaunchLinkIsLoggedWithItsSource() {
        NetflixPlatformProvider.init(RuntimeEnvironment.getApplication())
        // Replaces the access API so that the game's player-access requests have no effect during
        // the launch.
        NetflixGames.instance.accessApi = NoAccess()

        // The source the opening app hands over wins over the link's own source parameter.
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/g/1?source=web"))
            .putExtra("source", "friend_share").putExtra("sharedMetadataUuid", "M1"))
        // The friend_share extra is appended as a further source parameter after the link's own
        // source=web.
        assertEquals("https://links.example/g/1?source=web&source=friend_share", contexts("DeepLinkInput").last().getString("url"))
        // The sharedMetadataUuid extra M1 becomes the sharedContextData of the
        // DeepLinkSharedContext event.
        assertEquals("M1", contexts("DeepLinkSharedContext").last().getString("sharedContextData"))

        // Without extras the link's first source parameter is taken; a plain launch logs nothing.
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/g/2?source=mail&source=sms")))
        // With no extras, the first source value, mail, is appended again after both original
        // parameters.
        assertEquals("https://links.example/g/2?source=mail&source=sms&source=mail", contexts("DeepLinkInput").last().getString("url"))
        // Count taken before a launch that has no link.
        val logged = contexts("DeepLinkInput").size
        launch(Intent(Intent.ACTION_MAIN))
        // An ACTION_MAIN intent carries no data, so the number of DeepLinkInput contexts must stay
        // the same.
        assertEquals(logged, contexts("DeepLinkInput").size)
    }
}
