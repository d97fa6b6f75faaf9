/*
 * Turns callbacks from the social features into discrete logging events and sends them through the
 * shared Logger instance. The callbacks cover presence lookups, block and friend list loads,
 * friend removal, presence changes, friend and block changes, and action sheets. Each method
 * builds exactly one event and attaches the game play session id and SDK type, both read from the
 * platform provider at call time. Start methods record what was asked for, and End methods add the
 * outcome: error code and type from ErrorMappings, the caller's duration, and an offline flag. The
 * class never pairs a Start call with its End call, so each call logs on its own. Private
 * extension helpers turn result payloads into player id arrays, a presence JSON object and the
 * logging PresenceStatus enum.
 */
package com.netflix.games.social.logging

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.SocialBlockStatusUpdated
import com.netflix.cl.model.event.discrete.game.SocialFriendshipStatusUpdated
import com.netflix.cl.model.event.discrete.game.SocialGetPresenceEnd
import com.netflix.cl.model.event.discrete.game.SocialGetPresenceStart
import com.netflix.cl.model.event.discrete.game.SocialListBlocksEnd
import com.netflix.cl.model.event.discrete.game.SocialListBlocksStart
import com.netflix.cl.model.event.discrete.game.SocialListFriendsEnd
import com.netflix.cl.model.event.discrete.game.SocialListFriendsStart
import com.netflix.cl.model.event.discrete.game.SocialPresenceUpdated
import com.netflix.cl.model.event.discrete.game.SocialPresentActionSheetEnd
import com.netflix.cl.model.event.discrete.game.SocialPresentActionSheetStart
import com.netflix.cl.model.event.discrete.game.SocialRemoveFriendEnd
import com.netflix.cl.model.event.discrete.game.SocialRemoveFriendStart
import com.netflix.cl.model.event.discrete.game.SummarizeSocialDB
import com.netflix.cl.model.game.BlockStatusAsync
import com.netflix.cl.model.game.FriendshipStatus
import com.netflix.cl.model.game.FriendshipStatusAsync
import com.netflix.cl.model.game.PresenceStatus
import com.netflix.cl.model.game.SocialDbRecord
import com.netflix.cl.model.game.SocialPresentActionSheetTypes
import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.network.ConnectionStatus
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfoResult
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.db.SocialRelationship
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.cloudsave.errors.ErrorMappings
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds no per-request state. `metric` is read only when an outcome event is built, so the offline
 * flag reflects the connection at the moment the End call runs, not when the request began.
 */
