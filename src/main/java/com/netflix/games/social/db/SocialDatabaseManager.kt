/*
 * Keeps one encrypted Room database of social player entries per manager and sends every read and
 * write through its DAO. Each access goes through accessDatabase, which runs on the IO dispatcher
 * under a mutex, so the database is built once and then reused. Suspend methods call the DAO
 * directly, while the flow methods start from daoFlow and switch to the DAO's own flows with
 * flatMapLatest. Player actions work out a new relationship or notification state, in most cases
 * scrub the entry first, and write the result back with insertEntry.
 */
package com.netflix.games.social.db

import android.content.Context
import androidx.room.Room
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialEventHandler
import com.netflix.games.social.notification.SocialNotification
import com.netflix.games.social.network.SocialPlayerServerEntry
import com.netflix.games.social.ui.models.SocialPlayer as SocialPlayerModel
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.cloud.database.DatabaseKeyProviderImpl as DatabaseSecurity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The game id provider is never called here; it is handed to each DAO write that takes it, and by
 * default it yields null.
 */
internal class SocialDatabaseManager(
    private val context: Context,
    private val socialEventHandler: SocialEventHandler,
    private val currentGameIdProvider: suspend () -> Int? = { null },
) : SocialDatabaseEventsApi, SocialDbServiceApi {
    // Null until the first accessDatabase call, which assigns it; later calls return this same
    // instance.
    private var socialDatabase: SocialDatabase? = null
    // The key check in accessDatabase deletes the file by the literal "social_db", so that literal
    // and this name must change together.
    private val _databaseName = "social_db"
    private val _dbEncryptionKeyName = "social_db_encryption_key"
    /**
     * Provides security for the [SocialDatabase] by holding the key locally
     * and using the key internally to encrypt/decrypt the database
     */
    private val databaseSecurity = DatabaseSecurity(context, key = _dbEncryptionKeyName)
    // Guards the check-then-create in accessDatabase, so two coroutines racing on first use cannot
    // each build a database.
    private val mutex = Mutex()


    // Every public method reaches the database only through here, so the key check and the lazy
    // open happen before any DAO call, whichever method comes first.
    private suspend fun accessDatabase(): SocialDatabase {
        return withContext(Dispatchers.IO) {
            mutex.withLock {
                // want to check to see if we have a reference to the db
                // if we dont then create one
                // if we dont have the key to decrypt the db then disregard it

                //0. if db = null then check for db key
                if (socialDatabase == null && !databaseSecurity.hasKey()) {
                    // no key, no db
                    Log.w(TAG, "Database key not found. Clear social player database.")
                    context.deleteDatabase("social_db")
                }
                if (socialDatabase == null) {
                    // it is null, open db & return to cache
                    socialDatabase = createDatabase(context)
                }
                // The cast holds because the block above assigned the field if it was still null.
                return@withLock socialDatabase as SocialDatabase
            }
        }
    }

    // Builds the database under _databaseName with the open helper taken from databaseSecurity.
    // Destructive migration means a schema version change drops the stored data instead of failing
    // to open.
    private fun createDatabase(context: Context): SocialDatabase {
        val dbBuilder = Room.databaseBuilder(
            context,
            SocialDatabase::class.java,
            _databaseName
        )
        // The no-argument openHelperFactory() resolves in the scope of databaseSecurity, which is
        // why the call sits inside with.
        return with(databaseSecurity) { dbBuilder.openHelperFactory() }.fallbackToDestructiveMigration().build()
    }

    // a fresh flow on every access, emitting the dao once the database is open
    private val daoFlow: Flow<SocialDao>
        get() = flow {
            // The open happens only when a collector starts, not when the getter runs. Each
            // collection emits the DAO exactly once.
            emit(accessDatabase().socialPlayerDao())
        }

    /**
     * inserts a list of Server entries into the table
     */
    suspend fun insertServerList(
        currentUserProfileUcid: String,
        friends: List<SocialPlayerServerEntry>,
        serverListType: SocialRelationship
    ) {
        // The event handler and game id provider go along so the DAO can use them while it inserts
        // the list.
        accessDatabase().socialPlayerDao()
            .insertServerList(currentUserProfileUcid, friends, socialEventHandler, serverListType, currentGameIdProvider)
    }

    /**
     * inserts a single Server-based SocialPlayerEntry into the table
     */
    suspend fun insertServerEntry(socialPlayerEntry: SocialPlayerServerEntry) =
        accessDatabase().socialPlayerDao()
            .insertServerEntry(socialPlayerEntry, socialEventHandler, currentGameIdProvider)

    suspend fun setNotified(profileUcid: String, socialNotifications: List<SocialNotification>) {
        // The log line reads element 0, so an empty list throws here before the DAO is reached.
        Log.d(TAG, "onNotified ${socialNotifications.size}, ${socialNotifications[0].type()}:${socialNotifications[0].status()}")
        accessDatabase().socialPlayerDao()
            .onNotified(profileUcid, socialNotifications, socialEventHandler, currentGameIdProvider)
    }

    suspend fun getNotifications(currentUserProfileUcid: String): List<SocialNotification> {
        // Reads and logs every entry for the profile first, so each call costs one extra full
        // query.
        printDbForLog(currentUserProfileUcid, "getNotifications")
        return accessDatabase().socialPlayerDao().getNotifications(currentUserProfileUcid)
    }

    // daoFlow emits once, so flatMapLatest ends up following a single DAO flow that keeps emitting
    // as the query result changes.
    fun getNotificationsFlow(profileUcid: String) = daoFlow
        .flatMapLatest { dao ->
            dao.getNotificationsFlow(profileUcid)
        }
    suspend fun getUnacknowledgedNotifications(currentUserProfileUcid: String): List<SocialPlayerEntry> =
        accessDatabase().socialPlayerDao().getUnacknowledgedNotifications(currentUserProfileUcid)

    fun getSocialPlayersFlow(profileUcid: String, type: SocialRelationship): Flow<List<SocialPlayerModel>>? {
        return daoFlow.flatMapLatest { dao ->
            dao.getSocialPlayersFlow(profileUcid, type)
        }
    }

    fun getSocialPlayerFlow(profileUcid: String, playerUcid: String): Flow<SocialPlayerModel?> {
        return daoFlow.flatMapLatest { dao ->
            dao.getSocialPlayerFlow(profileUcid, playerUcid)
        }
    }

    // run only wraps the single DAO call and adds no behavior.
    override suspend fun getSocialPlayerEntry(profileUcid: String, playerUcid: String): SocialPlayerEntry? =
        run {
            accessDatabase().socialPlayerDao().getEntry(profileUcid, playerUcid)
        }

    /** get Player model by handle */
    fun getSocialPlayerByHandleFlow(profileUcid: String, handle: String) =
        daoFlow.flatMapLatest { dao -> dao.getSocialPlayerByHandleFlow(profileUcid, handle) }

    override suspend fun getAllEntries(profileUCID: String): List<SocialPlayerEntry> =
        accessDatabase().socialPlayerDao().getAllEntries(profileUCID)

    /**
     * updates the social player entry based on nrts presence event
     */
    override suspend fun updateOnNrtsPresenceEvent(
        currentUserProfile: String,
        ucid: String,
        presenceStatus: PresenceStatus,
        presenceUpdateTimestamp: Long,
        gameId: Int?
    ) = accessDatabase().socialPlayerDao()
        .updateOnNrtsPresenceEvent(
            currentUserProfile,
            ucid,
            presenceStatus,
            presenceUpdateTimestamp,
            gameId,
            socialEventHandler,
            currentGameIdProvider
        )

    /**
     * updates the social player entry based on nrts relation event
     */
    override suspend fun updateOnNrtsRelationEvent(
        currentUserProfile: String,
        ucid: String,
        socialRelationship: SocialRelationship
    ) = accessDatabase().socialPlayerDao()
        .updateOnNrtsRelationshipEvent(
            currentUserProfile,
            ucid,
            socialRelationship,
            socialEventHandler,
            currentGameIdProvider
        )

    // runBlocking holds the calling thread until the tables are cleared. The database stays open
    // and cached afterwards.
    fun resetDatabase() {
        runBlocking {
            accessDatabase().clearAllTables()
        }
    }

    override suspend fun printDb(currentProfile: UserProfile?) =
        accessDatabase().socialPlayerDao().printAll(currentProfile)

    /** logs all entries of the given profile */
    suspend fun printDbForLog(currentProfile: String?, printSource: String? = null) {
        // A null profile returns without opening the database.
        if (currentProfile == null) return
        val socialPlayerDao = accessDatabase().socialPlayerDao()
        val entries = socialPlayerDao.getAllEntries(currentProfile)
        Log.d(TAG, "------------------------------------------------")
        Log.d(TAG, "CurrentProfile: $currentProfile, entries.size = ${entries.size}, source = $printSource")
        entries.forEach { entry ->
            Log.d(TAG, "${entry.ucid} : ${entry.handle} - ${entry.relationship}, ${entry.notificationState}  <--  ${entry.profileUcid} ")
        }
    }

    // The relationship moves through onRelationshipEvent with OUTGOING_INVITE, and every other
    // field of the entry is kept as passed in.
    suspend fun invitePlayer(invitedPlayer: SocialPlayerEntry) {
        val newNotificationState = invitedPlayer.relationship
            .onRelationshipEvent(SocialRelationship.OUTGOING_INVITE)
        val playerEntry = invitedPlayer.copy(
            relationship = newNotificationState
        )
        accessDatabase().socialPlayerDao().insertEntry(
            playerEntry
        )
    }

    // Unlike invitePlayer, the entry is scrubbed first, and only the relationship from the NONE
    // event is set on the result.
    suspend fun reportPlayer(reportedPlayer: SocialPlayerEntry) {
        val newNotificationState = reportedPlayer.relationship
            .onRelationshipEvent(SocialRelationship.NONE)
        val playerEntry = reportedPlayer.scrubToDefault().copy(
            relationship = newNotificationState
        )
        accessDatabase().socialPlayerDao().insertEntry(
            playerEntry
        )
    }

    // Writes the entry exactly as given, with no change to its state.
    suspend fun updateEntry(playerEntry: SocialPlayerEntry) {
        accessDatabase().socialPlayerDao().insertEntry(
            playerEntry
        )
    }

    // BLOCKED is set directly rather than through onRelationshipEvent, so it does not depend on
    // the current relationship.
    suspend fun blockPlayer(blockedPlayer: SocialPlayerEntry) {
        val playerEntry = blockedPlayer.scrubToDefault().copy(
            relationship = SocialRelationship.BLOCKED
        )
        accessDatabase().socialPlayerDao().insertEntry(
            playerEntry
        )
    }

    // Sets NONE directly on the scrubbed entry, whatever the relationship was before.
    suspend fun unblockPlayer(blockedPlayer: SocialPlayerEntry) {
        val playerEntry = blockedPlayer.scrubToDefault().copy(
            relationship = SocialRelationship.NONE
        )
        accessDatabase().socialPlayerDao().insertEntry(
            playerEntry
        )
    }

    // The entry is not scrubbed, so its other fields are kept while the relationship follows the
    // CONNECTED event.
    suspend fun acceptIncomingInvite(invitingPlayer: SocialPlayerEntry) {
        val newRelationship = invitingPlayer.relationship
            .onRelationshipEvent(SocialRelationship.CONNECTED)
        val playerEntry = invitingPlayer.copy(
            relationship = newRelationship
        )
        accessDatabase().socialPlayerDao().insertEntry(
            playerEntry
        )
    }

    // Order matters here: the notification state is derived from the relationship already computed
    // by onRejectInvite, so the two lines cannot be swapped.
    suspend fun rejectPlayerInvite(invitingPlayer: SocialPlayerEntry) {
        val newRelationship = invitingPlayer.relationship
            .onRejectInvite()
        val newNotificationState =
            invitingPlayer.notificationState.onRejectInvite(newRelationship)
        val playerEntry = invitingPlayer.scrubToDefault().copy(
            relationship = newRelationship,
            notificationState = newNotificationState
        )
        accessDatabase().socialPlayerDao().insertEntry(
            playerEntry
        )
    }

    // Same pattern as reportPlayer: the entry is scrubbed and its relationship follows the NONE
    // event.
    suspend fun removeFriendship(friend: SocialPlayerEntry) {
        val newRelationship = friend.relationship
            .onRelationshipEvent(SocialRelationship.NONE)
        val playerEntry = friend.scrubToDefault().copy(
            relationship = newRelationship
        )
        accessDatabase().socialPlayerDao().insertEntry(
            playerEntry
        )
    }

    // Goes through accessDatabase, so a manager that never opened the database creates it first
    // and then closes it, blocking the caller meanwhile.
    fun close() {
        runBlocking {
            accessDatabase().close()
        }
    }

    companion object {
        /**
         * Tag used for every log line in this class.
         */
        const val TAG = "nf_socialDbManager"
    }
}
