/*
 * Four event kinds share the player, origin and appView fields, and logTo turns each into one call
 * on SocialClLogger, passing first the profile id the player's entry was stored for. The sheet and
 * row files build these through their own factory names, which all end in these data classes, so
 * the one logTo covers every player sheet and row. Being data classes, two events with equal
 * fields compare equal.
 */
package com.netflix.games.social.ui.events.player

import com.netflix.cl.model.AppView
import com.netflix.games.social.cl.SocialClLogger
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.ui.common.compose.ClEvent

/**
 * The CL events of the player rows and sheets: what happened to [player] in the control [appView]
 * of the screen [origin]. [logTo] logs them through the social CL logger.
 */
sealed interface PlayerClEvent : ClEvent {
    /**
     * logTo reads player, origin and appView for every kind, so each subtype must override all
     * three.
     */
    val player: SocialPlayer
    val origin: AppView
    val appView: AppView

    data class SheetShown(override val player: SocialPlayer, override val origin: AppView, override val appView: AppView) : PlayerClEvent

    data class ActionClicked(
        override val player: SocialPlayer,
        val socialAction: SocialAction,
        override val origin: AppView,
        override val appView: AppView,
    ) : PlayerClEvent

    data class CancelClicked(override val player: SocialPlayer, override val origin: AppView, override val appView: AppView) : PlayerClEvent

    data class SheetClosed(override val player: SocialPlayer, override val origin: AppView, override val appView: AppView) : PlayerClEvent

    /**
     * ActionTapped and Dismissed only forward to the constructors and add no field.
     */
    companion object {
        /** The rows' name for [ActionClicked]. */
        fun ActionTapped(player: SocialPlayer, socialAction: SocialAction, origin: AppView, appView: AppView): PlayerClEvent =
            ActionClicked(player, socialAction, origin, appView)

        /** The panels' name for [SheetClosed]. */
        fun Dismissed(player: SocialPlayer, origin: AppView, appView: AppView): PlayerClEvent = SheetClosed(player, origin, appView)
    }
}

/** Logs [this] as the social CL logger names it. */
fun PlayerClEvent.logTo(cl: SocialClLogger) {
    // The entry's profileUcid, not the player's own ucid, names who logs: for a player stored
    // under profile p1, every log call gets p1.
    val profile = player.entry.profileUcid
    // The when is over a sealed type, so a new PlayerClEvent subtype does not compile until it has
    // a branch here; SheetClosed, for instance, is logged as an action-selected dismissal.
    when (this) {
        is PlayerClEvent.SheetShown -> cl.logSocialPlayerCardPresented(profile, origin, appView, player)
        is PlayerClEvent.ActionClicked -> cl.logSocialActionSelected(profile, origin, appView, player, socialAction)
        is PlayerClEvent.CancelClicked -> cl.logSocialActionSelectedCancelled(profile, origin, appView, player)
        is PlayerClEvent.SheetClosed -> cl.logSocialActionSelectedDismissed(profile, origin, appView, player)
    }
}
