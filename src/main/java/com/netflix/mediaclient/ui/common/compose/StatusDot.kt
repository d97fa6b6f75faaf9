package com.netflix.mediaclient.ui.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.games.social.ui.models.AvailabilityStatus as PresenceStatus
import com.netflix.hawkins.consumer.tokens.ColorToken
import com.netflix.hawkins.consumer.tokens.color.colorOf
import com.netflix.mediaclient.ui.common.compose.Circle
import com.netflix.mediaclient.ui.common.compose.Ring

@Composable
fun StatusDot(status: PresenceStatus, modifier: Modifier = Modifier) {
    when (status) {
        PresenceStatus.Available ->
            Circle(colorOf(ColorToken.Presence.Available), modifier)

        PresenceStatus.Away ->
            Ring(colorOf(ColorToken.Presence.Away), 2.dp, modifier)

        // NA emits nothing, so the modifier is dropped and no dot or space is laid out for this
        // status.
        PresenceStatus.NA -> Unit
    }
}
