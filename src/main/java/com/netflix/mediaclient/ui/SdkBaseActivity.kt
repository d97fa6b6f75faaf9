/*
 * Base activity for SDK screens that ties each instance to app-wide concerns. It registers with a
 * shared activity counter through a view model, watches internet connectivity, and finishes on
 * logout or on a package-local finish broadcast. It can also send users to a store or end the
 * process. Everything registered in onCreate is undone in onDestroy, so subclasses must call super
 * for both. Connectivity flips are debounced on the main-thread handler and delivered through
 * onNetworkChange.
 */
package com.netflix.mediaclient.ui

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.util.ActivityUtils
import com.netflix.mediaclient.util.AppKiller
import com.netflix.mediaclient.util.AppLaunchUtils
import com.netflix.mediaclient.util.MainThread as MainThreadHandler
import com.netflix.mediaclient.util.SystemBarColors

abstract class SdkBaseActivity: NetflixActivity() {
    /**
     * Obtained through ViewModelProvider, so the counter moves once per activity lifetime rather
     * than once per configuration change.
     */
    internal lateinit var visibilityCounterViewModel: VisibilityCounterViewModel
    private lateinit var networkCallback: ConnectivityManager.NetworkCallback

    /**
     * Any logout, whatever its reason, finishes this activity.
     */
    private val userStatusListener = object : UserStatusListener {
        override fun onLogout(reason: UserAgent.LogoutReason) {
            finish()
        }
    }
    /**
     * Resolved on first use and cached even when null, so onDestroy removes the listener from the
     * same agent onCreate added it to.
     */
    private val userAgent: UserAgent? by lazy {
        resolveUserAgent()
    }
    /**
     * Kept as one instance so removeCallbacks can cancel a pending post of it.
     */
    private val networkChangeRunnable = Runnable {
        checkNetworkChange(this)
    }
    private val finishReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            finish()
        }
    }

    /** Ends the whole SDK flow: every SDK activity that is open finishes. */
    fun sendFinishNetflixActivitiesBroadcast() {
        // setPackage keeps delivery inside this app, matching the not-exported receiver registered
        // in onCreate.
        sendBroadcast(Intent(ACTION_FINISH_NETFLIX_ACTIVITIES).setPackage(packageName))
    }

    // Coalesces bursts of network callbacks into a single delayed notification
    private fun handleNetworkChanged() {
        val handler = MainThreadHandler.handler
        // Cancelling before reposting restarts the 1000 ms window. For example, a loss at t=0 and
        // a return at t=300 yield one onNetworkChange near t=1300.
        handler.removeCallbacks(networkChangeRunnable)
        handler.postDelayed(networkChangeRunnable, 1000L)
    }

    /**
     * When no store intent can be built, the app is killed with reason. When an intent exists but
     * no activity handles it, the failure is only logged.
     */
    fun goPlayStore(packageName: String, reason: String) {
        val intent = AppLaunchUtils.storeIntent(
            this,
            packageName
        )
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                startActivity(intent)
            } catch (e2: ActivityNotFoundException) {
                Log.i(TAG, "Failed to start store Activity! \$error ")
            }
        } else {
            Log.i(
                TAG,
                "PlayStore not available, don't allow expired app."
            )
            killApp(reason)
        }
    }

    protected fun goPlayStoreAndCheckAuth(reason: String) {
        goPlayStore(packageName, reason)
    }

    /**
     * Launches the Netflix app when installed, otherwise its store listing.
     */
    protected fun openFindMoreNetflixGames(reason: String) {
        if (AppLaunchUtils.isNetflixAppInstalled(this)) {
            startActivity(AppLaunchUtils.netflixAppIntent())
        } else {
            goPlayStore("com.netflix.mediaclient", reason)
        }
    }

    /**
     * Finishes first, then ends the process 200 ms later on the main handler, so the finish gets a
     * chance to run.
     */
    fun killApp(reason: String) {
        Log.i(TAG, "killApp: $reason")
        finish()
        MainThreadHandler.handler.postDelayed(
            {
                killAppNow(this@SdkBaseActivity)
            },
            200L
        )
    }

    private fun killAppNow(context: SdkBaseActivity) {
        Log.i(
            TAG,
            "killing App now."
        )
        AppKiller.killApp(context.application)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything reads the lateinit field, which throws if read earlier.
        visibilityCounterViewModel = ViewModelProvider(this)[VisibilityCounterViewModel::class.java]

        val cm =
            getSystemService(ConnectivityManager::class.java) as ConnectivityManager

        // Seeds isConnected, so the initial onAvailable for an already-up network is not treated
        // as a change.
        val hasConnection = cm.activeNetwork != null
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            private var isConnected = hasConnection

            override fun onAvailable(network: Network) {
                // Only transitions are reported: onAvailable while already connected, or onLost
                // while already disconnected, is ignored.
                if (!isConnected) {
                    isConnected = true
                    handleNetworkChanged()
                }
            }

            override fun onLost(network: Network) {
                if (isConnected) {
                    isConnected = false
                    handleNetworkChanged()
                }
            }
        }
        // Matches networks with internet capability on Wi-Fi or cellular transport; other
        // transports produce no callbacks.
        val request =
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build()

        cm.registerNetworkCallback(request, networkCallback)

        enableEdgeToEdge(
            SystemBarStyle.dark(Color.TRANSPARENT),
            SystemBarStyle.dark(SystemBarColors.navigationBarScrim())
        )
        userAgent?.addListener(userStatusListener)
        // RECEIVER_NOT_EXPORTED stops other apps from delivering the finish action.
        ContextCompat.registerReceiver(
            this, finishReceiver, IntentFilter(ACTION_FINISH_NETFLIX_ACTIVITIES), ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * networkCallback is lateinit, so this assumes onCreate got past its assignment.
     */
    override fun onDestroy() {
        (getSystemService(ConnectivityManager::class.java) as ConnectivityManager)
            .unregisterNetworkCallback(networkCallback)
        userAgent?.removeListener(userStatusListener)
        unregisterReceiver(finishReceiver)
        super.onDestroy()
    }

    /**
     * Called about a second after connectivity flips, on the main thread; the default does
     * nothing.
     */
    open fun onNetworkChange() {}

    private fun resolveUserAgent(): UserAgent? {
        return NetflixPlatformProvider.netflixPlatformProperty?.agentRegistry
            ?.getAgent(UserAgent::class.java)
    }

    companion object {
        const val TAG = "SdkBaseActivity"
        private const val ACTION_FINISH_NETFLIX_ACTIVITIES = "com.netflix.mediaclient.ui.FINISH_NETFLIX_ACTIVITIES"

        private fun checkNetworkChange(context: SdkBaseActivity) {
            // Skips delivery when the debounced runnable fires after the activity began finishing.
            if (!ActivityUtils.isFinishingOrDestroyed(context)) {
                context.onNetworkChange()
            }
        }
    }
}
