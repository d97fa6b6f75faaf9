/*
 * Builds one JSON payload per stopped activity: fixed fields for the screen and platform
 * readiness, then each subscriber's measures in list order. The companion's factories build the
 * standard groups from runtime and system-service readings; the caller decides which of them are
 * passed in.
 */
package com.netflix.nfgsdk.internal.qoe.impl.metrics

import android.content.Context
import android.hardware.display.DisplayManager
import android.os.BatteryManager
import android.os.Debug
import android.os.PowerManager
import android.os.Process
import android.view.Display
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.DebugEvent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.nfgsdk.internal.qoe.api.QoeLifecycle
import org.json.JSONObject

/**
 * The QoE metrics of the SDK's screens: when an SDK activity stops, each [Subscriber] sampled in
 * (resources, performance, rendering, device) measures the app and the device, and the measures
 * are logged with the screen as a CL debug event (`qoe` `metrics`) when [logToCl] is on, and to
 * the Android log.
 */
class QoeMetricsReporter(
    private val context: Context,
    private val platform: NetflixPlatform,
    private val logToCl: Boolean,
    private val subscribers: List<Subscriber>,
) : QoeLifecycle.Listener {

    /** One group of measures, by name. */
    fun interface Subscriber {
        /**
         * Receives the reporter's own context, not the activity; each returned name becomes a
         * top-level payload field.
         */
        fun sample(context: Context): Map<String, Number>
    }

    override fun onActivityStopped(activity: NetflixActivity) {
        val payload = JSONObject().put("qoe", "metrics").put("view", activity.uiScreen.name)
            .put("platformReady", platform.isReady())
        // put replaces an existing key, so a later subscriber that reuses a name overwrites an
        // earlier value or a fixed field.
        subscribers.forEach { subscriber -> subscriber.sample(context).forEach { (name, value) -> payload.put(name, value) } }
        Log.d(TAG, "%s", payload)
        // The Android log always gets the payload; CL gets it only when logToCl is set.
        if (logToCl) Logger.logEvent(DebugEvent(payload))
    }

    companion object {
        private const val TAG = "nf_qoe_metrics"

        /** The app's memory: the Java heap and the native heap in use, in kilobytes. */
        fun resourceSubscriber() = Subscriber {
            val runtime = Runtime.getRuntime()
            // Heap in use is total minus free. For example, 64 MB total with 16 MB free gives
            // 49152 KB, and integer division drops any remainder.
            mapOf(
                "heapUsedKb" to (runtime.totalMemory() - runtime.freeMemory()) / 1024,
                "nativeHeapKb" to Debug.getNativeHeapAllocatedSize() / 1024,
            )
        }

        /** The CPU time the process has used, in milliseconds. */
        fun performanceSubscriber() = Subscriber { mapOf("cpuTimeMs" to Process.getElapsedCpuTime()) }

        /** The refresh rate the screen renders at. */
        fun renderingSubscriber() = Subscriber { context ->
            val display = (context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager).getDisplay(Display.DEFAULT_DISPLAY)
            // When there is no default display, 0 is reported instead of failing.
            mapOf("refreshRate" to (display?.refreshRate ?: 0f))
        }

        /** The device: its battery charge (percent) and its thermal status. */
        fun deviceSubscribers(): List<Subscriber> = listOf(
            Subscriber { context ->
                val battery = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
                // The capacity property is the charge as a whole percent, for example 57.
                mapOf("batteryPercent" to battery.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY))
            },
            Subscriber { context ->
                val power = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                // The status is one of PowerManager's THERMAL_STATUS constants as an int, with 0
                // meaning none.
                mapOf("thermalStatus" to power.currentThermalStatus)
            },
        )
    }
}
