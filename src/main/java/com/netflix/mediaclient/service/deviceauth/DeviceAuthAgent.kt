/*
 * An agent with no dependencies that completes its start immediately. It is ready as soon as the
 * registry initializes it, and its ESN provider is built only on first use.
 */
package com.netflix.mediaclient.service.deviceauth

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * The device authentication agent, as a pass-through like the MSL agent: the device needs no
 * authorization of its own before a user signs in, so it counts as authorized once the agent is
 * initialized.
 */
class DeviceAuthAgent(platformContext: PlatformClientContext, clLogger: ClLogger) :
    BaseAgent(platformContext, emptyList(), clLogger) {
    override val agentName: String = NAME

    override fun initialize() {
        onInitComplete(CommonStatus.OK)
    }

    /**
     * Follows isReady alone, so it reads false until initialize has run and true afterwards.
     */
    fun isDeviceAuthorized(): Boolean = isReady

    /** The device's identity (its ESN) that sign-in pages are given. */
    val esnProvider: EsnProvider by lazy { EsnProvider(getContext()) }

    companion object {
        const val NAME = "DeviceAuthAgent"
    }
}
