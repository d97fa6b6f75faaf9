/*
 * Writes social player entries through the Room DAO into an in-memory SocialDatabase and reads
 * them back through each query, comparing whole entries. A copy stored under another profile shows
 * that every query is limited to the profile it is given.
 */
package com.netflix.games.social.db

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.netflix.games.social.PresenceStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SocialDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Builds an entry for profile "p". The two-value evidence list is part of the equality check
     * after reading back, so it must survive storage intact and in order.
     */
    private fun entry(ucid: String, relationship: SocialRelationship, state: SocialNotificationState) = SocialPlayerEntry(
        "p", ucid, "h-$ucid", null, relationship, state, PresenceStatus.ONLINE, 5L, null, 7, null,
        listOf(SocialEvidence.SAME_ACCOUNT, SocialEvidence.NONE),
    )

    @Test
    fun entriesWrittenThroughTheDaoReadBackByKeyRelationshipAndNotificationState() = runBlocking {
        // The in-memory database is discarded on close; allowMainThreadQueries lets Room accept
        // queries made from the test thread.
        val db = Room.inMemoryDatabaseBuilder(context, SocialDatabase::class.java).allowMainThreadQueries().build()
        val dao = db.socialPlayerDao()
        val friend = entry("a", SocialRelationship.CONNECTED, SocialNotificationState.ACKNOWLEDGED)
        val invite = entry("b", SocialRelationship.INCOMING_INVITE, SocialNotificationState.UNACKNOWLEDGED)
        dao.insertEntry(friend)
        dao.insertEntry(invite)
        dao.insertEntry(invite.copy(profileUcid = "other"))

        assertEquals(friend, dao.getEntry("p", "a"))
        // Only the invite matches: no entry is BLOCKED, and the copy under "other" is outside
        // profile "p".
        assertEquals(listOf(invite), dao.getEntriesByRelationship("p", listOf(SocialRelationship.INCOMING_INVITE, SocialRelationship.BLOCKED)))
        // The friend is CONNECTED but ACKNOWLEDGED, so the CONNECTED/UNACKNOWLEDGED pair does not
        // return it, and only the unacknowledged invite comes back.
        assertEquals(
            listOf(invite),
            dao.getNotificationsInternal(
                "p", listOf(SocialRelationship.INCOMING_INVITE), SocialNotificationState.UNACKNOWLEDGED,
                SocialRelationship.CONNECTED, SocialNotificationState.UNACKNOWLEDGED,
            ),
        )
        db.close()
    }
}
