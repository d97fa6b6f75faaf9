/*
 * Writes the discovery menu's CL events straight to the CL Logger. The first pageImpression opens
 * a navigation-level session, and its id is kept so launch events can name it as their parent.
 * Impressions become Presented events and clicks become Selected events, with the views fixed per
 * method.
 */
package com.netflix.games.discovery.cl

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.session.NavigationLevel
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import org.json.JSONObject

/**
 * The discovery CL events on the CL logger: the page's navigation-level session (opened at the
 * first impression, the parent of launches), Presented for entities, Selected for clicks and
 * launches. Chosen here: which view and command each event names.
 */
class DiscoveryClImpl : DiscoveryCl {
    /**
     * Set by the first pageImpression and never cleared here, so later impressions reuse that
     * session.
     */
    private var pageSessionId: Long? = null

    override fun pageImpression() {
        // Keeps a repeated page impression from opening a second session.
        if (pageSessionId == null) {
            pageSessionId = Logger.INSTANCE.startSession(NavigationLevel(AppView.netflixGameMenu, null))
        }
    }

    override fun entityImpression(trackingInfo: TrackingInfo) {
        Logger.INSTANCE.logEvent(Presented(AppView.boxArt, false, trackingInfo))
    }

    override fun redirectClicked(trackingInfo: TrackingInfo) {
        Logger.INSTANCE.logEvent(Selected(AppView.boxArt, AppView.netflixGameMenu, CommandValue.SelectCommand, trackingInfo))
    }

    override fun pageRedirectClicked(trackingInfo: TrackingInfo) {
        // Differs from redirectClicked only in naming gameDetails instead of boxArt as the
        // selected view.
        Logger.INSTANCE.logEvent(Selected(AppView.gameDetails, AppView.netflixGameMenu, CommandValue.SelectCommand, trackingInfo))
    }

    override fun targetLaunched(trackingInfo: TrackingInfo, parentSessionId: Long?) {
        // Copies the info's JSON so the original is left untouched, then adds parentSessionId, as
        // JSON null when absent so the key stays; e.g. a session id of 42 adds "parentSessionId":
        // 42.
        val launch = TrackingInfo { JSONObject(trackingInfo.toJSONObject().toString()).put("parentSessionId", parentSessionId ?: JSONObject.NULL) }
        Logger.INSTANCE.logEvent(Selected(AppView.boxArt, AppView.netflixGameMenu, CommandValue.SelectCommand, launch))
    }

    /**
     * Null until pageImpression has run once.
     */
    override fun getParentSessionId(): Long? = pageSessionId

    override fun logError(message: String) {
        // Goes only to the Android log under the "DiscoveryCl" tag, not to CL.
        Log.e(logTag, message)
    }

    companion object : LogTag("DiscoveryCl")
}
