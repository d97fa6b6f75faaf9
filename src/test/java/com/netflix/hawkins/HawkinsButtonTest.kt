/*
 * Renders a primary HawkinsButton with a trailing-play icon and the label "Play", either enabled
 * or disabled. clicksOn finds the button by its label and checks that its enabled state matches.
 * It then clicks it once, waits for Compose to go idle and returns how many times onClick ran: 1
 * when enabled, 0 when disabled.
 */
package com.netflix.hawkins

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HawkinsButtonTest {
    @get:Rule
    val compose = createComposeRule()

    private fun clicksOn(enabled: Boolean): Int {
        // The onClick lambda captures this counter, and the function returns it after the click.
        var clicks = 0
        compose.setContent {
            HawkinsButton(
                type = HawkinsButtonType.Primary,
                label = "Play",
                onClick = { clicks++ },
                icon = HawkinsIcon.TrailerPlay,
                enabled = enabled,
            )
        }
        val button = compose.onNodeWithText("Play").assertIsDisplayed()
        if (enabled) button.assertIsEnabled() else button.assertIsNotEnabled()
        // The click is made even on a disabled button, so a result of 0 shows that the click was
        // ignored.
        button.performClick()
        compose.waitForIdle()
        return clicks
    }

    @Test
    fun enabledButtonWithIconShowsAndClicks() = assertEquals(1, clicksOn(enabled = true))

    @Test
    fun disabledButtonWithIconShowsAndIgnoresClicks() = assertEquals(0, clicksOn(enabled = false))
}
