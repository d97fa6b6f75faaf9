/*
 * Logs the launch intent's action and data, plus any notification_data extra, and changes nothing.
 */
package com.netflix.nfgsdk.internal

import android.content.Intent
import com.netflix.mediaclient.Log

/**
 * Reads the intent that started the game's activity before the SDK's screens open. The data of a
 * notification tap that launched the game (NotificationClickActivity's "notification_data") reached
 * the notifications API with the tap, as its acknowledgement, so here it is only logged: handing it
 * on again would count the tap twice.
 */
object IntentHandler {
    fun handleIntent(intent: Intent?) {
        // A null intent still logs this line, with null action and data, and skips the extra.
        Log.d("nf_IntentHandler", "launch intent: action=${intent?.action} data=${intent?.data}")
        intent?.getStringExtra("notification_data")?.let { Log.i("nf_IntentHandler", "launched by a notification tap: $it") }
    }
}
