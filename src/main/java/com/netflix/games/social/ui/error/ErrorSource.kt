/*
 * Three tags only; a new error origin needs a new constant here.
 */
package com.netflix.games.social.ui.error

/** Where a social web view error came from: the page's bridge, the page's setup, the network. */
enum class ErrorSource {
    BRIDGE,
    INIT,
    NETWORK,
}
