/*
 * Aliases the Compose environment under screen-metric names. fromActivity builds a
 * ComposeEnvironment from the activity, and ProvideScreenMetrics passes it and the content
 * straight to ProvideComposeEnvironment.
 */
package com.netflix.screen

import android.app.Activity
import androidx.compose.runtime.Composable
import com.netflix.environment.ComposeEnvironment
import com.netflix.environment.ProvideComposeEnvironment

/**
 * What a fragment's Compose screens read from their host activity, under the names
 * DiscoveryMenuFragment calls: the SDK's ComposeEnvironment.
 */
object ScreenMetrics {
    fun fromActivity(activity: Activity): ComposeEnvironment = ComposeEnvironment.create(activity)
}

@Composable
fun ProvideScreenMetrics(metrics: ComposeEnvironment, content: @Composable () -> Unit) =
    ProvideComposeEnvironment(metrics, content)
