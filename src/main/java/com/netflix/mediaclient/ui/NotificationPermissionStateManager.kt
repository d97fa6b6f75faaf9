/*
 * Relays the outcome of a runtime permission request from an activity's result callback to any
 * collector through one process-wide shared flow. An activity registers the launcher at creation,
 * and each grant or denial is pushed into the flow.
 */
package com.netflix.mediaclient.ui

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

object NotificationPermissionStateManager {
    /**
     * With no replay and a one-slot buffer that drops the oldest value, tryEmit never suspends. A
     * result emitted while nobody collects is lost, and a slow collector sees only the newest
     * result.
     */
    private val _permissionResults =
        MutableSharedFlow<Boolean>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private fun emitPermissionResult(result: Boolean) {
        _permissionResults.tryEmit(result)
    }

    /** intended to be used to register launcher for requesting permission at [ComponentActivity.onCreate] time */
    fun ComponentActivity.createPermissionRequestLauncher(): ActivityResultLauncher<String> {
        return registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            emitPermissionResult(granted)
        }
    }

    /** used to listen for permission results */
    fun notificationPermissionFlow(): Flow<Boolean> {
        return _permissionResults
    }
}
