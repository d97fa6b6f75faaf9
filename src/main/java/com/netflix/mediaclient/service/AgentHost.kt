/*
 * Adds lookup by name to the lookup by class. getAgentByName and getAgent both forward to
 * findAgent, and getNgpStoreApi and getSharedContext both return the same store. Implementers
 * supply the lifecycle sources, the store, the handler thread, findAgent and the typed ready
 * listeners.
 */
package com.netflix.mediaclient.service

import android.os.HandlerThread
import com.netflix.mediaclient.android.app.ActivityLifecycleProvider
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.lifecycle.ActivityLifecycleSource

/** The registry of the platform's agents and what they share. */
interface AgentHost : AgentValidator {
    val activityLifecycle: ActivityLifecycleProvider
    val lifecycleCallbacks: ActivityLifecycleSource
    val store: NgpStoreApi
    val handler: HandlerThread

    fun findAgent(name: String): Agent?

    fun getAgentByName(name: String): Agent? = findAgent(name)

    fun getAgent(name: String): Agent? = findAgent(name)

    fun getNgpStoreApi(): NgpStoreApi = store

    /** The store shared between the games on the device. */
    fun getSharedContext(): NgpStoreApi = store

    fun <T : Agent> addReadyListener(type: Class<T>, listener: AgentReadyListener<in T>)
}
