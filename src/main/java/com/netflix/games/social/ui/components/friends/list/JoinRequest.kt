/*
 * Turns the shared player row, imported under the alias JoinRequestContent, into a tappable
 * rounded card for one join request. A tap sends FriendsUiEvent.Click with the model's name to the
 * supplied UiEventHandler, so the handler decides what a click does.
 */
package com.netflix.games.social.ui.components.friends.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.netflix.games.social.ui.components.friends.PlayerRow as JoinRequestContent
import com.netflix.games.social.ui.events.friends.FriendsUiEvent
import com.netflix.games.social.ui.models.JoinRequestModel
import com.netflix.hawkins.consumer.tokens.compose.toColor
import com.netflix.hawkins.consumer.tokens.theme.ColorToken
import com.netflix.mediaclient.ui.common.compose.UiEventHandler

@Composable
fun JoinRequest(
    model: JoinRequestModel,
    uiEventHandler: UiEventHandler,
    modifier: Modifier = Modifier,
) {
    // Padding comes first, so the 4dp vertical gap stays outside the rounded surface and is not
    // tappable. Clickable comes last, so its ripple stays within the 8dp corners.
    JoinRequestContent(
        model,
        modifier
            .padding(vertical = 4.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(
                ColorToken.Surface.toColor(),
            ).clickable(
                onClick = {
                    uiEventHandler.onUiEvent(FriendsUiEvent.Click(model.name))
                },
            ),
    )
}
