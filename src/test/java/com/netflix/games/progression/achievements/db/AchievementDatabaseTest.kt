/*
 * Checks the achievements Room database in three ways: the DAO's replace call on an in-memory
 * database, the store manager's replace through its public calls, and an on-disk database written
 * at schema version 1 and then opened through the migrations. replaceAchievements is expected to
 * take the server's list, keep a row's stored state where that state is a local unlock, and delete
 * rows the list lacks. The migration test expects the numeric state codes of version 1 to map onto
 * the current AchievementState values.
 */
package com.netflix.games.progression.achievements.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AchievementDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Builds an entry for profile "p" with every optional column null and every counter zero, so
     * two entries differ only in name, title and state; the title defaults to the name.
     */
    private fun entry(name: String, state: AchievementState, title: String = name) = AchievementEntry(
        "p", name, title, null, null, null, null, null, null, null,
        AchievementType.GOAL_BASED, null, 0L, state, 0, 0, 0,
    )

    @Test
    fun replaceKeepsLocalStatesAndDropsWhatTheServerNoLongerHas() = runBlocking {
        // The database is in memory, so each run starts empty; main-thread queries are allowed
        // because runBlocking calls the DAO on the test thread.
        val db = Room.inMemoryDatabaseBuilder(context, AchievementDatabase::class.java).allowMainThreadQueries().build()
        val dao = db.achievementDao()
        dao.insertAchievements(
            entry("a", AchievementState.LOCKED),
            entry("b", AchievementState.UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK),
            entry("gone", AchievementState.LOCKED),
        )

        dao.replaceAchievements(
            "p",
            listOf(entry("a", AchievementState.UNLOCKED_NOTIFIED, "A"), entry("b", AchievementState.LOCKED, "B"), entry("c", AchievementState.LOCKED)),
            AchievementState.LOCKED.code,
        )

        // "a" was LOCKED and takes the server's title and state. "b" takes title "B" but keeps its
        // local UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK state. "gone" is deleted and "c" is added.
        assertEquals(
            setOf(entry("a", AchievementState.UNLOCKED_NOTIFIED, "A"), entry("b", AchievementState.UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK, "B"), entry("c", AchievementState.LOCKED)),
            dao.getAchievementsForProfile("p").toSet(),
        )
        // The counted states are the locked ones plus UNLOCKED_NOTIFIED, which matches "a" and "c"
        // but not "b", so the count is 2; first() takes the flow's current value.
        assertEquals(2, dao.observeCountByStates("p", AchievementState.lockedStates() + AchievementState.UNLOCKED_NOTIFIED.code).first())
        db.close()
    }

    // The store takes the server's list in place of the stored one: an entry the list no longer
    // holds is dropped, also when the list holds as many entries as were stored.
    @Test
    fun theStoreDropsWhatTheServersListNoLongerHolds() = runBlocking {
        val store = AchievementDbManager(context)
        // Both batches belong to profile "p" through entry(), so the second batch replaces the
        // first for that profile.
        store.notifyNewEntries(listOf(entry("a", AchievementState.LOCKED), entry("b", AchievementState.LOCKED)))
        store.notifyNewEntries(listOf(entry("a", AchievementState.LOCKED), entry("c", AchievementState.LOCKED)))

        assertEquals(setOf("a", "c"), store.getEntries("p").map { it.name }.toSet())
    }

    @Test
    fun versionOneDatabaseMigratesToThree() = runBlocking {
        // The name must match the one given to databaseBuilder below so that Room opens this same
        // file; mkdirs makes sure the directory exists before the raw open.
        val file = context.getDatabasePath("achievements_db").apply { parentFile?.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE `achievement_table` (`profile_guid` TEXT NOT NULL, `name` TEXT NOT NULL, `title` TEXT, `locked_description` TEXT, `unlocked_description` TEXT, `locked_icon_url` TEXT, `unlocked_icon_url` TEXT, `unlock_timestamp` INTEGER, `notification_timestamp` INTEGER, `remote_create_timestamp` INTEGER, `achievement_type` INTEGER NOT NULL, `stat_name` TEXT, `stat_threshold_value` INTEGER NOT NULL, `state` INTEGER NOT NULL, `unlock_retry_count` INTEGER NOT NULL, `notify_retry_count` INTEGER NOT NULL, PRIMARY KEY(`profile_guid`, `name`))")
            for ((name, state) in listOf("a" to 2, "b" to 6, "c" to 0)) {
                // Values follow the table's column order: the name is also used as the title, and
                // the fourteenth value is the raw state code.
                old.execSQL("INSERT INTO achievement_table VALUES ('p', ?, ?, NULL, NULL, NULL, NULL, NULL, NULL, NULL, 0, NULL, 0, ?, 0, 0)", arrayOf<Any>(name, name, state))
            }
            // Setting user_version to 1 makes Room see an older schema on open and run the
            // migrations up to the current version.
            old.version = 1
        }

        // Room opens the file lazily, so the migration runs on the first query,
        // getAchievementsForProfile below.
        val db = Room.databaseBuilder(context, AchievementDatabase::class.java, "achievements_db")
            .addMigrations(AchievementDbMigrations.migration()).allowMainThreadQueries().build()

        // The raw codes 2, 6 and 0 written above are expected back as LOCKED, UNLOCKED_NOTIFIED
        // and LOCKED_HIDDEN.
        assertEquals(
            mapOf("a" to AchievementState.LOCKED, "b" to AchievementState.UNLOCKED_NOTIFIED, "c" to AchievementState.LOCKED_HIDDEN),
            db.achievementDao().getAchievementsForProfile("p").associate { it.name to it.state },
        )
        db.close()
    }
}
