/*
 * Checks impression tracking on a lazy column. Each 100 dp row carries metricTrackingModifier,
 * which reports the row's key through onSeen using a tracker remembered from the list state.
 * `showRows` sets the content and keeps the list state in a lateinit field, so tests can scroll it
 * afterwards and pass it to ItemVisibility.check.
 */
package com.netflix.depp.impl.tracking

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.test.junit4.createComposeRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MetricTrackingTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Assigned inside the composition by `showRows`. Reading it before `showRows` has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var state: LazyListState

    /** A 250 dp list of 100 dp rows, scrolled by [scrollPx]. */
    private fun showRows(onSeen: (String) -> Unit, scrollPx: Int = 0) {
        compose.setContent {
            // `scrollPx` is a pixel offset, not dp, and applies only as the initial offset when
            // the state is first remembered.
            state = rememberLazyListState(initialFirstVisibleItemScrollOffset = scrollPx)
            val tracker = rememberMetricTracker(state)
            LazyColumn(state = state, modifier = Modifier.height(250.dp)) {
                items(listOf("a", "b", "c", "d", "e"), key = { it }) { row ->
                    Box(
                        Modifier.fillMaxWidth().height(100.dp)
                            .metricTrackingModifier(row, tracker, onSeen),
                    )
                }
            }
        }
        // Waits for the first layout, so the state describes the rows actually visible before the
        // test goes on.
        compose.waitForIdle()
    }

    @Test
    fun impressionIsReportedOnceForEachRowAtLeastHalfOnScreen() {
        val seen = mutableListOf<String>()
        showRows({ seen += it })
        compose.mainClock.advanceTimeBy(100)
        // Waits up to 5 s of real time for at least three reports, after the test clock has been
        // moved 100 ms forward.
        compose.waitUntil(5_000) { seen.size >= 3 }
        // a and b are whole, c shows 50 of its 100 dp: exactly the threshold. d is not laid out.
        assertEquals(listOf("a", "b", "c"), seen.sorted())

        // A row already reported is not reported again when it moves.
        compose.runOnIdle { runBlocking { state.scrollToItem(0, 10) } }
        compose.waitForIdle()
        // The count is still three after a 10 px scroll: a, b and c moved but none was reported
        // twice. Row d stays below the 250 dp viewport, because its top is at 300 dp minus 10 px.
        assertEquals(3, seen.size)
    }

    @Test
    fun visibilityPredicateNeedsHalfTheRowInsideTheViewport() {
        showRows({}, scrollPx = 0)
        val density = compose.density.density
        // Scrolled 60 dp: a shows 40 of its 100 dp, b is whole.
        compose.runOnIdle { runBlocking { state.scrollToItem(0, (60 * density).toInt()) } }
        compose.waitForIdle()
        val visibility = ItemVisibility()
        runBlocking {
            // Row a shows 40 of its 100 dp, which is below half, so the check is false. Row b lies
            // wholly inside the viewport. "z" is no key in the list, so it is false too.
            assertFalse(visibility.check(state, "a"))
            assertTrue(visibility.check(state, "b"))
            assertFalse(visibility.check(state, "z"))
        }
    }
}
