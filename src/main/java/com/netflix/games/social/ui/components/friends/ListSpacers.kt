/*
 * Provides ready-made lazy-list item lambdas that emit spacers, which callers can pass wherever a
 * LazyItemScope content block is expected.
 */
package com.netflix.games.social.ui.components.friends

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ListSpacers {
    /**
     * Emits a spacer of zero width and height, so it occupies an item slot without taking up any
     * space.
     */
    private val emptySpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.size(0.dp))
    }
    /**
     * Emits a spacer whose height matches the bottom inset of the system navigation bars,
     * reserving that space inside the list.
     */
    val bottomInsetSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier =
                Modifier
                    .windowInsetsBottomHeight(WindowInsets.navigationBars),
        )
    }
}
