package com.netflix.games.progression.stats.db

import android.content.Context
import androidx.room.Room
import com.netflix.games.progression.stats.StatUtils
import com.netflix.games.progression.stats.logging.StatsLogger as StatsListener
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.cloud.database.DatabaseKeyProvider as DatabaseEncryption
import com.netflix.nfgsdk.internal.cloud.database.DatabaseKeyProviderImpl as DatabaseKeyEncryption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Gives blocking access to the encrypted stats database.
 */
class StatsDatabaseManager(
    private val context: Context,
    private val listener: StatsListener? = null,
    val databaseFactory: (DatabaseEncryption, String) -> StatsDatabase = { encryption, databaseName ->
        createDatabase(
            context,
            encryption,
            databaseName
        )
    }
) {
    private val encryptionKeyProvider = DatabaseKeyEncryption(context, KEY_NAME)
    // Guards the lazy open so concurrent callers share a single database instance.
    private val mutex = Mutex()
    private var database: StatsDatabase? = null

    /**
     * Opens the database once; a database whose key is gone is deleted first.
     */
    private fun openDatabase(): StatsDatabase {
        // Every public method blocks its calling thread until the database is open.
        return runBlocking(Dispatchers.IO) {
            mutex.withLock {
                // The key is checked only before the first open; once a database is cached, a lost
                // key is not noticed.
                if (database == null && !encryptionKeyProvider.hasKey()) {
                    Log.w("nf_StatsDatabaseManager", "Database key not found. Clear Stats database.")
                    context.deleteDatabase(DATABASE_NAME)
                }
                val db = database
                db ?: databaseFactory(encryptionKeyProvider, DATABASE_NAME).also {
                    database = it
                }
            }
        }
    }

    /**
     * Hands the stored stats (all of them, or those named [name]) to the listener.
     */
    private fun clearStale(name: String?) {
        // Reads the stats and notifies the listener; no rows are removed here.
        val recentStats = if (name != null) {
            openDatabase().statsDao().getByProfile(name)
        } else {
            openDatabase().statsDao().getAll()
        }
        listener?.logDbSummary(recentStats)
    }

    fun getProfileGuids(): List<String> {
        return openDatabase().statsDao().getProfileGuids()
    }

    fun deleteStat(stat: Stat): Int {
        // The listener gets the stat's profile's stored stats before the delete.
        clearStale(stat.profileGuid)
        return openDatabase().statsDao().delete(stat)
    }

    fun getStatsForProfile(progressName: String): List<Stat> {
        return openDatabase().statsDao().getByProfile(progressName)
    }

    fun getStatsBatch(progressName: String): List<Stat> {
        // Returns at most 25 rows.
        return openDatabase().statsDao().getFirstByProfile(progressName, 25)
    }

    fun insertStat(stat: Stat) {
        openDatabase().statsDao().insert(stat)
    }

    fun deleteStats(stats: List<Stat>) {
        // The listener sees the stored stats as they were before this delete.
        clearStale(null)
        openDatabase().statsDao().deleteAll(stats)
    }

    /**
     * Counts one more retry for the stat and stores it, with the default first-sync time when it has none.
     */
    fun markInvalid(stat: Stat) {
        // An expiry of 0 means unset, so the default expiry is used.
        val expiry = if (stat.firstSyncTimestamp == 0L) StatUtils.currentTime else stat.firstSyncTimestamp
        // The prefix increment also changes the caller's Stat, so retries of 3 are stored as
        // 4 and the object then holds 4.
        openDatabase().statsDao().updateSyncState(stat.uniqueKey, ++stat.retries, expiry)
    }

    companion object {
        private const val KEY_NAME = "stats_encryption_key"
        private const val DATABASE_NAME = "stats_db"

        private fun createDatabase(
            context: Context,
            encryption: DatabaseEncryption,
            databaseName: String
        ): StatsDatabase {
            return with(encryption) { Room.databaseBuilder(context, StatsDatabase::class.java, databaseName).openHelperFactory() }
                .build() as StatsDatabase
        }
    }
}
