/*
 * Returns the stored ESN, and on the first read generates one and saves it.
 */
package com.netflix.mediaclient.service.deviceauth

import android.content.Context
import com.netflix.mediaclient.util.PreferenceUtils
import java.util.UUID

/**
 * The device's ESN: made once for this installation (the app's id and a random part) and kept in
 * the SDK's preferences, so it stays the same across starts.
 */
class EsnProvider(private val context: Context) {
    val esn: String
        /**
         * Synchronized so two first reads on this instance cannot each make and save a different
         * id. Clearing the app's preferences produces a new ESN on the next read.
         */
        @Synchronized get() = PreferenceUtils.getString(context, KEY, null)
            ?: "NFANDROID-${context.packageName}-${UUID.randomUUID()}".also {
                PreferenceUtils.putString(context, KEY, it)
            }

    private companion object {
        const val KEY = "nf_device_esn"
    }
}
