/*
 * Holds a slot lambda, scoped to BoxWithConstraintsScope, that only renders FallbackSlot.
 */
package com.netflix.games.social.ui.components.players.slots

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

object FallbackSlotLambdas {
    val fallbackSlot: @Composable BoxWithConstraintsScope.() -> Unit = { FallbackSlot() }
}
