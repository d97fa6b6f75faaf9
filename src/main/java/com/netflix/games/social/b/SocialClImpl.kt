/*
 * Turns social-player UI interactions into CL events and passes each one to a ClLogger, which
 * defaults to a new DefaultClLogger but can be supplied by the caller. Each player-related method
 * follows the same path: return early with a warning when the profile UCID is null, convert the
 * SocialPlayer into a record tied to that UCID, wrap it in an event stamped with the current
 * game-play session id, log it, then write a debug line. The only mutable state is the set of
 * presented row keys, so row logging depends on earlier calls. The plain Selected event needs no
 * profile or player.
 */
package com.netflix.games.social.b

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.discrete.game.SocialActionSelected
import com.netflix.cl.model.event.discrete.game.SocialPlayerCardPresented
import com.netflix.cl.model.event.discrete.game.SocialPlayerRowPresented
import com.netflix.cl.model.game.GamePlayerList
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger as ClLoggerImpl
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider

/**
 * Implementation for CL logging of SocialActionSelected & SocialPlayerCardPresented event.
 */
class SocialClImpl(private val clLogger: ClLogger = ClLoggerImpl()) : SocialCl {
    // Keys of players whose row was already logged, so each row is presented only once
    private val presentedRowKeys: MutableSet<String> = mutableSetOf()

    override fun logSocialActionSelectedCancelled(
        profileUcid: String?,
        parentView: AppView,
        appView: AppView,
        player: SocialPlayer
    ) {
        // Without a profile UCID no record can be built, so nothing is sent for this cancel and
        // the warning is the only trace.
        profileUcid ?: run {
            Log.w("SocialClImpl", "logSocialActionSelectedCancelled: profileUcid is null")
            return
        }
        val socialDbRecord = player.toSocialDbRecord(profileUcid)
        // The cancel path differs from the dismiss path only in its command: CancelCommand here,
        // CloseCommand there; the final constructor argument is left null.
        val cancelActionSelectedEvent =
            SocialActionSelected(
                NetflixPlatformProvider.getGamePlaySessionId(),
                socialDbRecord,
                appView,
                parentView,
                CommandValue.CancelCommand,
                null,
            )
        clLogger.log(cancelActionSelectedEvent)
        // The debug line runs after clLogger.log returns, so it is reached only if building and
        // logging the event did not throw.
        Log.d(
            "SocialClImpl",
            "logSocialActionSelectedCancelled() called with: profileUcid = $profileUcid, " + // ktlint-disable max-line-length
                "parentView = $parentView, socialsPlayer = $player, ",
        )
    }

    override fun logSocialActionSelected(
        profileUcid: String?,
        parentView: AppView?,
        appView: AppView,
        player: SocialPlayer,
        action: SocialAction
    ) {
        profileUcid ?: run {
            Log.w("SocialClImpl", "logSocialActionSelected: profileUcid is null")
            return
        }
        val socialDbRecord = player.toSocialDbRecord(profileUcid)
        // The when has no else branch and its value is assigned, so the compiler requires every
        // SocialAction case to be listed; a new action will not compile until it is mapped here.
        val command =
            when (action) {
                SocialAction.BLOCK -> CommandValue.BlockPlayerCommand
                SocialAction.UNBLOCK -> CommandValue.UnblockPlayerCommand
                SocialAction.INVITE -> CommandValue.SendFriendRequestCommand
                SocialAction.ACCEPT_INVITE -> CommandValue.AcceptFriendRequestCommand
                SocialAction.DECLINE_INVITE -> CommandValue.DeclineFriendRequestCommand
                SocialAction.REMOVE_FRIEND -> CommandValue.RemoveFriendCommand
                SocialAction.REPORT -> CommandValue.ReportPlayerCommand
                // INVITE_SENT has no matching command, so it yields null and no event is sent
                // below.
                SocialAction.INVITE_SENT -> null
            }
        // A null command means nothing reaches clLogger; only the warning in the else branch
        // records that the action was seen.
        if (command != null) {
            val actionSelectedEvent =
                SocialActionSelected(
                    NetflixPlatformProvider.getGamePlaySessionId(),
                    socialDbRecord,
                    appView,
                    parentView,
                    command,
                    null,
                )
            clLogger.log(actionSelectedEvent)
            Log.d(
                "SocialClImpl",
                "logSocialActionSelected() called with: profileUcid = $profileUcid, " + // ktlint-disable max-line-length
                    "parentView = $parentView, socialsPlayer = $player, command = $command, ",
            )
        } else {
            Log.w(
                "SocialClImpl",
                "logSocialActionSelected: command value for social action ($action) is missing",
            )
        }
    }

