/*
 * Removes bridge and ready listeners from the bridge, one listener per call.
 */
package com.netflix.games.social.ui.webview

/** Lets a holder of the bridge drop the listeners it added. */
interface WebBridgeListenerRegistry {
    fun removeBridgeListener(newListener: BridgeListener)

    fun removeReadyListener(newListener: ReadyListener)
}