internal class SocialEventLogger(
    private val metric: ConnectionStatus
) : SocialEventSink {

    /**
     * The id list becomes a new array in the same order, and an empty list logs an empty array.
     */
    override fun onGetPresenceStart(playerIds: List<String>, requestId: String?) {
        Logger.INSTANCE.logEvent(
            SocialGetPresenceStart(
                playerIds.toTypedArray(),
                requestId,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null,
            )
        )
    }

    override fun onGetPresenceEnd(
        result: NetflixResult<Map<String, PresenceInfoResult>>,
        durationMs: Long,
        requestId: String?
    ) {
        // The presence JSON is built from `result.data` before the event is built. A result with
        // null data still logs, carrying an empty JSON object, and the error fields come from
        // `result.error`.
        Logger.INSTANCE.logEvent(
            SocialGetPresenceEnd(
                result.presenceJson(),
                null,
                !metric.isOnline,
                1L,
                ErrorMappings.getErrorCode(result.error),
                ErrorMappings.getErrorType(result.error),
                durationMs,
                requestId,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null,
            )
        )
    }

    override fun onListBlocksStart(requestId: String) {
        Logger.INSTANCE.logEvent(
            SocialListBlocksStart(
                requestId,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null,
            )
        )
    }

    /**
     * Ids come from `playerIds()`, so a failed load with null data logs an empty array instead of
     * throwing.
     */
    override fun onListBlocksEnd(result: NetflixResult<List<Profile>>, durationMs: Long, requestId: String?) {
        Logger.INSTANCE.logEvent(
            SocialListBlocksEnd(
                result.playerIds().toTypedArray(),
                null,
                !metric.isOnline,
                1L,
                ErrorMappings.getErrorCode(result.error),
                ErrorMappings.getErrorType(result.error),
                durationMs,
                requestId,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null,
            )
        )
    }

    /**
     * Has the same shape as onListBlocksStart; only the event type differs.
     */
    override fun onListFriendsStart(requestId: String) {
        Logger.INSTANCE.logEvent(
            SocialListFriendsStart(
                requestId,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null,
            )
        )
    }

    /**
     * Uses the same id extraction and outcome fields as onListBlocksEnd, with the friends-list
     * event type.
     */
    override fun onListFriendsEnd(
        result: NetflixResult<List<Profile>>,
        durationMs: Long,
        requestId: String?,
    ) {
        Logger.INSTANCE.logEvent(
            SocialListFriendsEnd(
                result.playerIds().toTypedArray(),
                null,
                !metric.isOnline,
                1L,
                ErrorMappings.getErrorCode(result.error),
                ErrorMappings.getErrorType(result.error),
                durationMs,
                requestId,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null,
            )
        )
    }

    override fun onRemoveFriendStart(playerId: String, requestId: String?) {
        Logger.INSTANCE.logEvent(
            SocialRemoveFriendStart(
                playerId,
                requestId,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null,
            )
        )
    }

    /**
     * The logged outcome uses only `playerId` and the error derived from `result`, plus the
     * duration and connection state.
     */
    override fun onRemoveFriendEnd(playerId: String, result: NetflixResult<String>, durationMs: Long, requestId: String?, debugInfo: String?) {
        Logger.INSTANCE.logEvent(
            SocialRemoveFriendEnd(
                playerId,
                null,
                !metric.isOnline,
                1L,
                ErrorMappings.getErrorCode(result.error),
                ErrorMappings.getErrorType(result.error),
                durationMs,
                requestId,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null,
            )
        )
    }

    /**
     * `toCloudPresence()` maps ONLINE to online and every other value to notAvailable.
     */
    override fun onPresenceUpdated(playerId: String, presence: com.netflix.games.social.PresenceStatus) {
        Logger.INSTANCE.logEvent(
            SocialPresenceUpdated(
                presence.toCloudPresence(),
                playerId,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null,
            )
        )
    }

    /**
     * Each entry becomes one SocialDbRecord stamped with the same `ownerId`, and an empty list
     * logs an empty array. The relationship mapping matches the one in
     * SocialPlayerItem.toDbRecord. Because this `when` is an expression with no else branch,
     * adding a SocialRelationship constant fails compilation until a case is added here.
     */
    override fun onSummarizeSocialDb(ownerId: String, items: List<SocialPlayerEntry>) {
        Logger.INSTANCE.logEvent(
            SummarizeSocialDB(
                items.map { item ->
                    SocialDbRecord(
                        ownerId,
                        when (item.relationship) {
                            // NONE and SUGGESTED both collapse to notConnected, so the summary
                            // cannot tell a suggested player from an unrelated one.
                            SocialRelationship.NONE,
                            SocialRelationship.SUGGESTED, -> FriendshipStatus.notConnected
                            SocialRelationship.OUTGOING_INVITE -> FriendshipStatus.inviteSent
                            // For example, an entry with MUTUAL_INVITE is recorded as
                            // inviteReceived, the same as INCOMING_INVITE.
                            SocialRelationship.INCOMING_INVITE,
                            SocialRelationship.MUTUAL_INVITE, -> FriendshipStatus.inviteReceived
                            SocialRelationship.CONNECTED -> FriendshipStatus.connected
                            SocialRelationship.BLOCKED -> FriendshipStatus.blocked
                        },
                        item.handle,
                        item.presence.toCloudPresence(),
                        item.ucid
                    )
                }.toTypedArray(),
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    /**
     * onFriendAdded and onFriendRemoved log the same event type and differ only in the
     * FriendshipStatusAsync value.
     */
    override fun onFriendAdded(playerId: String) {
        Logger.INSTANCE.logEvent(
            SocialFriendshipStatusUpdated(
                FriendshipStatusAsync.added,
                playerId,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null,
            )
        )
    }

    override fun onFriendRemoved(playerId: String) {
        Logger.INSTANCE.logEvent(
            SocialFriendshipStatusUpdated(
                FriendshipStatusAsync.removed,
                playerId,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null,
            )
        )
    }

    /**
     * Block changes mirror the friend methods, using SocialBlockStatusUpdated with a
     * BlockStatusAsync value.
     */
    override fun onBlockAdded(playerId: String) {
        Logger.INSTANCE.logEvent(
            SocialBlockStatusUpdated(
                BlockStatusAsync.added,
                playerId,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null,
            )
        )
    }

    override fun onBlockRemoved(playerId: String) {
        Logger.INSTANCE.logEvent(
            SocialBlockStatusUpdated(
                BlockStatusAsync.removed,
                playerId,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null,
            )
        )
    }

    /**
     * The three present methods all log SocialPresentActionSheetStart, and only the
     * SocialPresentActionSheetTypes value tells them apart.
     */
    override fun onPresentPlayerCard(playerId: String, requestId: String?) {
        Logger.INSTANCE.logEvent(
            SocialPresentActionSheetStart(
                SocialPresentActionSheetTypes.presentPlayerCard,
                playerId,
                requestId,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null,
            )
        )
    }

    override fun onPresentReportPanel(playerId: String, requestId: String?) {
        Logger.INSTANCE.logEvent(
            SocialPresentActionSheetStart(
                SocialPresentActionSheetTypes.presentReportPlayerPanel,
                playerId,
                requestId,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null,
            )
        )
    }

    override fun onPresentBlockPanel(playerId: String, requestId: String?) {
        Logger.INSTANCE.logEvent(
            SocialPresentActionSheetStart(
                SocialPresentActionSheetTypes.presentBlockPlayerPanel,
                playerId,
                requestId,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null,
            )
        )
    }

    /**
     * onActionSheetEnd, onActionSheetFailed and onActionSheetClosed build identical events from
     * their arguments. Nothing in the event marks which of the three was called; only the error
     * the caller passes can differ.
     */
    override fun onActionSheetEnd(durationMs: Long, playerId: String?, requestId: String?, error: Error?) {
        Logger.INSTANCE.logEvent(
            SocialPresentActionSheetEnd(
                null,
                !metric.isOnline,
                1L,
                ErrorMappings.getErrorCode(error),
                ErrorMappings.getErrorType(error),
                durationMs,
                playerId,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null,
            )
        )
    }

    override fun onActionSheetFailed(durationMs: Long, playerId: String?, requestId: String?, error: Error?) {
        Logger.INSTANCE.logEvent(
            SocialPresentActionSheetEnd(
                null,
                !metric.isOnline,
                1L,
                ErrorMappings.getErrorCode(error),
                ErrorMappings.getErrorType(error),
                durationMs,
                playerId,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null,
            )
        )
    }

    override fun onActionSheetClosed(durationMs: Long, playerId: String?, requestId: String?, error: Error?) {
        Logger.INSTANCE.logEvent(
            SocialPresentActionSheetEnd(
                null,
                !metric.isOnline,
                1L,
                ErrorMappings.getErrorCode(error),
                ErrorMappings.getErrorType(error),
                durationMs,
                playerId,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null,
            )
        )
    }

    /**
     * Keeps the profiles' order and any repeated ids; null data gives an empty list.
     */
    private fun NetflixResult<List<Profile>>.playerIds(): List<String> {
        return data?.map { it.playerId } ?: emptyList()
    }

    // Maps each player id to its presence status; a JSON error stops the remaining entries.
    private fun NetflixResult<Map<String, PresenceInfoResult>>.presenceJson(): JSONObject {
        // The object is created before the loop, so even with null data or a thrown exception the
        // caller gets a non-null object.
        val presenceJson = JSONObject()
        try {
            // `putOpt` skips a pair only when the key or value is null. `toCloudPresence()` never
            // returns null, so each entry with a non-null key is written. For example, {"a":
            // ONLINE, "b": no presence} becomes {"a": online, "b": notAvailable}.
            data?.forEach { presence ->
                presenceJson.putOpt(presence.key, presence.value.presence?.status.toCloudPresence())
            }
        }
        catch (jsonException: JSONException) {
            // The exception is logged and swallowed, so the End event is still sent with whatever
            // entries were added before the failure.
            Log.error("", "Could not build json object", jsonException)
        }
        return presenceJson
    }

    /**
     * The receiver is nullable: a player with no presence, or a null status, maps to notAvailable,
     * the same as OFFLINE.
     */
    private fun com.netflix.games.social.PresenceStatus?.toCloudPresence(): PresenceStatus =
        when (this) {
            com.netflix.games.social.PresenceStatus.ONLINE -> PresenceStatus.online
            com.netflix.games.social.PresenceStatus.OFFLINE -> PresenceStatus.notAvailable
            else -> PresenceStatus.notAvailable
        }
}
