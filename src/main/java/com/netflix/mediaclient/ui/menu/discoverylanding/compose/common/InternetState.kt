/*
 * A two-valued connectivity state that the menu screens read; isOnline is true only for ONLINE.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

/** Whether the discovery menu is online; offline it shows its offline notice. */
enum class InternetState {
    ONLINE,
    OFFLINE;

    fun isOnline(): Boolean = this == ONLINE
}
