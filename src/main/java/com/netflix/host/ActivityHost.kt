/*
 * Re-exports the Compose activity host type and its provider in this package, unchanged.
 */
package com.netflix.host

import androidx.compose.runtime.Composable

/** The blocked players screen's name for the activity host of an SDK Compose screen. */
typealias ActivityHost = com.netflix.compose.ActivityHost

/**
 * Forwards both arguments as given.
 */
@Composable
fun ProvideActivityHost(host: ActivityHost, content: @Composable () -> Unit) =
    com.netflix.compose.ProvideActivityHost(host, content)
