/*
 * Lets screens use the UiEnvironment name for ActivityHost. ProvideUiEnvironment does nothing
 * beyond ProvideActivityHost.
 */
package com.netflix.environment

import androidx.compose.runtime.Composable
import com.netflix.compose.ActivityHost
import com.netflix.compose.ProvideActivityHost

/** The friends screens' name for the activity host of an SDK Compose screen. */
typealias UiEnvironment = ActivityHost

@Composable
fun ProvideUiEnvironment(environment: UiEnvironment, content: @Composable () -> Unit) =
    ProvideActivityHost(environment, content)
