package com.netflix.mediaclient.ui.errors

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityResultHolder
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.util.PlayStoreIntents
import com.netflix.mediaclient.util.StatusBundle
import com.netflix.nfgsdk.R
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The error screen as SdkUiImpl starts it for a status, and what its buttons do. */
@RunWith(RobolectricTestRunner::class)
class SdkErrorScreenTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var screen: ActivityController<SdkErrorActivity>
    private val opened = mutableListOf<ActivityController<SdkErrorActivity>>()

    @After
    fun closeScreens() {
        opened.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
    }
    private lateinit var result: Deferred<NetflixActivityResult>

    /** As SdkUiImpl.completeErrorActivityForStatusFlow does it: the status in a bundle, and a wait for the screen's end. */
    @OptIn(DelicateCoroutinesApi::class)
    private fun showErrorFor(status: Status): SdkErrorActivity {
        val bundle = Bundle().apply { StatusBundle.addStatusToBundle(status, this) }
        result = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            NetflixActivityResultHolder.waitForNetflixActivityResult(
                NetflixActivitySessionKeyGenerator.generate("launchErrorActivityForStatus")
            ) { key -> SdkErrorActivity.startSdkErrorActivity(app, bundle, key) }
        }
        val started: Intent = shadowOf(app).nextStartedActivity
        assertEquals(SdkErrorActivity::class.java.name, started.component!!.className)
        screen = Robolectric.buildActivity(SdkErrorActivity::class.java, started).setup()
        opened += screen
        return screen.get()
    }

    private fun SdkErrorActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun SdkErrorActivity.tap(id: Int) {
        findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anUpdateRequiredStatusAsksForTheUpdateAndOpensTheStore() {
        val activity = showErrorFor(CommonStatus.APP_UPDATE_REQUIRED)

        assertEquals(app.getString(R.string.error_game_update_title), activity.text(R.id.error_title))
        assertTrue(activity.text(R.id.error_message).startsWith(app.getString(R.string.error_game_update_message)))
        assertTrue(activity.text(R.id.error_message).contains("NGP_ACCESS_APP_UPDATE_REQUIRED"))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.error_secondary_button)!!.visibility)
        assertEquals(StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED.value, SdkErrorActivity.getLastErrorCodeValue(app))

        // A store app is installed to open the game's page.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            PlayStoreIntents.forPackage(app.packageName),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.vending"; name = "Store" } },
        )
        activity.tap(R.id.error_primary_button)
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.data.toString().contains(app.packageName))
    }

    @Test
    fun tooManyDevicesOffersSignOutBesideTryAgain() {
        val activity = showErrorFor(NetflixStatus(StatusCode.NGP_LIMIT_TOKENS_EXCEEDED))

        assertEquals(app.getString(R.string.error_tokens_exceeded_title), activity.text(R.id.error_title))
        assertEquals(app.getString(R.string.error_try_again), activity.text(R.id.error_primary_button))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.error_secondary_button)!!.visibility)
        assertEquals(app.getString(R.string.error_log_out), activity.text(R.id.error_secondary_button))
    }

    @Test
    fun anUnknownErrorShowsItsOwnMessageAndOkEndsTheScreensFlow() {
        val activity = showErrorFor(NetflixStatus(StatusCode.SERVER_ERROR).apply { setMessage("The server is resting") })

        assertEquals(app.getString(R.string.error_login_failure_unknown_title), activity.text(R.id.error_title))
        assertTrue(activity.text(R.id.error_message).startsWith("The server is resting"))
        assertFalse(result.isCompleted)

        activity.tap(R.id.error_primary_button)
        assertTrue(activity.isFinishing)
        screen.pause().stop().destroy()
        assertEquals(NetflixActivityResult.EndUiFlow, result.getCompleted())
    }

    @Test
    fun noConnectionOnlyClosesTheScreenWhileADeviceRefusalRecommendsARestart() {
        val offline = showErrorFor(CommonStatus.NO_NETWORK)
        assertEquals(app.getString(R.string.error_no_network_title), offline.text(R.id.error_title))
        offline.tap(R.id.error_primary_button)
        assertTrue(offline.isFinishing)

        val refused = showErrorFor(CommonStatus.BLACKLISTED_DEVICE)
        assertEquals(app.getString(R.string.error_device_restart_recommended_title), refused.text(R.id.error_title))
        val other = showErrorFor(NetflixStatus(StatusCode.MSL_BAD_CHALLENGE))
        assertEquals(app.getString(R.string.error_game_restart_recommended_title), other.text(R.id.error_title))
    }
}
