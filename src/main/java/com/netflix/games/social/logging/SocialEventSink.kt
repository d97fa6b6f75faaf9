/*
 * Declares the social service's CL events as abstract start/end and one-shot members, plus default
 * members that only forward to them. Implementers supply the abstract members. Callers may use
 * either name, since each default calls exactly one abstract member and passes its arguments on,
 * sometimes reordered or with fixed nulls.
 */
package com.netflix.games.social.logging

import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfoResult
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.db.SocialPlayerEntry

/**
 * The social service's CL events ([SocialEventLogger] logs them). The service names its calls in
 * request/finish terms; those members hand on to the event they log.
 */
internal interface SocialEventSink {
    /**
     * Each start/end pair brackets one request; the end carries the result, the duration in
     * milliseconds and the same request id.
     */
    fun onGetPresenceStart(playerIds: List<String>, requestId: String?)
    fun onGetPresenceEnd(result: NetflixResult<Map<String, PresenceInfoResult>>, durationMs: Long, requestId: String?)
    fun onListBlocksStart(requestId: String)
    fun onListBlocksEnd(result: NetflixResult<List<Profile>>, durationMs: Long, requestId: String?)
    fun onListFriendsStart(requestId: String)
    fun onListFriendsEnd(result: NetflixResult<List<Profile>>, durationMs: Long, requestId: String?)
    fun onRemoveFriendStart(playerId: String, requestId: String?)
    fun onRemoveFriendEnd(playerId: String, result: NetflixResult<String>, durationMs: Long, requestId: String?, debugInfo: String?)
    fun onPresenceUpdated(playerId: String, presence: PresenceStatus)
    fun onSummarizeSocialDb(ownerId: String, items: List<SocialPlayerEntry>)
    fun onFriendAdded(playerId: String)
    fun onFriendRemoved(playerId: String)
    fun onBlockAdded(playerId: String)
    fun onBlockRemoved(playerId: String)
    fun onPresentPlayerCard(playerId: String, requestId: String?)
    fun onPresentReportPanel(playerId: String, requestId: String?)
    fun onPresentBlockPanel(playerId: String, requestId: String?)
    /**
     * The three action-sheet outcomes differ only in which event they log; the panel members below
     * choose between the first two.
     */
    fun onActionSheetEnd(durationMs: Long, playerId: String?, requestId: String?, error: Error?)
    fun onActionSheetFailed(durationMs: Long, playerId: String?, requestId: String?, error: Error?)
    fun onActionSheetClosed(durationMs: Long, playerId: String?, requestId: String?, error: Error?)

    fun onBlockedPlayersRequested(requestId: String) = onListBlocksStart(requestId)
    fun onBlockedPlayersFinished(result: NetflixResult<List<Profile>>, durationMs: Long, requestId: String?) =
        onListBlocksEnd(result, durationMs, requestId)
    fun onSocialPlayersRequested(requestId: String) = onListFriendsStart(requestId)
    fun onSocialPlayersFinished(result: NetflixResult<List<Profile>>, durationMs: Long, requestId: String?) =
        onListFriendsEnd(result, durationMs, requestId)
    fun onPresenceRequestStarted(playerIds: List<String>, requestId: String?) = onGetPresenceStart(playerIds, requestId)
    fun onPresenceRequestFinished(result: NetflixResult<Map<String, PresenceInfoResult>>, durationMs: Long, requestId: String?) =
        onGetPresenceEnd(result, durationMs, requestId)
    /**
     * A send request is logged as a remove-friend event.
     */
    fun onSendRequestStarted(playerId: String, requestId: String?) = onRemoveFriendStart(playerId, requestId)
    /**
     * No debug info is passed on this path; only a direct call to onRemoveFriendEnd can supply it.
     */
    fun onSendRequestFinished(playerId: String, result: NetflixResult<String>, durationMs: Long, requestId: String?) =
        onRemoveFriendEnd(playerId, result, durationMs, requestId, null)
    /**
     * A loaded entry list is summarized under its owner.
     */
    fun onEntriesLoaded(ownerId: String, items: List<SocialPlayerEntry>) = onSummarizeSocialDb(ownerId, items)

    /**
     * Each panel request logs the matching present event with the player and request ids.
     */
    fun onReportPanelRequested(playerId: String, requestId: String?) = onPresentReportPanel(playerId, requestId)
    fun onSocialPanelRequested(playerId: String, requestId: String?) = onPresentPlayerCard(playerId, requestId)
    fun onBlockPanelRequested(playerId: String, requestId: String?) = onPresentBlockPanel(playerId, requestId)

    /** A panel was opened: the action sheet ended without an error. */
    fun onReportPanelShown(durationMs: Long, requestId: String?) = onActionSheetEnd(durationMs, null, requestId, null)
    /**
     * The shown members pass no player id, so the end event has a null player and a null error.
     */
    fun onSocialPanelShown(durationMs: Long, requestId: String?) = onActionSheetEnd(durationMs, null, requestId, null)
    /**
     * Overloaded: this two-argument onBlockPanelFinished logs success, while the four-argument one
     * below logs a failure. The number of arguments decides which event is logged.
     */
    fun onBlockPanelFinished(durationMs: Long, requestId: String?) = onActionSheetEnd(durationMs, null, requestId, null)

    /** A panel could not be opened: the action sheet failed with [error]. */
    fun onReportPanelFinished(durationMs: Long, requestId: String?, playerId: String?, error: Error?) =
        onActionSheetFailed(durationMs, playerId, requestId, error)
    /**
     * Arguments arrive as (requestId, playerId) and are swapped into onActionSheetFailed's
     * (playerId, requestId) order.
     */
    fun onSocialPanelFinished(durationMs: Long, requestId: String?, playerId: String?, error: Error?) =
        onActionSheetFailed(durationMs, playerId, requestId, error)
    /**
     * Even with a null error, this logs a failure and not an end.
     */
    fun onBlockPanelFinished(durationMs: Long, requestId: String?, playerId: String?, error: Error?) =
        onActionSheetFailed(durationMs, playerId, requestId, error)
}

/** The presence a lookup found, under the name the event logger reads. */
internal val PresenceInfoResult.presence get() = presenceInfo
