/*
 * Builds JSON debug payloads from the device, the package and whatever optional state callers have
 * stored in its fields, then logs and flushes each one at once. Both report methods swallow any
 * Exception, so a reporting failure does not reach the caller.
 */
package com.netflix.mediaclient.service

import android.content.Context
import android.os.Build
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.DebugEvent
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.util.InstallTimes
import com.netflix.mediaclient.util.GsonProvider as SystemMetricsCollector
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import org.json.JSONObject

/**
 * Sends SDK init and logout debug events through the CL logger.
 */
object DiagnosticsReporter {

    /**
     * Set from elsewhere; while any of these three fields is null, its key is left out of the init
     * payload.
     */
    @JvmStatic
    var deviceIdStore: NgpStoreApi.NgpDeviceIdStoreBlob? = null
    @JvmStatic
    var deviceModel: String? = null
    @JvmStatic
    var userState: String? = null

    @JvmStatic
    fun reportInit(context: Context, status: Status) {
        try {
            val payload = JSONObject().apply {
                put("type", EventType.SdkInit.value())
                deviceIdStore?.let {
                    // The blob is converted with the shared instance's toJson and nested under its
                    // own key.
                    put("deviceIdStore", SystemMetricsCollector.getInstance().toJson(it))
                }
                put("ngpUserVer", "1.9.1+22.58313aa1")
                deviceModel?.let { put("devmod", it) }
                put("packageName", context.packageName)
                put("fingerPrint", Build.FINGERPRINT)
                put("android_api_level", Build.VERSION.SDK_INT)
                put("firstInstallTime", InstallTimes.firstInstallTime(context))
                put("upgradeTime", InstallTimes.upgradeTime(context))
                put("statusCode", status.statusCode.value)
                userState?.let { put("userState", it) }
            }
            Logger.logEvent(DebugEvent(payload))
            // Flushed after every single event rather than left for a later batch.
            Logger.flush()
        } catch (_: Exception) {
            // Failures while reporting are ignored
        }
    }

    @JvmStatic
    fun reportLogout(reason: String) {
        try {
            val payload = JSONObject().apply {
                // The logout payload carries only the event type and the caller's reason, none of
                // the optional fields.
                put("type", EventType.Logout.value())
                put("reason", reason)
            }
            Logger.logEvent(DebugEvent(payload))
            Logger.flush()
        } catch (_: Exception) {
        }
    }
}
