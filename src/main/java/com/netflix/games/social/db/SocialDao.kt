/*
 * Reads and writes social_player_table rows, looked up by owning player (profileUcid) and other
 * player (ucid), and turns them into SocialPlayer and SocialNotification models. Every write that
 * may raise events goes through insertAndTriggerOnUpdate. It stores the row, and when the row
 * changed it calls onUpdate for the current game id. For real-time updates only, it also tells the
 * event handler of new invitations and of friends' presence changes. A server sync keeps the
 * stored notification state, while real-time relationship events mark arrivals unacknowledged.
 */
package com.netflix.games.social.db

import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfo
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialEventHandler
import com.netflix.games.social.network.SocialPlayerServerEntry
import com.netflix.games.social.notification.SocialNotification
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** DAO over social_player_table; queries are generated in [SocialDao_Impl]. */
internal interface SocialDao {
    suspend fun getAll(): List<SocialPlayerEntry>

    suspend fun getAllEntries(profileUcid: String): List<SocialPlayerEntry>

    suspend fun getEntriesByRelationship(profileUcid: String, relationships: List<@JvmWildcard SocialRelationship>): List<SocialPlayerEntry>

    fun getEntriesByRelationshipFlow(profileUcid: String, relationship: SocialRelationship): Flow<List<SocialPlayerEntry>>

    suspend fun getEntry(profileUcid: String, ucid: String): SocialPlayerEntry?

    fun getEntryByHandleFlow(profileUcid: String, handle: String): Flow<SocialPlayerEntry?>

    fun getEntryFlow(profileUcid: String, ucid: String): Flow<SocialPlayerEntry?>

    suspend fun getNotificationsInternal(
        profileUcid: String,
        relationships: List<@JvmWildcard SocialRelationship>,
        state: SocialNotificationState,
        otherRelationship: SocialRelationship,
        otherState: SocialNotificationState,
    ): List<SocialPlayerEntry>

    fun getNotificationsInternalFlow(
        profileUcid: String,
        relationships: List<@JvmWildcard SocialRelationship>,
        state: SocialNotificationState,
        otherRelationship: SocialRelationship,
        otherState: SocialNotificationState,
    ): Flow<List<SocialPlayerEntry>>

    suspend fun getUnacknowledgedNotifications(
        profileUcid: String,
        state: SocialNotificationState = SocialNotificationState.NOTIFIED,
        otherState: SocialNotificationState = SocialNotificationState.NOTIFIED,
    ): List<SocialPlayerEntry>

    suspend fun hasEntries(): Boolean

    fun insertEntry(entry: SocialPlayerEntry)

    /**
     * Asks for invitation rows (incoming or mutual) and connected rows, both in the UNACKNOWLEDGED
     * state, and wraps each row as a SocialNotification.
     */
    suspend fun getNotifications(profileUcid: String): List<SocialNotification> =
        getNotificationsInternal(
            profileUcid, listOf(SocialRelationship.INCOMING_INVITE, SocialRelationship.MUTUAL_INVITE),
            SocialNotificationState.UNACKNOWLEDGED, SocialRelationship.CONNECTED, SocialNotificationState.UNACKNOWLEDGED,
        ).map { SocialNotification(it) }

    /**
     * The flow form of the same query maps every list it emits.
     */
    fun getNotificationsFlow(profileUcid: String): Flow<List<SocialNotification>> =
        getNotificationsInternalFlow(
            profileUcid, listOf(SocialRelationship.INCOMING_INVITE, SocialRelationship.MUTUAL_INVITE),
            SocialNotificationState.UNACKNOWLEDGED, SocialRelationship.CONNECTED, SocialNotificationState.UNACKNOWLEDGED,
        ).map { entries -> entries.map { SocialNotification(it) } }

    /**
     * Null when no row is stored for the pair.
     */
    suspend fun getSocialPlayer(profileUcid: String, ucid: String): SocialPlayer? =
        getEntry(profileUcid, ucid)?.let { SocialPlayer(it) }

    fun getSocialPlayerByHandleFlow(profileUcid: String, handle: String): Flow<SocialPlayer?> =
        getEntryByHandleFlow(profileUcid, handle).map { entry -> entry?.let { SocialPlayer(it) } }

    fun getSocialPlayerFlow(profileUcid: String, ucid: String): Flow<SocialPlayer?> =
        getEntryFlow(profileUcid, ucid).map { entry -> entry?.let { SocialPlayer(it) } }

    fun getSocialPlayersFlow(profileUcid: String, relationship: SocialRelationship): Flow<List<SocialPlayer>> =
        getEntriesByRelationshipFlow(profileUcid, relationship).map { entries -> entries.map { SocialPlayer(it) } }

