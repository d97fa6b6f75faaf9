/*
 * Error screen that can be started from any context with a status bundle. startSdkErrorActivity
 * stores the bundle's status code in preferences, then launches this activity in a new task with
 * the bundle and session key. onCreate turns those extras and the stored code into a Status for
 * SdkErrorFragment. The fragment's Listener callbacks then close the screen, kill the app, recheck
 * access, go to the store and recheck, log out, or open more games.
 */
package com.netflix.mediaclient.ui.errors

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.doCheckAuth
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.StatusBundle
import kotlinx.coroutines.launch

/**
 * Hosts [SdkErrorFragment] for the status that SdkUiImpl hands over in the intent's extras, and
 * carries out the button the player taps. The code of the last status it was started for is kept
 * in preferences.
 */
class SdkErrorActivity : SdkBaseActivity(), SdkErrorFragment.Listener {
    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.SdkErrorActivity
    override val netflixActivityResult: NetflixActivityResult = NetflixActivityResult.EndUiFlow
    override val uiScreen: AppView = AppView.errorDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation: after a recreation the fragment manager restores the fragment
        // itself, and replacing it again would discard the restored one and its state.
        if (savedInstanceState == null) {
            // Missing extras become an empty bundle, so a launch without them still builds a
            // status.
            val status = StatusBundle.statusFromBundle(intent.extras ?: Bundle(), getLastErrorCodeValue(this))
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, SdkErrorFragment.newInstance(status), SdkErrorFragment.TAG)
                .commitNow()
        }
    }

    override fun onFinish() {
        finish()
    }

    override fun onKillApp(reason: String) {
        killApp(reason)
    }

    /** Runs the access check again; the screen closes once access is granted. */
    override fun onRetry() {
        doCheckAuth()
    }

    override fun onGoPlayStoreAndRetry() {
        goPlayStoreAndCheckAuth("App update required")
    }

    override fun onLogout() {
        val userAgent = NetflixPlatformProvider.netflixPlatformProperty?.agentRegistry?.getAgent(UserAgent::class.java)
        // finish waits for the logout to complete. If no user agent is registered, the coroutine
        // only finishes. lifecycleScope cancels the coroutine if the activity is destroyed first.
        lifecycleScope.launch {
            userAgent?.logoutUser()
            finish()
        }
    }

    override fun onFindMoreNetflixGames(reason: String) {
        openFindMoreNetflixGames(reason)
        finish()
    }

    companion object {
        private const val LAST_ERROR_CODE = "sdkErrorActivity_lastErrorCode"

        fun startSdkErrorActivity(context: Context, bundle: Bundle, netflixActivitySessionKey: String) {
            // A bundle without a status code leaves the code stored by an earlier start in place.
            if (bundle.containsKey(StatusBundle.EXTRA_STATUS_CODE)) {
                // Kept as a long so Long.MIN_VALUE can mean nothing stored without clashing with
                // any Int code.
                PreferenceUtils.putLong(context, LAST_ERROR_CODE, bundle.getInt(StatusBundle.EXTRA_STATUS_CODE).toLong())
            }
            context.startActivity(
                Intent(context, SdkErrorActivity::class.java).apply {
                    // Needed because the context passed in may not be an activity.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtras(bundle)
                    NetflixActivity.addNetflixActivitySessionKey(this, netflixActivitySessionKey)
                }
            )
        }

        /** The code of the last status the screen was started for; null before the first. */
        fun getLastErrorCodeValue(context: Context): Int? {
            val code = PreferenceUtils.getLong(context, LAST_ERROR_CODE, Long.MIN_VALUE)
            // For example, a stored 42 reads back as 42. When nothing is stored, the default
            // Long.MIN_VALUE comes back and becomes null.
            return if (code == Long.MIN_VALUE) null else code.toInt()
        }
    }
}
