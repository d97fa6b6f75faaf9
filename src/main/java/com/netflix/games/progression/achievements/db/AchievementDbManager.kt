/*
 * Stores achievement entries in an encrypted Room database and serves them through the
 * AchievementStore interface, opening the database lazily. Every data method first calls
 * getDatabase, which switches to the IO dispatcher and, under a mutex, opens the database once and
 * caches it; if it is not yet open and no key is stored, the old database file is deleted first.
 * The Flow methods wrap getDatabase in a cold flow that emits the DAO once, then switch to the
 * DAO's own flow, so the database is opened only when the flow is collected. notifyNewEntries
 * inserts entries, then passes stored entries missing from the new list to updateEntries.
 */
package com.netflix.games.progression.achievements.db

import android.content.Context
import androidx.room.Room
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.games.progression.achievements.uiInfra.api.AchievementFilter
import com.netflix.games.progression.achievements.uiInfra.api.AchievementStore
import com.netflix.games.progression.achievements.uiInfra.api.AchievementFilter.State as AchievementStatus
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.cloud.database.DatabaseKeyProviderImpl as KeyStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class AchievementDbManager(private val context: Context) : AchievementStore {
  /**
   * Null until the first getDatabase call; it is read and written only while the mutex is held.
   */
  private var database: AchievementDatabase? = null
  private val databaseName = "achievements_db"
  private val keyName = "achievement_encryption_key"
  private val keyStore: KeyStore = KeyStore(context, keyName)
  /**
   * Guards the whole key check, delete and build sequence, so concurrent first callers build only
   * one instance and no caller deletes the file while another is building it.
   */
  private val mutex = Mutex()

  companion object {
    private const val TAG = "nf_achievementDbManager"
  }

  /**
   * The key check runs only while database is still null, so a key that goes missing after the
   * database is open does not delete it in the same run. If buildDatabase throws, database stays
   * null, the lock is released, and the next call tries again.
   */
  private suspend fun getDatabase(): AchievementDatabase {
    return withContext(Dispatchers.IO) {
      mutex.withLock {
        // Without a stored key the existing database is dropped before it is opened again
        if (database == null && !keyStore.exists()) {
          Log.w(TAG, "Database key not found. Clear Achievements database.")
          context.deleteDatabase(databaseName)
        }

        database ?: buildDatabase().also {
          database = it
        }
      }
    }
  }

  /** The DAO of the database, which is opened (encrypted with the stored key) on first use. */
  suspend fun achievementDao(): AchievementDao = getDatabase().achievementDao()

  /**
   * Called only from getDatabase with the mutex held. The key provider's openHelperFactory takes
   * the Room builder and returns a builder, which gets the migrations and is then built.
   */
  private fun buildDatabase(): AchievementDatabase {
    val builder = Room.databaseBuilder(context, AchievementDatabase::class.java, databaseName)
    val secureFactory = with(keyStore) {
      openHelperFactory(builder)
    }
    return secureFactory.addMigrations(AchievementDbMigrations.migration()).build()
  }

  suspend fun insertEntry(entry: AchievementEntry) {
    getDatabase().achievementDao().insertAll(entry)
  }

  suspend fun replaceEntries(profileGuid: String, entries: List<AchievementEntry>) {
    getDatabase().achievementDao().replaceAll(profileGuid, entries)
  }

  override suspend fun getEntries(profileGuid: String): List<AchievementEntry> {
    return getDatabase().achievementDao().getEntries(profileGuid)
  }

  suspend fun saveEntries(entries: List<AchievementEntry>) {
    getDatabase().achievementDao().saveAll(*entries.toTypedArray())
  }

  suspend fun getAllIds(): List<String> {
    return getDatabase().achievementDao().getAllIds()
  }

  /**
   * runBlocking blocks the calling thread until the database has been opened, and built if needed,
   * and all its tables have been cleared.
   */
  fun clearDatabase() {
    return runBlocking {
      getDatabase().clearAllTables()
    }
  }

  suspend fun syncEntries(profileGuid: String, entries: List<AchievementEntry>) {
    getDatabase().achievementDao().sync(profileGuid, entries)
  }

  suspend fun getSnapshot(profileGuid: String): List<AchievementEntry> {
    return getDatabase().achievementDao().getSnapshot(profileGuid)
  }

  /**
   * An empty list returns before the database is opened. The profile is taken from the first entry
   * only, and the stored entries are read before the insert, so the comparison sees the state from
   * before this call.
   */
  override suspend fun notifyNewEntries(entries: List<AchievementEntry>) {
    if (entries.isEmpty()) {
      return
    }

    val achievementDao = getDatabase().achievementDao()
    val profileGuid = entries.first().profileGuid
    val storedEntries = achievementDao.getEntries(profileGuid)
    achievementDao.insertAll(*entries.toTypedArray())

    // Removals are looked for whenever entries were stored. With stored ids a, b, c and given a, b,
    // entry c is passed to updateEntries.
    if (storedEntries.isEmpty()) {
      return
    }

    // Stored entries that are no longer part of the given list
    val storedById = storedEntries.associateBy { it.achievementId }
    val newById = entries.associateBy { it.achievementId }
    val removedIds = storedById.keys - newById.keys
    val removedEntries = removedIds.mapNotNull { storedById[it] }
    updateEntries(removedEntries)
  }

  /**
   * Nothing is opened when this method is called. Each collection calls getDatabase, which returns
   * the cached instance after the first call.
   */
  override fun getLatestDiffFlow(profileGuid: String): Flow<Int> = flow {
    val db = getDatabase().achievementDao()
    emit(db)
  }.flatMapLatest { db ->
    db.getLatestDiffFlow(profileGuid)
  }

  suspend fun updateEntry(profileGuid: String, achievementId: String): Int {
    return getDatabase().achievementDao().update(profileGuid, achievementId)
  }

  suspend fun loadEntries(profileGuid: String): List<AchievementEntry> {
    return getDatabase().achievementDao().loadEntries(profileGuid)
  }

  override fun getEntriesFlow(
    profileGuid: String,
    types: AchievementFilter
  ): Flow<List<AchievementEntry>> {
    // If the filter contains neither Locked nor Unlocked, an empty list is passed to the DAO. If
    // it contains both, the locked states come first and the unlocked states follow.
    val states = mutableListOf<Int>()
    if (types.states.contains(AchievementStatus.Locked)) {
      states.addAll(AchievementEntryStates.locked())
    }

    if (types.states.contains(AchievementStatus.Unlocked)) {
      states.addAll(AchievementEntryStates.unlocked())
    }

    return flow {
      val db = getDatabase().achievementDao()
      emit(db)
    }.flatMapLatest { db ->
      db.getEntriesFlow(profileGuid, states)
    }
  }

  suspend fun getMetadata(
    profileGuid: String?,
    keys: List<String>?
  ): AchievementMetadata? {
    // Returns null for a null profile or null or empty keys, and then no database access happens.
    if (profileGuid == null || keys.isNullOrEmpty()) {
      return null
    }

    val entries = getEntriesByKeys(profileGuid, keys)
    // The three arrays are filtered separately, so they can differ in length. For entries A with
    // no description and B with one, the titles are [A, B] and the descriptions are [B].
    return AchievementMetadata(
      entries.mapNotNull { it.title }.toTypedArray(),
      entries.mapNotNull { it.description }.toTypedArray(),
      entries.mapNotNull { it.imageUrl }.toTypedArray()
    )
  }

  suspend fun getEntriesForProfile(profileGuid: String): List<AchievementEntry> {
    return getDatabase().achievementDao().getEntriesForProfile(profileGuid)
  }

  suspend fun insertEntries(entries: List<AchievementEntry>) {
    getDatabase().achievementDao().insertAll(*entries.toTypedArray())
  }

  override fun getEntryCountFlow(profileGuid: String): Flow<Int> = flow {
    val achievementDao = getDatabase().achievementDao()
    emit(achievementDao)
  }.flatMapLatest { acdDao ->
    acdDao.getEntryCountFlow(profileGuid)
  }

  suspend fun getEntriesByKeys(profileGuid: String, keys: List<String>): List<AchievementEntry> {
    return getDatabase().achievementDao().getEntriesByKeys(profileGuid, keys)
  }

  /**
   * A null profile returns without opening the database. This logs under its own tag rather than
   * TAG, writing one line per stored entry.
   */
  override suspend fun logProfile(profileGuid: String?) {
    if (profileGuid == null) {
      return
    }

    val entries = getDatabase().achievementDao().getEntries(profileGuid)
    Log.d("nf_achievement_db", "profileGuid: $profileGuid")

    entries.forEach {
      Log.d(
        "nf_achievement_db",
        " lockedSortOder:" +
          it.lockedSortOrder + " " + it.achievementId + ", " +
          "(unlockTry:" + it.unlockTry + ", notifyTry:" + it.notifyTry + "), " +
          "${it.status.name}, "
      )
    }
  }

  /**
   * An empty list does nothing and does not open the database. getDatabase runs once for each
   * entry, but after the first call it returns the cached instance.
   */
  suspend fun updateEntries(entries: List<AchievementEntry>) {
    entries.forEach {
      val achievementDao = getDatabase().achievementDao()
      achievementDao.update(it.profileGuid, it.achievementId)
    }
  }

  /**
   * Opens the database first if it is not already open.
   */
  suspend fun isReady(): Boolean {
    return getDatabase().achievementDao().isReady()
  }

  fun getAllEntriesFlow(profileGuid: String): Flow<List<AchievementEntry>> = flow {
    val db = getDatabase().achievementDao()
    emit(db)
  }.flatMapLatest { db ->
    db.getAllEntriesFlow(profileGuid)
  }
}
