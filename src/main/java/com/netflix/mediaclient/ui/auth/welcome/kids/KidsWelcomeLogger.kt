/*
 * Turns the kids welcome screen's actions into CL events through an injected Logger. Showing the
 * screen logs Presented, the privacy button logs Selected, and the next button opens a Navigate
 * session and closes it at once. The billboard load is only written to the debug log.
 */
package com.netflix.mediaclient.ui.auth.welcome.kids

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.auth.welcome.WelcomeBillboardTrackingInfo

/** The kids welcome screen's CL events. */
interface KidsWelcomeLogger {
    fun onDialogShown(activity: NetflixActivity)

    fun onNextButtonClick(activity: NetflixActivity)

    fun onPrivacyClick()

    fun onServerImageLoad(success: Boolean, trackingInfo: WelcomeBillboardTrackingInfo?)
}

/** Logs the kids welcome screen through [logger]: its showing, its buttons, its billboard's load. */
class KidsWelcomeLoggerImpl(private val logger: Logger) : KidsWelcomeLogger {
    override fun onDialogShown(activity: NetflixActivity) =
        logger.logEvent(Presented(AppView.nmLanding, false, null))

    override fun onNextButtonClick(activity: NetflixActivity) {
        // The session is started and ended in one expression, so it records the tap without
        // staying open.
        logger.endSession(logger.startSession(Navigate(AppView.nextButton, AppView.nmLanding, null, null)))
    }

    override fun onPrivacyClick() =
        logger.logEvent(Selected(AppView.privacyPolicy, AppView.nmLanding, CommandValue.SelectCommand, null))

    override fun onServerImageLoad(success: Boolean, trackingInfo: WelcomeBillboardTrackingInfo?) {
        Log.d("nf_kids_welcome", "billboard loaded: %s %s", success, trackingInfo)
    }
}
