/*
 * Logs the player gate to CL as a navigation-level session that opens when the gate is shown and
 * closes when it goes away, and writes one log line for each submitted birth year.
 * PlayerGateClImpl keeps the id returned by Logger.startSession between the two calls, so
 * startNavigationLevel must come before endNavigationLevel, and ending clears the id. When a gate
 * location is given, toTrackingInfo turns it into JSON tracking data that is attached to the
 * session.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.fragment.app.FragmentActivity
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.session.NavigationLevel
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import org.json.JSONObject

/** Client logging of the player gate: its navigation level and each submitted birth year. */
interface PlayerGateCl {
    fun startNavigationLevel(activity: FragmentActivity, appView: AppView?, location: PlayerGateLocation?)

    fun endNavigationLevel(
        activity: FragmentActivity,
        appView: AppView?,
        reason: RenderCompletionReason,
        dismissed: Boolean
    )

    fun logSubmitBirthdate(success: Boolean, location: PlayerGateLocation?, failedAttempts: Int)
}

class PlayerGateClImpl : PlayerGateCl {
    /**
     * Id of the open navigation-level session. It is null before start and after end.
     */
    private var navigationLevelId: Long? = null

    override fun startNavigationLevel(activity: FragmentActivity, appView: AppView?, location: PlayerGateLocation?) {
        // Without a location the session carries no tracking info.
        val trackingInfo = location?.let { toTrackingInfo(it) }
        navigationLevelId = Logger.startSession(
            NavigationLevel(appView ?: AppView.parentalControlsModal, trackingInfo)
        )
    }

    override fun endNavigationLevel(
        activity: FragmentActivity,
        appView: AppView?,
        reason: RenderCompletionReason,
        dismissed: Boolean
    ) {
        // A dismissed gate cancels the session instead of ending it, and either call gets the
        // stored id as it stands.
        if (dismissed) Logger.cancelSession(navigationLevelId) else Logger.endSession(navigationLevelId)
        // After this, a second end call passes null instead of the id of the session just closed.
        navigationLevelId = null
    }

    override fun logSubmitBirthdate(success: Boolean, location: PlayerGateLocation?, failedAttempts: Int) {
        Log.info("nf_player_gate", "birth year submitted: success=$success location=$location failedAttempts=$failedAttempts")
    }
}

/** The gate's location as CL tracking data. */
fun toTrackingInfo(location: PlayerGateLocation): TrackingInfo =
    TrackingInfo { JSONObject().put("parentalGateLocation", location.parentalGateLocation.name) }
