/*
 * Opens game and title destinations: the in-app game detail screen, web deep links, a package's
 * settings URL or launch intent, and its Play Store page. Each launcher builds an Intent and
 * starts it through ContextCompat. Where a method catches ActivityNotFoundException, a missing
 * handler becomes a warning log and a false result instead of a crash. openPackage chains
 * fallbacks: the settings URL first, then the installed app, then openInPlayStore, which itself
 * falls back to the Play Store web URL through openUrl. The object holds no state, so these
 * Context extensions can be called from any Context in any order.
 */
package com.netflix.mediaclient.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import com.netflix.cl.model.TrackingInfo
import com.netflix.mediaclient.LogTag as BaseLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.gdp.GdpActivity

object DeeplinkLaunchUtils : BaseLogger("DeeplinkLaunchUtils") {
    /**
     * @receiver Android Context to process the Intent
     * @param uuid Game UUID
     * @param trackingInfo TrackingInfo for analytics
     */
    @JvmStatic
    fun Context.launchGdp(id: Int, uuid: String?, trackingInfo: TrackingInfo): Boolean {
        // Only a NetflixActivity receiver opens GdpActivity; any other Context does nothing.
        if (this is NetflixActivity) {
            // Each launch passes a new key from NetflixActivitySessionKeyGenerator, generated with
            // the "gdp" argument.
            val key = NetflixActivitySessionKeyGenerator.generate("gdp")
            GdpActivity.startGdpActivity(this, key, id, uuid, trackingInfo)
        }
        // The result is always false, whether or not the screen was started.
        return false
    }

    /**
     * @param packageName Android package name
     * @param uuid Game UUID
     */
    @JvmStatic
    fun playStoreUrl(packageName: String, uuid: String?): String {
        // Values are interpolated as they are, without URL encoding. A null uuid becomes the text
        // "null", so package "a.b" with a null uuid yields
        // ...details?id=a.b&source=game_sdk_android&sharedMetadataUuid=null.
        return "https://play.google.com/store/apps/details?id=$packageName&source=game_sdk_android&sharedMetadataUuid=$uuid"
    }

    /**
     * Try to open URI in browser
     * @receiver Android Context to process the Intent
     * @param url URI string
     */
    private fun Context.openUrl(url: String): Boolean {
        // The URL is not checked here; a string no activity can handle only shows up as
        // ActivityNotFoundException at launch.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            ContextCompat.startActivity(this, intent, null)
        } catch (e: ActivityNotFoundException) {
            Log.warn(logTag, "openUrl: fail to find activity to launch ${e.message}")
            return false
        }
        return true
    }

    /**
     * Try to open PlayStore to view app's detail
     * @receiver Android Context to process the Intent
     * @param packageName Android package name
     * @param uuid Game UUID
     */
    private fun Context.openInPlayStore(packageName: String, uuid: String?) : Boolean {
        // The intent from PlayStoreIntents.forPackage gets the same source and uuid values that
        // playStoreUrl puts in its query string.
        PlayStoreIntents.forPackage(packageName).apply {
            putExtra("source", "game_sdk_android")
            putExtra("sharedMetadataUuid", uuid)
        }.also {
            try {
                ContextCompat.startActivity(this, it, null)
            } catch (e: ActivityNotFoundException) {
                Log.warn(logTag, "openInPlayStore: fail to find PlayStore to launch ${e.message}")
                // If no Play Store app can take the intent, the web page is tried, and openUrl's
                // result becomes this method's result.
                return openUrl(playStoreUrl(packageName, uuid))
            }
            return true
        }
    }

    /**
     * Try to open a Game deeplink
     * @receiver Android Context to process the Intent
     * @param id the Netflix id for this Game
     * @param uuid Game UUID
     */
    fun Context.openGameDeeplink(id: Int, uuid: String?, ueid: String): Boolean {
        val deepLinkUri: Uri = Uri.Builder()
                .scheme("https")
                .authority("www.netflix.com")
                .appendPath("game")
                .appendPath("$id")
                .run { uuid?.let { appendQueryParameter("sharedMetadataUuid", it) } ?: this }
                .appendQueryParameter("ueid", ueid)
                .build()
        val intent = Intent(Intent.ACTION_VIEW, deepLinkUri)

        try {
            ContextCompat.startActivity(this, intent, null)
        } catch (e: ActivityNotFoundException) {
            Log.warn(logTag, "openDpDeeplink: fail to find activity to launch ${e.message}")
            return false
        }
        return true
    }

    /**
     * Try to open the settings URL, else the installed package, else its Play Store page
     * @receiver Android Context to process the Intent
     * @param packageName Android package name
     * @param uuid Game UUID
     * @param settingUrl settings in URI format
     */
    fun Context.openPackage(packageName: String, uuid: String?, settingUrl: String?) {
        // Append source and uuid to URI
        val url = settingUrl?.let {
            // sharedMetadataUuid is added only for a non-null uuid, while source is always added;
            // the settings URL's existing parameters are kept.
            Uri.parse(it).buildUpon()
                .run { uuid?.let { appendQueryParameter("sharedMetadataUuid", it) } ?: this }
                .appendQueryParameter("source", "game_sdk_android")
                .build()
                .toString()
        }
        // A null settingUrl, or one no activity handles, falls through to launching the installed
        // package.
        if (url != null && openUrl(url)) return

        // getLaunchIntentForPackage gives null when the package isn't installed or has no launcher
        // entry, which leads to the Play Store step.
        val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
        if (launchIntent != null) {
            ContextCompat.startActivity(this, launchIntent, null)
            return
        }
        // The Play Store result is dropped, because openPackage returns nothing.
        openInPlayStore(packageName, uuid)
    }

    /**
     * Try to open a Title deeplink
     * @receiver Android Context to process the Intent
     * @param id the Netflix id for this Title
     * @param uuid Game UUID, Optional
     */
    fun Context.openTitleDeeplink(id: Int, uuid: String?, ueid: String): Boolean {
        val deepLinkUri: Uri = Uri.Builder()
            .scheme("https")
            .authority("www.netflix.com")
            .appendPath("title")
            .appendPath("$id")
            .run { uuid?.let { appendQueryParameter("sharedMetadataUuid", it) } ?: this }
            .appendQueryParameter("ueid", ueid)
            .build()
        val intent = Intent(Intent.ACTION_VIEW, deepLinkUri)

        try {
            ContextCompat.startActivity(this, intent, null)
        } catch (e: ActivityNotFoundException) {
            Log.warn(logTag, "openDpDeeplink: fail to find activity to launch ${e.message}")
            return false
        }
        return true
    }

}
