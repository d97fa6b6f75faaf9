package com.netflix.nfgsdk.internal

import android.content.Intent
import com.netflix.mediaclient.Log

/**
 * Reads the intent that started the game's activity before the SDK's screens open. No SDK code
 * reads anything from it yet, so it is only logged.
 */
object IntentHandler {
    fun handleIntent(intent: Intent?) {
        Log.d("nf_IntentHandler", "launch intent: action=${intent?.action} data=${intent?.data}")
    }
}
