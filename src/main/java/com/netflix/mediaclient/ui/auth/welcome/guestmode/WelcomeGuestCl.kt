/*
 * Logs the guest-mode welcome to CL. WelcomeGuestClImpl starts an Action session and returns the
 * Action, so the caller must keep it and later pass it to the success or the failure call. Sign-in
 * is logged as a single Selected event. GuestClEventHandler only writes each event to the debug
 * log.
 */
package com.netflix.mediaclient.ui.auth.welcome.guestmode

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.session.action.Action
import com.netflix.cl.model.event.session.action.ActionFailed
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.common.compose.ClEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler

/**
 * Client logging of the guest-mode welcome: playing as a guest is an action session (the handle
 * [logPlayAsGuestSessionStart] returns ends it as done or failed); sign-in is a selection.
 */
interface WelcomeGuestCl {
    fun logPlayAsGuestSessionStart(): Action

    fun logPlayAsGuestCSessionSuccessful(session: Action)

    fun logPlayAsGuestCSessionFailed(session: Action, error: String)

    fun logSignIn()
}

class WelcomeGuestClImpl : WelcomeGuestCl {
    /**
     * The Action is started before it is returned, so the caller gets a handle to a session that
     * is already open.
     */
    override fun logPlayAsGuestSessionStart(): Action = Action().also { Logger.startSession(it) }

    override fun logPlayAsGuestCSessionSuccessful(session: Action) {
        // On success the session is ended by its id.
        Logger.endSession(session.id)
    }

    override fun logPlayAsGuestCSessionFailed(session: Action, error: String) {
        // On failure the session is ended with an ActionFailed event that wraps the session and
        // the error text.
        Logger.endSession(ActionFailed(session, error))
    }

    override fun logSignIn() {
        Logger.logEvent(Selected(AppView.signInButton, null, null, null))
    }
}

/** The guest welcome's CL events; the screen sends none of its own, so each is only logged. */
class GuestClEventHandler(private val viewModel: WelcomeGuestViewModel) : ClEventHandler {
    override fun onClEvent(event: ClEvent) {
        Log.d("nf_welcome_guest", "cl event %s (%s)", event, viewModel)
    }
}
