/*
 * Checks that SocialNotificationClTracker writes CL events to the shared Logger's sink. A
 * selection carries the view, the game and a SelectCommand command; a presentation has no command
 * but carries the title id.
 */
package com.netflix.games.social.notification

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A social notification's selection is logged as a CL event with its view and game. */
@RunWith(RobolectricTestRunner::class)
class SocialNotificationClTrackerTest {
    @Test
    fun aSelectedNotificationIsLoggedWithTheSelectCommandAndAPresentedOneWithout() {
        // Logger.INSTANCE is shared, so its sink may already hold records; only the records added
        // after this count are read.
        val start = Logger.INSTANCE.sink.records().size
        val tracker = SocialNotificationClTracker()
        tracker.trackSelected(AppView.incomingFriendRequest, "game-7", null)
        tracker.trackPresented(AppView.incomingFriendRequest, "game-7", "title-1")

        // Destructuring takes the first two new records in call order, the selection and then the
        // presentation, and throws if fewer than two were added.
        val (selected, presented) = Logger.INSTANCE.sink.records().drop(start).map { it.getJSONObject("event") }
        assertEquals("game-7", selected.getString("associatedGameData"))
        assertEquals(AppView.incomingFriendRequest.name, selected.getString("view"))
        assertEquals("SelectCommand", selected.getString("command"))
        assertFalse(presented.has("command"))
        assertEquals("title-1", presented.getString("associatedTitleId"))
    }
}
