/*
 * Runs a reCAPTCHA check for the "login" action on behalf of an activity and reports the outcome
 * through a RecaptchaResponseCallback. execute() checks that Google Play services is installed,
 * recent enough and available. It then fetches the login configuration from the UserAgent, arms a
 * clamped main-thread timer, and calls init and then execute on the reCAPTCHA client. Success,
 * every failure and the timer all end in code that cancels the timer, clears pendingCallback and
 * posts the response to the main-thread handler, so only the first outcome reaches the caller. The
 * handler observes the activity lifecycle and closes the session from init when the activity is
 * destroyed.
 */
package com.netflix.mediaclient.ui.auth

import android.app.Activity
import android.content.pm.PackageManager

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.internal.Clock
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus as SimpleStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.auth.RecaptchaManager.RecaptchaResponse
import com.netflix.mediaclient.ui.auth.RecaptchaManager.RecaptchaResponseCallback
import com.netflix.mediaclient.util.MainThread as CpuMetrics
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

import recaptcha.RecaptchaActionSpec
import recaptcha.RecaptchaProvider
import recaptcha.RecaptchaResult
import recaptcha.RecaptchaSession

import com.google.android.gms.tasks.Task

class RecaptchaRequestHandler(val activity: ComponentActivity, var caller: RecaptchaResponseCallback) :
    LifecycleObserver {

    /**
     * Session returned by init, kept only so onDestroy can close it; it stays null if init never
     * succeeded.
     */
    private var registration: RecaptchaSession? = null
    /**
     * Timer armed in onNgpLoginConfig; the success path and sendError remove it so it cannot
     * report a second outcome.
     */
    private var timeoutRunnable: TimeoutRunnable? = null

    /**
     * One-shot delivery slot, copied from caller at construction; reassigning caller later does
     * not change it.
     */
    private var pendingCallback: RecaptchaResponseCallback? = caller

    init {
        // Registration is what makes onDestroy run on ON_DESTROY.
        activity.lifecycle.addObserver(this)
    }

    /**
     * start comes from onNgpLoginConfig, so the elapsed time reported later includes the init
     * round trip.
     */
    private fun onInitSuccess(start: Long, r: RecaptchaSession) {
        registration = r
        Log.d(TAG, "init onSuccess")
        val t: Task<RecaptchaResult> =
            RecaptchaProvider.getClient(
                activity
            ).execute(r, RecaptchaActionSpec("login"))
        t.addOnSuccessListener { onExecuteSuccess(start, it) }
            .addOnFailureListener { e: Exception -> onExecuteFailure(start, e) }
    }

    private fun onNgpLoginConfig(loginConfig: NgpLoginConfigurationQuery.Data) {
        // A finished activity gets an error instead of starting client calls on it.
        if (activity.isFinishing || activity.isDestroyed) {
            sendError(SimpleStatus(StatusCode.NGP_ACTIVITY_FINISHED), -1)
            return
        }

        val gpsConfig = loginConfig.ngpLoginConfiguration?.recaptchaConfiguration
        val siteKey: String? = gpsConfig?.siteKey
        val startTime = Clock.now()
        // Timeout defaults to 3000 ms and is clamped into 1000..3000, e.g. 500 becomes 1000 and
        // 5000 becomes 3000.
        var timeout = gpsConfig?.timeoutMs ?: 3000
        if (timeout < 1000) timeout = 1000
        if (timeout > 3000) timeout = 3000
        // This check runs before the timer is armed, so no timer needs cancelling on this path.
        if (null == siteKey) {
            sendError(SimpleStatus(StatusCode.NGP_NO_SITE_KEY), -1)
            return
        }
        timeoutRunnable = TimeoutRunnable(timeout)
        // Posted before init so the single timer covers both init and execute.
        CpuMetrics.handler.postDelayed(
            timeoutRunnable!!,
            timeout.toLong()
        )
        Log.d(TAG, "calling init $siteKey")
        val t =
            RecaptchaProvider.getClient(activity).init(
                siteKey
            )
        t.addOnSuccessListener { onInitSuccess(startTime, it) }.addOnFailureListener { onInitFailure(it) }
    }

    private fun onRequestTimeOut(timeoutMs: Int) {
        sendError(SimpleStatus(StatusCode.NGP_GPS_TIME_OUT), timeoutMs)
    }

    private fun onExecuteSuccess(startTime: Long, response: RecaptchaResult) {
        Log.d(TAG, "execute onSuccess")
        // Stops the timer; if it already fired, pendingCallback is null below and nothing is
        // delivered.
        timeoutRunnable?.let {
            CpuMetrics.handler.removeCallbacks(it)
        }
        // Example: start 1000 and now 1850 give 850 in the response.
        val elapsed = Clock.now() - startTime
        val token = response.getToken()
        val r = RecaptchaResponse(
            token,
            null,
            elapsed.toInt(),
            CommonStatus.OK
        )
        Log.d(TAG, "sendSuccess $pendingCallback $r")
        // Read-and-clear means a late listener or timer finds null and posts a no-op, keeping
        // delivery to one response.
        val tmpCaller = pendingCallback
        pendingCallback = null
        CpuMetrics.handler.post({ tmpCaller?.onRecaptchaResponse(r) })
    }

    private fun onInitFailure(e: Exception) {
        Log.e(TAG, e, "init onFailure")
        // Init failures report -1 rather than an elapsed time.
        sendError(SimpleStatus(StatusCode.NGP_GPS_INIT_ERROR), -1)
    }

    private fun onExecuteFailure(startTime: Long, e: Exception) {
        Log.e(TAG, e, "execute onFailure")
        val elapsed = Clock.now() - startTime
        // Reports how long init plus execute took before failing.
        sendError(
            SimpleStatus(StatusCode.NGP_GPS_EXECUTE_ERROR), elapsed.toInt()
        )
    }

    private fun sendError(
        status: Status,
        timeOutPoint: Int
    ) {
        timeoutRunnable?.let {
            CpuMetrics.handler.removeCallbacks(it)
        }
        // No token; the error string is the numeric value of the status code, e.g. a code with
        // value 7 gives "7".
        val r = RecaptchaResponse(
            null, status.getStatusCode().getValue().toString(),
            timeOutPoint, status
        )

        Log.d(TAG, "sendError $pendingCallback $r")
        // Each error, including a timeout, is also logged as an identity error event with the game
        // session id and SDK type.
        Logger.logEvent(
            ErrorOccurred(
                null, ErrorType.identity, null, ErrorDetails(
                    status.getStatusCode().name,
                    status.getStatusCode().getValue().toString(),
                    null,
                    null,
                    null
                ), NetflixPlatformProvider.gamePlaySessionId, NetflixPlatformProvider.gameSdkType, null
            )
        )
        // Same one-shot handoff as the success path; sendError can run from execute, config
        // callbacks, client listeners or the timer.
        val tmpCaller = pendingCallback
        pendingCallback = null
        CpuMetrics.handler.post({ tmpCaller?.onRecaptchaResponse(r) })
    }

    /**
     * Kick off the recaptcha v3 flow
     */
    fun execute() {
        // Environment problems are reported at once with -1 and no network or client call is made.
        val canDoRecaptcha: StatusCode = canDoRecaptcha(activity)
        Log.d(TAG, "canDoRecaptcha result=$canDoRecaptcha")
        if (canDoRecaptcha.isError()) {
            sendError(SimpleStatus(canDoRecaptcha), -1)
            return
        }
        val netflixPlatform: NetflixPlatform? = NetflixPlatformProvider.netflixPlatform
        // A null platform or one not ready falls through to the platform-not-created error below.
        if (netflixPlatform?.isReady() == true) {
            val property = NetflixPlatformProvider.netflixPlatformProperty
            val ua = property?.agentRegistry?.getAgent(UserAgent::class.java)
            if (ua == null) {
                sendError(SimpleStatus(StatusCode.NGP_PLATFORM_NOT_CREATED), -1)
                return
            }
            // Asynchronous; the result continues in onNgpLoginConfig or in sendError with the
            // returned status.
            ua.getNgpLoginConfiguration(object : UserAgent.NgpLoginConfigCallback {
                override fun onLoginConfigSuccess(loginConfig: NgpLoginConfigurationQuery.Data) {
                    onNgpLoginConfig(loginConfig)
                }

                override fun onLoginConfigFail(res: Status) {
                    sendError(res, -1)
                }
            })
            return
        }
        Log.w(TAG, "platform not ready ")
        sendError(SimpleStatus(StatusCode.NGP_PLATFORM_NOT_CREATED), -1)
    }

    /**
     * activity is no longer live
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Log.d(TAG, "close $registration")
        // Only a session from a successful init is closed; nothing is closed if the flow never got
        // that far.
        registration?.let {
            RecaptchaProvider.getClient(
                activity
            ).close(it)
        }
    }

    /**
     * Inner so it can reach onRequestTimeOut; it carries the clamped timeout so the response
     * reports it.
     */
    private inner class TimeoutRunnable(val timeout: Int) : Runnable {
        override fun run() {
            onRequestTimeOut(timeout)
        }
    }

    companion object {
        private const val TAG = "nf_recaptcha"
        /**
         * Compared against the long version code of the Play services package in canDoRecaptcha.
         */
        const val MIN_RECAPTCHA_V3_VERSION = 20200525

        /**
         * Check for GPS compatibility
         */
        fun canDoRecaptcha(activity: Activity): StatusCode {
            // Same guard as in onNgpLoginConfig, checked here before any package lookups.
            if (activity.isFinishing || activity.isDestroyed) {
                return StatusCode.NGP_ACTIVITY_FINISHED
            }
            try {
                // A null PackageManager or a missing package both map to not-installed, as does
                // NameNotFoundException below.
                val packageInfo = activity.packageManager?.getPackageInfo("com.google.android.gms", 0)
                    ?: return StatusCode.NGP_GPS_NOT_INSTALLED
                Log.d(
                    TAG,
                    "GPS packageInfo found=${androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(packageInfo)} needed=$MIN_RECAPTCHA_V3_VERSION"
                )
                // The version check runs before the availability check, so an outdated package is
                // reported as old rather than ineligible.
                if (androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(packageInfo) < MIN_RECAPTCHA_V3_VERSION) {
                    return StatusCode.NGP_GPS_OLD_VERSION
                }
            } catch (e: PackageManager.NameNotFoundException) {
                return StatusCode.NGP_GPS_NOT_INSTALLED
            }
            // Only SUCCESS passes; SERVICE_UPDATING gets its own code and every other result is
            // grouped as ineligible.
            return when (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity)) {
                ConnectionResult.SUCCESS -> StatusCode.OK
                ConnectionResult.SERVICE_UPDATING -> StatusCode.NGP_GPS_UPDATING
                else -> StatusCode.NGP_GPS_INELIGIBLE_OTHER
            }
        }
    }
}
