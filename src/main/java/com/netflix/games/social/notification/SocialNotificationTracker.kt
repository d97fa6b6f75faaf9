/*
 * Receives the shown and selected events for social notifications, each with a view, game data and
 * an optional title id.
 */
package com.netflix.games.social.notification

import com.netflix.cl.model.AppView

/** Records that an in-game social notification was shown or selected. */
interface SocialNotificationTracker {
    fun trackSelected(appView: AppView, associatedGameData: String, associatedTitleId: String?)

    fun trackPresented(appView: AppView, associatedGameData: String, associatedTitleId: String?)
}
