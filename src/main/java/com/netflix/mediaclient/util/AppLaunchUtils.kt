package com.netflix.mediaclient.util

import android.content.Context
import android.content.Intent
import android.net.Uri

object AppLaunchUtils {
    private const val NETFLIX_APP_PACKAGE = "com.netflix.mediaclient"

    /** The store page of [packageName], or null when no store app can open it. */
    @JvmStatic
    fun storeIntent(context: Context, packageName: String): Intent? =
        PlayStoreIntents.forPackage(packageName).takeIf { it.resolveActivity(context.packageManager) != null }

    @JvmStatic
    fun isNetflixAppInstalled(context: Context): Boolean =
        context.packageManager.getLaunchIntentForPackage(NETFLIX_APP_PACKAGE) != null

    /** Opens the Netflix app at its start screen. */
    @JvmStatic
    fun netflixAppIntent(): Intent =
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(NETFLIX_APP_PACKAGE)

    /** Opens the Netflix app at the page of the game [gameId]: the game link that [DeeplinkLaunchUtils] builds. */
    @JvmStatic
    fun netflixAppIntent(gameId: Int): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("https://www.netflix.com/game/$gameId"))
            .setPackage(NETFLIX_APP_PACKAGE)
}
