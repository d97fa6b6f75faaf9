/*
 * Reports social notification interactions through a ClLogger. Each track call builds one event
 * from the app view, the game data string and the optional title id, then logs it. Selection
 * events also carry the select command; presentation events do not.
 */
package com.netflix.games.social.notification

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.game.SocialNotificationPresented
import com.netflix.cl.model.event.discrete.game.SocialNotificationSelected
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger

class SocialNotificationClTracker private constructor(private val logger: ClLogger): SocialNotificationTracker {
    /**
     * This is the only public constructor, so outside callers always get a DefaultClLogger; the
     * logger-taking constructor is private.
     */
    constructor() : this(DefaultClLogger())

    override fun trackSelected(appView: AppView, associatedGameData: String, associatedTitleId: String?) {
        logger.log(
            SocialNotificationSelected(
                CommandValue.SelectCommand,
                appView,
                associatedGameData,
                associatedTitleId
            )
        )
    }

    override fun trackPresented(appView: AppView, associatedGameData: String, associatedTitleId: String?) {
        logger.log(SocialNotificationPresented(appView, associatedGameData, associatedTitleId))
    }
}
