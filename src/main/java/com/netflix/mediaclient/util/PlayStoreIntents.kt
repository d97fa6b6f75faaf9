/*
 * setPackage pins the intent to the Play Store app, so starting it where that app is missing
 * throws ActivityNotFoundException.
 */
package com.netflix.mediaclient.util

import android.content.Intent
import android.net.Uri

/** Intents that open an app's page in the Play Store app. */
object PlayStoreIntents {
    @JvmStatic
    fun forPackage(packageName: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            .setPackage("com.android.vending")
}
