/*
 * Composes two ThemeHost blocks, one dark and one light, in a single composition and records what
 * each passes to its content. Each record holds the Theme it supplies and MaterialTheme's surface
 * colour. The surface must equal backgroundLevel0 resolved for that theme, and the two surfaces
 * must differ.
 */
package com.netflix.hawkins

import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import com.netflix.hawkins.consumer.tokens.DesignTokens
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.resolveColor
import com.netflix.theme.compose.ThemeHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemeTokensTest {
    @get:Rule
    val compose = createComposeRule()

    /** ThemeHost picks the theme from `dark` and builds the Material colours from that theme's tokens. */
    @Test
    fun themeHostResolvesTokensPerTheme() {
        // Keyed by the `dark` flag passed to each ThemeHost.
        val seen = mutableMapOf<Boolean, Pair<Theme, Color>>()
        compose.setContent {
            ThemeHost(dark = true) { theme -> seen[true] = theme to MaterialTheme.colorScheme.surface }
            ThemeHost(dark = false) { theme -> seen[false] = theme to MaterialTheme.colorScheme.surface }
        }
        compose.waitForIdle()
        // The surface colour is expected to come from this background token, resolved separately
        // for each theme.
        val background = DesignTokens.Colors.backgroundLevel0
        assertEquals(Theme.Dark to resolveColor(background, Theme.Dark), seen[true])
        assertEquals(Theme.Light to resolveColor(background, Theme.Light), seen[false])
        // Guards against both themes resolving to the same colour, which would let the two checks
        // above pass without telling the themes apart.
        assertNotEquals(seen[true]!!.second, seen[false]!!.second)
    }
}
