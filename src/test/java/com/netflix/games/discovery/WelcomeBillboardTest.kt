/*
 * Starts the signed-in platform against the stocked server and creates the kids welcome view model
 * through its factory on a set-up activity. It then waits until the model's image data settles as
 * either success or failure, and requires the image URL to end with game 1's billboard path.
 * `stop` resets the provider before closing the server and clearing the endpoint setting.
 */
package com.netflix.games.discovery

import androidx.fragment.app.FragmentActivity
import com.netflix.mediaclient.ui.auth.welcome.kids.KidsWelcomeViewModel
import com.netflix.mediaclient.ui.auth.welcome.kids.KidsWelcomeViewModelFactory
import com.netflix.mediaclient.ui.gdp.viewmodel.Async
import host.server.GameServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The kids welcome screen's billboard is the current game's, through the platform's discovery UI agent. */
@RunWith(RobolectricTestRunner::class)
class WelcomeBillboardTest {
    private val server = SignedInPlatform.serverWithGames()

    @After
    fun stop() {
        SignedInPlatform.resetProvider()
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    @Test
    fun theWelcomeBillboardShowsTheCurrentGame() {
        SignedInPlatform.start()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val model = KidsWelcomeViewModelFactory(activity.get()).create(KidsWelcomeViewModel::class.java)
        // Waiting for Fail as well ends the loop early on an error. The cast below then throws
        // ClassCastException, which fails the test.
        SignedInPlatform.idleUntil { model.kidsImageData.value is Async.Success || model.kidsImageData.value is Async.Fail }
        val data = (model.kidsImageData.value as Async.Success).value!!
        assertEquals(true, data.imageUrl!!.endsWith("/art/billboard/1.png"))
        // Takes the activity through pause, stop and destroy before the test ends.
        activity.pause().stop().destroy()
    }
}
