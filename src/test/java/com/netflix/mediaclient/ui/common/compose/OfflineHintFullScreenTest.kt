/*
 * Checks that OfflineHintFullScreen always shows its offline text and shows Try Again only when
 * onRetry is non-null. The retry flag is compose state, so flipping it recomposes the same content
 * with a null callback and the button disappears.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OfflineHintFullScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun retryButtonShowsOnlyWithACallbackAndCallsIt() {
        var retries = 0
        // Compose state, so setting it below triggers recomposition without setting the content
        // again.
        var withRetry by mutableStateOf(true)
        compose.setContent {
            OfflineHintFullScreen(onRetry = if (withRetry) ({ retries++ }) else null)
        }
        compose.onNodeWithText("You're offline").assertExists()
        compose.onNodeWithText("Try Again").performClick()
        compose.waitForIdle()
        assertEquals(1, retries)

        withRetry = false
        compose.waitForIdle()
        compose.onNodeWithText("Try Again").assertDoesNotExist()
    }
}