    override fun logSocialPlayerCardPresented(
        profileUcid: String?,
        parentView: AppView,
        appView: AppView,
        player: SocialPlayer
    ) {
        profileUcid ?: run {
            Log.w("SocialClImpl", "logSocialPlayerCardPresented: profileUcid is null")
            return
        }
        val socialDbRecord = player.toSocialDbRecord(profileUcid)
        // SocialPlayerCardPresented takes parentView before the record, while SocialActionSelected
        // takes the record first; both views are AppView, so swapping them would still compile but
        // log the views in the wrong fields.
        val socialPlayerCardPresentedEvent =
            SocialPlayerCardPresented(
                NetflixPlatformProvider.getGamePlaySessionId(),
                parentView,
                socialDbRecord,
                appView,
                null,
                null,
            )
        clLogger.log(socialPlayerCardPresentedEvent)
        Log.d(
            "SocialClImpl",
            "logSocialPlayerCardPresented() called with: profileUcid = $profileUcid, " + // ktlint-disable max-line-length
                "parentView = $parentView, socialPlayerCardPresented = $player, " +
                "appView = $appView",
        )
    }

    override fun logSocialActionSelectedDismissed(
        profileUcid: String?,
        parentView: AppView,
        appView: AppView,
        player: SocialPlayer
    ) {
        profileUcid ?: run {
            Log.w("SocialClImpl", "logSocialActionSelectedDismissed: profileUcid is null")
            return
        }
        val socialDbRecord = player.toSocialDbRecord(profileUcid)
        // CloseCommand records that the card was dismissed with no social action chosen.
        val actionSelectedEvent =
            SocialActionSelected(
                NetflixPlatformProvider.getGamePlaySessionId(),
                socialDbRecord,
                appView,
                parentView,
                CommandValue.CloseCommand,
                null,
            )
        clLogger.log(actionSelectedEvent)
        Log.d(
            "SocialClImpl",
            "logSocialActionSelectedClosed() called with: profileUcid = $profileUcid, " + // ktlint-disable max-line-length
                "parentView = $parentView, socialsPlayer = $player, ",
        )
    }

    /**
     * Logs a row impression at most once per player for the life of this instance.
     */
    override fun logSocialPlayerRowPresented(
        profileUcid: String?,
        view: AppView,
        playerList: GamePlayerList,
        row: Int,
        player: SocialPlayer
    ) {
        // This return happens before the key is added, so a call with a null UCID does not use up
        // the player's one impression; a later call with a valid UCID still logs.
        profileUcid ?: run {
            Log.w("SocialClImpl", "logSocialPlayerRowPresented: profileUcid is null")
            return
        }
        // add returns true only for a key not yet in the set, so checking and inserting happen in
        // one step. Deduplication is by player, not by row: a player logged at row 3 and later
        // shown at row 5 is not logged again. Nothing in this class removes keys.
        if (presentedRowKeys.add(player.uniqueKey())) {
            val socialDbRecord = player.toSocialDbRecord(profileUcid)
            // The row index is passed as a Double, so row 3 is sent as 3.0.
            val socialPlayerRowPresentedEvent =
                SocialPlayerRowPresented(
                    NetflixPlatformProvider.getGamePlaySessionId(),
                    playerList,
                    row.toDouble(),
                    socialDbRecord,
                    view,
                    null,
                    null,
                )
            clLogger.log(socialPlayerRowPresentedEvent)
            Log.d(
                "SocialClImpl",
                "logSocialPlayerRowPresented() called with: profileUcid = $profileUcid, " + // ktlint-disable max-line-length
                    "view = $view, row = $row, socialsPlayer = $player, ",
            )
        }
    }

    /**
     * Unlike the other methods, this has no profile UCID check and no player, so it always logs;
     * parentView may be null.
     */
    override fun logSelectedEvent(parentView: AppView?, view: AppView) {
        val selectedEvents =
            Selected(
                view,
                parentView,
                CommandValue.SelectCommand,
                null,
            )
        clLogger.log(selectedEvents)
        Log.d("SocialClImpl", "logSelectedEvent() called with: view = $view, ")
    }

    companion object
}
