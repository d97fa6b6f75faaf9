/*
 * Holds one process-wide QoE provider, which is built on the main thread from the SDK's QoE
 * settings and then read through getCurrent.
 */
package com.netflix.nfgsdk.internal.qoe.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.nfgsdk.internal.qoe.api.collector.DataCollector
import com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationTracker
import com.netflix.nfgsdk.internal.qoe.impl.QoeManager

interface QoeProvider {

    val dataCollector: DataCollector?
    val navigation: NavigationTracker?

    companion object Holder {
        private var instance: QoeProvider? = null

        fun initialize(context: Context, netflixPlatform: NetflixPlatform) {
            // Nothing is created when an instance already exists, when no SdkConfigAgent is
            // registered, or when that agent returns no QoE settings.
            if (instance == null) {
                netflixPlatform.agentRegistry().getAgent(SdkConfigAgent::class.java)?.let { agent ->
                    agent.qoeSettings()?.let {
                        // The manager is created on the main thread
                        Handler(Looper.getMainLooper()).post { create(context, netflixPlatform, it)}
                    }
                }
            }
        }

        // Returns null until the posted create has run, so a caller reading right after initialize
        // may see no provider.
        fun getCurrent(): QoeProvider? = instance

        private fun create(
            context: Context,
            netflixPlatform: NetflixPlatform,
            options: QoeSettings
        ) {
            instance = QoeManager(context, netflixPlatform, options)
        }
    }
}
