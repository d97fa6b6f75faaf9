/*
 * Carries the init object the bridge is given, as text.
 */
package com.netflix.games.social.ui.webview

import org.json.JSONObject

/** What `window.webBridge.init` takes; its string form is the JSON object the script passes. */
class InitParams(private val json: JSONObject) {
    /**
     * Serialises on each call, so later puts on the object are included.
     */
    override fun toString(): String = json.toString()
}
