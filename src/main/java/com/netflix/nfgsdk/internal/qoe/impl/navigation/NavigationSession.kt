/*
 * Keeps a map and a set keyed by the activity's hashCode rather than the activity itself, so no
 * activity reference is retained. Every method is synchronized on the instance, so each change is
 * atomic.
 */
package com.netflix.nfgsdk.internal.qoe.impl.navigation

import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity

/**
 * The navigation levels open in the SDK's activities (their CL session ids, by activity and
 * screen), and the SDK activities started.
 */
class NavigationSession {
    private val levels = mutableMapOf<Pair<Int, AppView>, Long>()
    private val started = mutableSetOf<Int>()

    @Synchronized
    fun open(activity: NetflixActivity, view: AppView, sessionId: Long) {
        // Opening the same screen again in the same activity replaces the earlier id.
        levels[activity.hashCode() to view] = sessionId
    }

    /** The level of [view] in [activity], which is no longer open; null when none was. */
    @Synchronized
    fun close(activity: NetflixActivity, view: AppView): Long? = levels.remove(activity.hashCode() to view)

    /** The levels still open in [activity], which are no longer open. */
    @Synchronized
    fun closeAll(activity: NetflixActivity): List<Long> {
        val keys = levels.keys.filter { it.first == activity.hashCode() }
        // Keys are gathered into a list first, since removing entries while iterating the key set
        // itself would throw.
        return keys.mapNotNull { levels.remove(it) }
    }

    /** Notes [activity] started; true when it is the first started SDK activity. */
    @Synchronized
    fun started(activity: NetflixActivity): Boolean {
        val first = started.isEmpty()
        // For example, with none started, the first start gives true; a second activity, or the
        // same one started again, gives false.
        return started.add(activity.hashCode()) && first
    }

    /** Notes [activity] stopped; true when no SDK activity is started any more. */
    @Synchronized
    fun stopped(activity: NetflixActivity): Boolean = started.remove(activity.hashCode()) && started.isEmpty()
}