    /**
     * Stores [entry]. When it differs from [oldEntry] and [notify] is set (a real-time event), the
     * [eventHandler] hears of an invitation that arrived, or of a friend's changed presence; whether
     * the friend plays this game compares the presence's game with [onUpdate]'s current game id.
     */
    suspend fun insertAndTriggerOnUpdate(
        entry: SocialPlayerEntry,
        oldEntry: SocialPlayerEntry?,
        eventHandler: SocialEventHandler?,
        notify: Boolean,
        onUpdate: suspend () -> Int?,
    ) {
        // The row is written even when unchanged; only the callback and the events depend on a
        // difference.
        insertEntry(entry)
        if (entry != oldEntry) {
            // onUpdate runs for every changed row whether or not events are sent. Its result is
            // used only as the game id below.
            val gameId = onUpdate()
            // Server syncs and notification marks pass notify as false, so only real-time updates
            // reach the handler.
            if (!notify || eventHandler == null) return
            val invited = listOf(SocialRelationship.INCOMING_INVITE, SocialRelationship.MUTUAL_INVITE)
            // An invitation is announced only when the row enters an invite state. INCOMING_INVITE
            // to MUTUAL_INVITE raises nothing. A row with no old entry and an invite does raise
            // it.
            if (entry.relationship in invited && oldEntry?.relationship !in invited) {
                eventHandler.onFriendInvitationReceived(Profile(entry.ucid, entry.handle))
            }
            // Presence is announced only for connected players, and only when the status or the
            // app id changed. A change to the presence timestamp alone raises nothing.
            if (entry.relationship == SocialRelationship.CONNECTED &&
                (entry.presence != oldEntry?.presence || entry.presenceAppId != oldEntry.presenceAppId)
            ) {
                // playing stays null unless the friend is online and a game id is known. For
                // example, presence ONLINE with app id 7 gives true when the game id is 7 and
                // false when it is 9.
                val playing = if (entry.presence == PresenceStatus.ONLINE && gameId != null) entry.presenceAppId == gameId else null
                eventHandler.onPresenceChanged(PresenceInfo(entry.ucid, entry.presence, playing))
            }
        }
    }

    suspend fun insertServerEntry(serverEntry: SocialPlayerServerEntry, eventHandler: SocialEventHandler?, onUpdate: suspend () -> Int?) {
        // The notification state comes from the existing row, so a server refresh never resets
        // NOTIFIED or UNACKNOWLEDGED. A new row starts at NONE.
        val oldEntry = getEntry(serverEntry.currentProfileUcid, serverEntry.ucid)
        val entry = SocialPlayerEntry(
            serverEntry.currentProfileUcid, serverEntry.ucid, serverEntry.handle, serverEntry.avatarUrl,
            serverEntry.socialRelationship, oldEntry?.notificationState ?: SocialNotificationState.NONE,
            serverEntry.presence, serverEntry.presenceLatestTimestamp, serverEntry.presenceAppTitle,
            serverEntry.presenceAppId, serverEntry.playerBlockedTimestamp, serverEntry.socialEvidences,
        )
        // notify is false, so server data updates the row and calls onUpdate but raises no events.
        insertAndTriggerOnUpdate(entry, oldEntry, eventHandler, false, onUpdate)
    }

    suspend fun insertServerList(
        profileUcid: String,
        serverEntries: List<SocialPlayerServerEntry>,
        eventHandler: SocialEventHandler?,
        relationship: SocialRelationship,
        onUpdate: suspend () -> Int?,
    ) {
        // Entries are stored one at a time in list order, each with its own lookup and write.
        for (serverEntry in serverEntries) {
            insertServerEntry(serverEntry, eventHandler, onUpdate)
        }
    }

    /** Marks each notified row shown (to be acknowledged to the server). */
    suspend fun onNotified(
        profileUcid: String,
        notifications: List<SocialNotification>,
        eventHandler: SocialEventHandler?,
        onUpdate: suspend () -> Int?,
    ) {
        // Notifications whose row is no longer stored are skipped.
        for (notification in notifications) {
            val oldEntry = getEntry(profileUcid, notification.entry.ucid) ?: continue
            // A row that is already NOTIFIED is rewritten unchanged, and onUpdate is not called
            // for it.
            insertAndTriggerOnUpdate(
                oldEntry.copy(notificationState = SocialNotificationState.NOTIFIED), oldEntry, eventHandler, false, onUpdate,
            )
        }
    }

    suspend fun printAll(profile: UserProfile?) {
        getAllEntries(profile?.ucid ?: return).forEach { println(it) }
    }

    suspend fun updateOnNrtsPresenceEvent(
        profileUcid: String,
        ucid: String,
        presence: PresenceStatus,
        presenceLatestTimestamp: Long?,
        presenceAppId: Int?,
        eventHandler: SocialEventHandler?,
        onUpdate: suspend () -> Int?,
    ): SocialPlayerEntry? {
        // A presence event for a player with no stored row is ignored and answers null. Otherwise
        // the caller gets the new row.
        val oldEntry = getEntry(profileUcid, ucid) ?: return null
        // Only the presence fields change; the relationship and notification state are kept from
        // the stored row.
        val entry = oldEntry.copy(presence = presence, presenceLatestTimestamp = presenceLatestTimestamp, presenceAppId = presenceAppId)
        insertAndTriggerOnUpdate(entry, oldEntry, eventHandler, true, onUpdate)
        return entry
    }

    suspend fun updateOnNrtsRelationshipEvent(
        profileUcid: String,
        ucid: String,
        relationship: SocialRelationship,
        eventHandler: SocialEventHandler?,
        onUpdate: suspend () -> Int?,
    ): SocialPlayerEntry? {
        val oldEntry = getEntry(profileUcid, ucid) ?: return null
        // An invitation or a friendship that arrives waits to be shown.
        val arrived = relationship != oldEntry.relationship &&
            relationship in listOf(SocialRelationship.INCOMING_INVITE, SocialRelationship.MUTUAL_INVITE, SocialRelationship.CONNECTED)
        // For example, a change from INCOMING_INVITE to CONNECTED sets UNACKNOWLEDGED. A repeat of
        // the same relationship, or a move to any relationship outside those three, keeps the
        // stored state.
        val entry = oldEntry.copy(relationship = relationship, notificationState = if (arrived) SocialNotificationState.UNACKNOWLEDGED else oldEntry.notificationState)
        // notify is true, so a new invitation reaches onFriendInvitationReceived through
        // insertAndTriggerOnUpdate.
        insertAndTriggerOnUpdate(entry, oldEntry, eventHandler, true, onUpdate)
        return entry
    }
}
