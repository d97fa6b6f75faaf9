package com.netflix.mediaclient.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.netflix.cl.model.TrackingInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.gdp.GdpActivity

/**
 * Opens what a discovery card leads to: a game's detail page inside the SDK, its store page, or
 * the Netflix app (at the game, or at a deep link). Written from the discovery menu's calls; the
 * page's session id travels with the detail page's tracking info, as its parent.
 */
object NflxHandler : LogTag("NflxHandler") {
    @JvmStatic
    fun openGamePage(context: Context, gameId: Int, parentSessionId: Long?, trackingInfo: TrackingInfo) {
        if (context is NetflixActivity) {
            val key = NetflixActivity.getNetflixActivitySessionKey(context.intent).orEmpty()
            GdpActivity.startGdpActivity(context, key, gameId, parentSessionId?.toString(), trackingInfo)
        } else {
            Log.e(logTag, "A game page opens only from an SDK screen")
        }
    }

    @JvmStatic
    fun openAppStore(context: Context, packageName: String, parentSessionId: Long?, trackingJson: String?) {
        AppLaunchUtils.storeIntent(context, packageName)?.let { start(context, it) }
            ?: Log.e(logTag, "No store for $packageName")
    }

    @JvmStatic
    fun openInNetflixApp(context: Context, gameId: Int, parentSessionId: Long?, trackId: Int?) {
        start(context, AppLaunchUtils.netflixAppIntent(gameId))
    }

    @JvmStatic
    fun openDeepLink(context: Context, target: String, parentSessionId: Long?, trackingInfo: TrackingInfo?) {
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(target)))
    }

    private fun start(context: Context, intent: Intent) {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.e(logTag, "Nothing opens $intent")
        }
    }
}
