/*
 * Defines how the kids welcome screen gets its billboard: one suspending call that returns the
 * image URL with its tracking data, or null. Inside a result, the URL can also be null, while the
 * tracking info is always present.
 */
package com.netflix.mediaclient.ui.auth.welcome

/** Where the kids welcome screen gets its billboard. */
interface WelcomeRepository {
    suspend fun fetchKidsImageUrl(): KidsImageUrlData?
}

/** The billboard image of the kids welcome screen, and what to log about it. */
data class KidsImageUrlData(val imageUrl: String?, val trackingInfo: WelcomeBillboardTrackingInfo)

/** What identifies the billboard shown: its kind, the page, the artwork, the game, the track and the request. */
data class WelcomeBillboardTrackingInfo(
    val type: String,
    val page: String,
    val imageKey: String,
    val gameId: String,
    val trackId: String,
    val requestId: String,
)
