/*
 * Gives the CML event screen its own names for the shared activity host and its provider; both
 * forward unchanged to ActivityHost and ProvideActivityHost.
 */
package com.netflix.cml

import androidx.compose.runtime.Composable
import com.netflix.compose.ActivityHost
import com.netflix.compose.ProvideActivityHost

/** The online visibility screen's name for the activity host of an SDK Compose screen. */
typealias CMLEventScreenHost = ActivityHost

@Composable
fun ProvideCMLEventScreenHost(host: CMLEventScreenHost, content: @Composable () -> Unit) =
    ProvideActivityHost(host, content)
