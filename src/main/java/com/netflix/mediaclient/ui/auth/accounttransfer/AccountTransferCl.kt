/*
 * Turns each account transfer step into Logger events. Choices are single Selected events. The
 * confirmation dialog opens with a Presented event plus a NavigationLevel session, and this class
 * holds that session's id until the dialog closes. Continue steps start a Navigate session and
 * return the Navigate: on success the caller ends it by its id, and on failure the caller wraps it
 * in ActionFailed with the error text.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.session.NavigationLevel
import com.netflix.cl.model.event.session.action.ActionFailed
import com.netflix.cl.model.event.session.action.Navigate

/**
 * Client logging of the account transfer: each continue or back is a navigate session (the id
 * its start returns ends it as done or failed), the player's choice a selection, the confirmation
 * dialog a presented view and a navigation level that ends with it.
 */
interface AccountTransferCl {
    fun logSelectedGuestProgress()

    fun logSelectedMemberProgress()

    fun logPresentationConfirmationStart()

    fun logPresentationConfirmationEnd()

    fun logNavigateConfirmationContinue(): Navigate

    fun logNavigateConfirmationContinueSuccess(session: Navigate)

    fun logNavigateConfirmationContinueFailure(session: Navigate, error: String)

    fun logNavigateConfirmationBackStart(): Long?

    fun logNavigateConfirmationBackEnd(session: Long?)

    fun logNavigateMergeContinue(): Navigate

    fun logNavigateMergeContinueSuccess(session: Navigate)

    fun logNavigateMergeContinueFailure(session: Navigate, error: String)

    fun logNavigateBack()
}

class AccountTransferClImpl : AccountTransferCl {
    /**
     * Id from starting the confirmation's NavigationLevel session; null before the dialog is
     * presented and after it ends.
     */
    private var confirmationLevel: Long? = null

    override fun logSelectedGuestProgress() =
        Logger.logEvent(Selected(AppView.continueButton, AppView.ngdpUi, null, null))

    override fun logSelectedMemberProgress() =
        Logger.logEvent(Selected(AppView.profilesGate, AppView.ngdpUi, null, null))

    override fun logPresentationConfirmationStart() {
        Logger.logEvent(Presented(AppView.confirmButton, false, null))
        // A second start without an end overwrites the stored id, so only the latest level is
        // ended.
        confirmationLevel = Logger.startSession(NavigationLevel(AppView.confirmButton, null))
    }

    override fun logPresentationConfirmationEnd() {
        Logger.endSession(confirmationLevel)
        // Cleared so that a later end passes null rather than ending the same session twice.
        confirmationLevel = null
    }

    override fun logNavigateConfirmationContinue(): Navigate = navigate(AppView.confirmButton)

    override fun logNavigateConfirmationContinueSuccess(session: Navigate) {
        Logger.endSession(session.id)
    }

    override fun logNavigateConfirmationContinueFailure(session: Navigate, error: String) {
        // A failure ends the session as an ActionFailed that wraps the started Navigate and
        // carries the caller's error text.
        Logger.endSession(ActionFailed(session, error))
    }

    /**
     * Unlike the continue steps, only the session id comes back, so this back step can only be
     * ended plainly, never as failed.
     */
    override fun logNavigateConfirmationBackStart(): Long? =
        Logger.startSession(Navigate(AppView.backButton, AppView.confirmButton, null, null))

    override fun logNavigateConfirmationBackEnd(session: Long?) {
        Logger.endSession(session)
    }

    override fun logNavigateMergeContinue(): Navigate = navigate(AppView.continueButton)

    override fun logNavigateMergeContinueSuccess(session: Navigate) {
        Logger.endSession(session.id)
    }

    override fun logNavigateMergeContinueFailure(session: Navigate, error: String) {
        Logger.endSession(ActionFailed(session, error))
    }

    override fun logNavigateBack() {
        // Starting and ending at once gives a zero-length Navigate session that just marks the
        // back tap.
        Logger.endSession(Logger.startSession(Navigate(AppView.backButton, AppView.ngdpUi, null, null)))
    }

    /**
     * also returns the Navigate itself rather than the id that startSession gives back.
     */
    private fun navigate(view: AppView) = Navigate(view, AppView.ngdpUi, null, null).also { Logger.startSession(it) }
}
