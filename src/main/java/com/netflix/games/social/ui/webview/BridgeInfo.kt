/*
 * Holds the capability names as given and hands back that same list.
 */
package com.netflix.games.social.ui.webview

/** What the page's bridge says it can do when it starts. */
class BridgeInfo(private val capabilities: List<String>) {
    fun capabilities(): List<String> = capabilities
}
