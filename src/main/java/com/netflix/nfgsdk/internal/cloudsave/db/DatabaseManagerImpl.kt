/*
 * Stores cloud-save slots in a Room database whose open helper factory comes from a key provider,
 * and serves them through the DatabaseManager operations. Every operation first calls getDatabase,
 * which opens the database once on the IO dispatcher under a mutex and then reuses that instance.
 * Most operations log any Throwable and rethrow it as a DatabaseException, keeping the cause.
 * logToCl and printDb only log failures and return normally. clearDatabase is the one
 * non-suspending entry and blocks its caller.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

import android.content.Context
import androidx.room.Room
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.cloud.database.DatabaseKeyProviderImpl as KeyProvider
import com.netflix.nfgsdk.internal.cloudsave.d.CloudSaveOperations as CloudLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.math.min

/**
 * When cloudLogger is null, logToCl still reads the slots but hands them to nobody.
 */
internal class DatabaseManagerImpl(
    private val context: Context,
    private val cloudLogger: CloudLogger?,
) : DatabaseManager {

    /**
     * Stays null until the first getDatabase call and is only read or assigned while the mutex is
     * held.
     */
    private var database: CloudSaveDatabase? = null
    /**
     * Checked by getDatabase for a missing key, and used by buildDatabase to supply the open
     * helper factory.
     */
    private val keyProvider = KeyProvider(context, "cloud_save_encryption_key")
    private fun buildDatabase(context: Context): CloudSaveDatabase {
        val builder = Room.databaseBuilder(context, CloudSaveDatabase::class.java, "cloud_save_db")
        // openHelperFactory is called inside with(keyProvider) so the key provider supplies it;
        // the builder then opens the file through that factory.
        return with(keyProvider) { builder.openHelperFactory() }.build()
    }

    /**
     * Serializes first-time setup so concurrent callers cannot build two instances, or delete the
     * file while another caller is opening it.
     */
    private val mutex = Mutex()

    // Opens the database lazily; if the encryption key is gone, the old database can't be read and is deleted first.
    private suspend fun getDatabase(): CloudSaveDatabase = withContext(Dispatchers.IO) {
        mutex.withLock {
            // The key check runs only before the first build and before Room opens the file; once
            // database is set, a missing key no longer triggers deletion.
            if(database == null && !keyProvider.hasKey()) {
                Log.w(LOG_TAG, "Database key not found. Clear CloudSave database.")
                context.deleteDatabase("cloud_save_db")
            }
            // Returns the cached instance, or builds one and caches it before returning, so later
            // calls skip the key check.
            database ?: buildDatabase(context).also { database = it }
        }
    }

    override suspend fun saveSlot(slot: Slot) {
        try {
            // Uses the same DAO insert as updateSlot.
            getDatabase().slotDao().insertSlot(slot)
        } catch (e: Throwable) {
            Log.e(LOG_TAG, "saveSlot exception $e")
            // Callers only need to handle DatabaseException; the original error is kept as its
            // cause.
            throw DatabaseException("saveSlot exception", e)
        }
    }

    override suspend fun getSnapshotId(name: String, snapshotId: String, state: Int): String? =
        try {
            getDatabase().slotDao().getSnapshotId(name, snapshotId, state)
        } catch (e: Throwable) {
            Log.e(LOG_TAG, "getSnapshotId exception $e")
            throw DatabaseException("getSnapshotId exception", e)
        }

    override suspend fun logToCl(snapshotId: String?) {
        try {
            val dao = getDatabase().slotDao()
            // A null snapshotId selects every slot in the table rather than one snapshot's slots.
            val slots = if (snapshotId == null)
                dao.getAllSlots()
            else
                dao.getSlotsForSnapshot(snapshotId)
            // Errors here are logged and not rethrown, so a failed read never reaches the caller.
            cloudLogger?.cacheSlots(slots)
        } catch (e: Throwable) {
            Log.e(LOG_TAG, "logToCl exception $e")
        }
    }

    override suspend fun updateSlot(slot: Slot) {
        try {
            getDatabase().slotDao().insertSlot(slot)
        } catch (e: Throwable) {
            Log.e(LOG_TAG, "updateSlot exception $e")
            throw DatabaseException("updateSlot exception", e)
        }
    }

    override suspend fun deleteOtherStateSlot(slotId: String, snapshotId: String, state: Int) {
        try {
            getDatabase().slotDao().deleteOtherStateSlot(slotId, snapshotId, state)
        } catch (e: Throwable) {
            Log.e(LOG_TAG, "deleteOtherStateSlot exception $e")
            throw DatabaseException("deleteOtherStateSlot exception", e)
        }
    }

    override suspend fun getSlot(slotId: String, snapshotId: String, requestId: String): Slot? =
        try {
            getDatabase().slotDao().getSlot(slotId, snapshotId, requestId)
        } catch (e: Throwable) {
            Log.e(LOG_TAG, "getSlot exception $e")
            throw DatabaseException("getSlot exception", e)
        }

    override suspend fun getSlot(slotId: String, snapshotId: String, states: List<Int>): Slot? =
        try {
            getDatabase().slotDao().getSlot(slotId, snapshotId, states)
        } catch (e: Throwable) {
            Log.e(LOG_TAG, "getSlot exception $e")
            throw DatabaseException("getSlot exception", e)
        }

    override suspend fun deleteSlot(slotId: String, snapshotId: String) {
        try {
            getDatabase().slotDao().deleteSlot(slotId, snapshotId)
        } catch (e: Throwable) {
            Log.e(LOG_TAG, "deleteSlot exception $e")
            throw DatabaseException("deleteSlot exception", e)
        }
    }

    override suspend fun printDb(snapshotId: String) {
        try {
            // Logs one line per slot. For a 25-character content, it shows the first 10 characters
            // followed by (25). For null content, it shows an empty preview followed by (null).
            getDatabase().slotDao().getSlotsForSnapshot(snapshotId).forEach {
                Log.i("nf_cloudsave_db",
                    "slotId:${it.slotId}, state:${
                        SlotState.fromOrdinal(
                            it.state
                        )
                    }, requestId:${it.requestUuid} content:${it.content?.substring(0, min(it.content!!.length, 10)) ?: ""}(${it.content?.length}), snapshotId:${it.snapshotId()}, remoteTimestamp: ${it.remoteTimestamp}"
                )
            }
        } catch (e: Throwable) {
            Log.e(LOG_TAG, "printDb exception $e")
        }
    }

    override suspend fun deleteSlot(slotId: String, snapshotId: String, requestId: String) {
        try {
            getDatabase().slotDao().deleteSlot(slotId, snapshotId, requestId)
        } catch (e: Throwable) {
            Log.e(LOG_TAG, "deleteSlot exception $e")
            throw DatabaseException("deleteSlot exception", e)
        }
    }

    /**
     * runBlocking holds the calling thread until the IO work finishes. Errors are not wrapped in
     * DatabaseException.
     */
    override fun clearDatabase() = runBlocking {
        getDatabase().clearAllTables()
    }

    override suspend fun getSlotIds(snapshotId: String, state: Int): List<String> =
        try {
            getDatabase().slotDao().getSlotIds(snapshotId, state)
        } catch (e: Throwable) {
            Log.e(LOG_TAG, "getSlotIds exception $e")
            throw DatabaseException("getSlotIds exception", e)
        }

    override suspend fun deleteSlot(slotId: String, snapshotId: String, state: Int) {
        try {
            getDatabase().slotDao().deleteSlot(slotId, snapshotId, state)
        } catch (e: Throwable) {
            Log.e(LOG_TAG, "deleteSlot exception $e")
            throw DatabaseException("deleteSlot exception", e)
        }
    }

    /**
     * Drops rows in the REMOTE state and lists each remaining slot id once. For example, if slot a
     * is stored as REMOTE and in one other state, and slot b only as REMOTE, the result is [a].
     */
    @Throws(DatabaseException::class)
    override suspend fun getLocalAndConflictIds(snapshotId: String): List<String> =
        try {
            getDatabase().slotDao().getSlotsForSnapshot(snapshotId)
                .filter { it.state != SlotState.REMOTE.ordinal }
                .map { it.slotId }
                .distinct()
        } catch (e: Throwable) {
            Log.e(LOG_TAG, "getLocalAndConflictIds exception $e")
            throw DatabaseException("getLocalAndConflictIds exception", e)
        }

    /**
     * This overload matches a single state. The other getSlot overloads match by request id or by
     * a list of states.
     */
    override suspend fun getSlot(slotId: String, snapshotId: String, state: Int): Slot? =
        try {
            getDatabase().slotDao().getSlot(slotId, snapshotId, state)
        } catch (e: Throwable) {
            Log.e(LOG_TAG, "getSlot exception $e")
            throw DatabaseException("getSlot exception", e)
        }

    override suspend fun getSlotIds(snapshotId: String): List<String> =
        try {
            getDatabase().slotDao().getSlotIds(snapshotId)
        } catch (e: Throwable) {
            Log.e(LOG_TAG, "getSlotIds exception $e")
            throw DatabaseException("getSlotIds exception", e)
        }

    companion object {
        private const val LOG_TAG = "nf_DatabaseManagerImpl"
    }
}
