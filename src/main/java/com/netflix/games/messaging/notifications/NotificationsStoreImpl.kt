package com.netflix.games.messaging.notifications

import android.content.Context

import com.netflix.games.tracing.Tracer
import com.netflix.games.tracing.Tracing
import com.netflix.games.messaging.core.PushTokenStore

/**
 * IMPLEMENTATION NOTES: For android, this is just a dumb store for the push notification
 * token.
 *  @property tracer The [Tracer] to use
 */
internal class NotificationsStoreImpl private constructor(
        context: Context,
        override val tracer: Tracer,
        override val tag: String = "NotificationsStoreImpl"
) : Tracing, PushTokenStore {

    // ---===---  Internals  ---===--- //

    private val preferences = context.getSharedPreferences("nfxpref",
            Context.MODE_PRIVATE)

    // ---===---  PushTokenStore Implementation  ---===--- //

    override fun readToken(): String? {
        trace("readNotificationToken()")
        // Null until a token has been written.
        return preferences.getString("nf_push_token", null)
    }

    override fun writeToken(notificationToken: String) {
        trace("writeNotificationToken(notificationToken=$notificationToken)")
        // apply() saves to disk in the background, but later reads in this process already see the
        // new token.
        preferences.edit().putString("nf_push_token", notificationToken).apply()
    }

    companion object {
        fun create(context: Context): NotificationsStoreImpl = NotificationsStoreImpl(context, com.netflix.games.NoOpLogger())
    }
}
