/*
 * Holds a shared elevation value for the discovery landing Compose screens.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import kotlin.jvm.JvmName

import androidx.compose.ui.unit.dp

object ElevationTokens {
    @get:JvmName("getLevel2-D9Ej5fM")
    val Level2 = 3.dp
}
