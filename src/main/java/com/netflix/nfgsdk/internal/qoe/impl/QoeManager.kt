/*
 * Builds the QoE features for one session, switching each on by comparing its sampling percentage
 * from QoeSettings with a single random threshold drawn at construction. It owns an
 * ActivityLifecycleTracker. When navigation is enabled, a navigation tracker is registered as its
 * listener and reports UI visibility back into it; otherwise UiVisibilityManager drives visibility
 * instead. The enabled metrics subscribers are gathered into one QoeMetricsReporter, which also
 * listens on the tracker.
 */
package com.netflix.nfgsdk.internal.qoe.impl

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.ui.UiVisibilityManager
import com.netflix.nfgsdk.internal.qoe.api.QoeLifecycle
import com.netflix.nfgsdk.internal.qoe.api.QoeProvider
import com.netflix.nfgsdk.internal.qoe.api.QoeSettings
import com.netflix.nfgsdk.internal.qoe.api.collector.DataCollector
import com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationTracker
import com.netflix.nfgsdk.internal.qoe.impl.collector.DefaultDataCollector
import com.netflix.nfgsdk.internal.qoe.impl.metrics.QoeMetricsReporter
import com.netflix.nfgsdk.internal.qoe.impl.navigation.DefaultNavigationTracker
import com.netflix.nfgsdk.internal.qoe.impl.navigation.NavigationSession
import kotlin.random.Random

class QoeManager(
    context: Context,
    netflixPlatform: NetflixPlatform,
    qoeSettings: QoeSettings
) : QoeProvider {

    companion object : LogTag("QoeClManager")

    /**
     * nextInt(100) gives 0 to 99, so the threshold is 1 to 100. A percentage of 0 never enables a
     * feature and 100 always does. With a threshold of 37, a 50 percent setting is on and a 20
     * percent one is off.
     */
    private val samplingThreshold = Random.nextInt(100) + 1
    private val lifecycle: QoeLifecycle = ActivityLifecycleTracker(context)

    override var navigation: NavigationTracker? = null
        private set
    override var dataCollector: DataCollector? = null
        private set

    init {
        // Exactly one source feeds visibility into lifecycle: the navigation tracker's callbacks
        // here, or the UiVisibilityManager listener in the else branch.
        if (qoeSettings.navigationSamplingPercentage().shouldEnable()) {
            DefaultNavigationTracker(
                NavigationSession(),
                onUiVisible = {
                    lifecycle.onUiVisible()
                },
                onUiHidden = {
                    lifecycle.onUiHidden()
                }
            ).also {
                // The tracker is added before the metrics reporter, so it receives each lifecycle
                // event first.
                lifecycle.addListener(it)
                navigation = it
            }
        } else {
            UiVisibilityManager.registerUiVisibilityChangeListener(object :
                UiVisibilityManager.UiVisibilityListener {
                override fun onNetflixUiVisibilityChange(uiVisible: Boolean) {
                    if (uiVisible) {
                        lifecycle.onUiVisible()
                    } else {
                        lifecycle.onUiHidden()
                    }
                }
            })
        }

        if (qoeSettings.dataCollectorSamplingPercentage().shouldEnable()) {
            dataCollector = DefaultDataCollector()
        }

        // All these checks share one threshold, so any feature enabled here has a percentage at
        // least as high as every disabled one.
        val subscribers = buildList {
            if (qoeSettings.resourceSamplingPercentage().shouldEnable())
                add(QoeMetricsReporter.resourceSubscriber())

            if (qoeSettings.performanceSamplingPercentage().shouldEnable())
                add(QoeMetricsReporter.performanceSubscriber())

            if (qoeSettings.renderingSamplingPercentage().shouldEnable())
                add(QoeMetricsReporter.renderingSubscriber())

            if (qoeSettings.deviceSamplingPercentage().shouldEnable())
                addAll(QoeMetricsReporter.deviceSubscribers())
        }

        // With no subscribers no reporter is created, and lifecycle events then go only to the
        // navigation tracker, if there is one.
        if (subscribers.isNotEmpty()) {
            lifecycle.addListener(
                QoeMetricsReporter(context, netflixPlatform, true, subscribers)
            )
        }
    }

    // A feature is on when its sampling percentage reaches this session's random threshold.
    private fun Int.shouldEnable(): Boolean {
        val enable = samplingThreshold <= this

        Log.debug(
            logTag,
            "threshold($samplingThreshold) <= samplingPercentage($this) || BuildConfig.ENABLE_QOE_CL(false = $enable)"
        )

        return enable
    }
}
