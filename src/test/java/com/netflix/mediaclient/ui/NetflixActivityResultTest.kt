/*
 * Checks that a caller waiting on NetflixActivityResultHolder gets the result an activity declares
 * only when that activity finishes and is destroyed, not when it merely stops. The wait's launch
 * lambda builds FlowActivity with the session key added to its intent. Stopping it must leave the
 * wait open while the state manager records it as the last stopped activity. Finishing and
 * destroying it must then complete the wait with EndUiFlow.
 */
package com.netflix.mediaclient.ui

import android.content.Intent
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.netflix.cl.model.AppView
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class NetflixActivityResultTest {
    /**
     * Declares a fixed activity name and result so the test can recognise both in the state
     * manager and in the completed wait.
     */
    class FlowActivity : NetflixActivity() {
        override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.IdentityActivity
        override val netflixActivityResult: NetflixActivityResult = NetflixActivityResult.EndUiFlow
        override val uiScreen: AppView get() = AppView.values()[0]

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so that it is in place when the base class
            // builds its window.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat)
            super.onCreate(savedInstanceState)
        }
    }

    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    @Test
    fun waiterGetsTheResultWhenTheStartedActivityFinishesAndSeesItAsLastStopped() {
        var controller: ActivityController<FlowActivity>? = null
        // Unconfined dispatch with UNDISPATCHED start runs the block on this thread up to its
        // first suspension, so the launch lambda has already built the activity when the next
        // statement reads controller; with a normal start, controller!! could still be null.
        val result = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            NetflixActivityResultHolder.waitForNetflixActivityResult(NetflixActivitySessionKeyGenerator.generate("test")) { key ->
                val intent = Intent(ApplicationProvider.getApplicationContext(), FlowActivity::class.java)
                NetflixActivity.addNetflixActivitySessionKey(intent, key)
                // setup() takes the activity through create, start and resume, which is why
                // exactly one visible activity is counted next.
                controller = Robolectric.buildActivity(FlowActivity::class.java, intent).setup()
            }
        }
        val activity = controller!!
        assertEquals(1, NetflixActivityStateManager.getNetflixActivityVisibilityCount())
        activity.pause().stop()
        // Only stopping: the activity is still alive, so the waiter must not have its result yet.
        assertFalse(result.isCompleted)
        assertEquals(NetflixActivityStateManager.NetflixActivityName.IdentityActivity, NetflixActivityStateManager.lastStoppedNetflixActivity)

        // finish() followed by destroy() is what completes the wait; getCompleted() throws if the
        // deferred is still pending, so this line also proves completion.
        activity.get().finish()
        activity.destroy()
        assertEquals(NetflixActivityResult.EndUiFlow, result.getCompleted())
    }
}
