/*
 * Declares the contract for logging navigation sessions. A navigation level is started for a view
 * and returns an id, which the later cancel and stop calls take. A navigate action is started and
 * stopped without an id. LogTag holds the single tag this logging writes under.
 */
package com.netflix.nfgsdk.internal.qoe.logging.navigation

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.session.Session

/** Logs the CL sessions of navigation: navigation levels (a screen's time to render) and navigate actions. */
interface NavigationLogger {
    /** Starts a navigation level of [appView]; its session id, or -1 when none started. */
    fun startNavigationLevelSession(appView: AppView?, trackingInfo: TrackingInfo?): Long

    fun startNavigateAction(button: AppView?, command: CommandValue?, trackingInfo: TrackingInfo?)

    fun getExclusiveSession(name: String?): Session?

    fun cancelNavigationLevelSession(sessionId: Long?)

    fun stopNavigateAction()

    fun stopNavigationLevelSession(sessionId: Long?)
}

/** The log tags of the QoE navigation logging. */
enum class LogTag(private val tag: String) {
    NAVIGATION("nf_qoe_navigation");

    fun getLogTag(): String = tag
}
