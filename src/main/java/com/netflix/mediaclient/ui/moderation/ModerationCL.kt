/*
 * Declares the moderation screen's logging calls; most take the app view of the screen that
 * triggered them.
 */
package com.netflix.mediaclient.ui.moderation

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.game.ErrorType

/** Client logging of the moderation screen: its buttons, errors and the navigations it starts. */
interface ModerationCL {
    fun logBackButtonPressed(parentView: AppView)

    fun logErrorOccurred(errorType: ErrorType, reason: String)

    fun logModerationAcknowledgementButtonPressed(parentView: AppView)

    fun logNavigateEnd(session: Session)

    fun logNavigateFailed(session: Session, reason: String)

    /**
     * Returns the Session that must later go to exactly one of logNavigateEnd or
     * logNavigateFailed, closing the same navigation.
     */
    fun logNavigateStart(appView: AppView, parentView: AppView, commandValue: CommandValue): Session

    fun logViewCommunityGuidelinesButtonPressed(parentView: AppView)
}
