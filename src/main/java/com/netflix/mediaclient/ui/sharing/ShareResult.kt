/*
 * Sealed, so a when over the outcome must cover all three cases; only Shared carries data, the
 * chosen package.
 */
package com.netflix.mediaclient.ui.sharing

/** How the share sheet ended: an app was chosen, the text was copied, or it was dismissed. */
sealed class ShareResult {
    data class Shared(val targetPackageName: String) : ShareResult()
    data object Copied : ShareResult()
    data object Cancelled : ShareResult()
}
