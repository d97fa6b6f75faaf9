/*
 * Renders one social player as a horizontal row: the avatar, an 8dp gap, then a column of text
 * lines. Each private text helper reads the player's fields on its own and emits either one line
 * or nothing, so the column holds between zero and three lines. The helpers share no state and are
 * always called in the same order: name, current game, then the same-account note.
 */
package com.netflix.games.social.ui.components.friends

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.games.social.db.SocialEvidence
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.components.avatar.StatusAvatar as PlayerAvatar
import com.netflix.games.social.ui.models.PresenceStatus
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.hawkins.consumer.component.text.HawkinsRichText
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.component.text.TextContent
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.nfgsdk.R

@Composable
internal fun PlayerRow(
    player: SocialPlayer,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so anything it adds wraps the full-width row and its 3dp
    // padding on every side.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(3.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PlayerAvatar(player)
        Spacer(modifier = Modifier.size(8.dp))
        // The two padding calls add up: 3dp above and below the text, plus 3dp at the end so the
        // text stays clear of the row's edge.
        Column(
            modifier =
                Modifier
                    .padding(vertical = 3.dp)
                    .padding(end = 3.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            metricText(player = player)
            connectedText(player = player)
            sameAccountText(player = player)
        }
    }
}

@Composable
private fun metricText(player: SocialPlayer) {
    // When the name is null this emits nothing, so the row shows no name line and the other lines
    // move up.
    player.name?.let { metricName ->
        HawkinsText(
            text = metricName,
            modifier =
                Modifier
                    .padding(vertical = 2.dp),
            style = HawkinsTokens.Typography.Primary,
            color = HawkinsTokens.Color.Primary,
            maxLines = 1,
        )
    }
}

@Composable
private fun connectedText(player: SocialPlayer, modifier: Modifier = Modifier) {
    // Both conditions must hold, so a connected friend who is not Available, or an Available
    // suggested player, gets no game line.
    if (player.presenceStatus == PresenceStatus.Available && player.relationship == SocialRelationship.CONNECTED) {
        // A blank game name such as "" or "  " becomes null, so it is treated the same as a
        // missing one and emits nothing.
        val game = player.gameName?.ifBlank { null }
        if (game != null) {
            // The game name is substituted into the localized presence format string.
            val gameText =
                stringResource(
                    R.string.social_friends_screen_player_presence_game,
                    game,
                )
            // Up to two lines are allowed here, so a long game name wraps instead of being cut off
            // after the first line.
            HawkinsRichText(
                TextContent.Plain(gameText),
                modifier = modifier,
                style = HawkinsTokens.Typography.Secondary,
                color = HawkinsTokens.Color.Secondary,
                maxLines = 2,
            )
        }
    }
}

@Composable
private fun sameAccountText(player: SocialPlayer, modifier: Modifier = Modifier) {
    // When the evidence list is empty, any returns false, and duplicate SAME_ACCOUNT entries still
    // produce only one line.
    if (player.relationship == SocialRelationship.SUGGESTED &&
        player.evidence.any { it == SocialEvidence.SAME_ACCOUNT }
    ) {
        val text =
            stringResource(R.string.social_add_friends_screen_suggest_friends_same_account_evidence)
        HawkinsRichText(
            TextContent.Plain(text),
            modifier = modifier,
            style = HawkinsTokens.Typography.Secondary,
            color = HawkinsTokens.Color.Secondary,
            maxLines = 1,
        )
    }
}
