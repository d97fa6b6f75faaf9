/*
 * Declares the hub that relays NetflixActivity lifecycle events and UI visibility changes to
 * registered listeners. It also declares the listener contract, whose methods all default to doing
 * nothing, so a listener overrides only the events it uses.
 */
package com.netflix.nfgsdk.internal.qoe.api

import android.os.Bundle
import com.netflix.mediaclient.ui.NetflixActivity
import org.json.JSONException

interface QoeLifecycle {

    fun onUiVisible()
    fun onUiHidden()
    fun addListener(listener: Listener)

    interface Listener {
        fun onActivityCreated(activity: NetflixActivity, savedInstanceState: Bundle?) { }

        // @Throws declares JSONException for Java callers; the default body throws nothing.
        @Throws(JSONException::class)
        fun onActivityStarted(activity: NetflixActivity) { }

        fun onActivityResumed(activity: NetflixActivity) { }

        fun onActivitySaveInstanceState(
            activity: NetflixActivity,
            outState: Bundle
        ) { }

        fun onActivityPaused(activity: NetflixActivity) { }

        fun onActivityStopped(activity: NetflixActivity) { }

        fun onActivityDestroyed(activity: NetflixActivity) { }

        fun onUiVisible()  { }

        fun onUiHidden()  { }
    }
}
