/*
 * Draws a player's presence as a filled circle whose colour depends only on whether the status is
 * Available.
 */
package com.netflix.games.social.ui.components.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.games.social.ui.models.PlayerStatus
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.resolveColor

/**
 * A player's status dot, the size [modifier] gives it: online-indicator colour while available, else
 * offline-indicator colour (written from `StatusAvatar`'s call).
 */
@Composable
fun StatusIndicator(status: PlayerStatus, modifier: Modifier = Modifier) {
    // Only Available gets the online token, so every other status value shows the offline colour.
    val token = if (status == PlayerStatus.Available) HawkinsTokens.Colors.OnlineIndicator else HawkinsTokens.Colors.OfflineIndicator
    // The dot has no size of its own: it takes whatever size the caller's modifier sets, and the
    // background is painted as a circle.
    Box(modifier.background(resolveColor(token), CircleShape))
}
