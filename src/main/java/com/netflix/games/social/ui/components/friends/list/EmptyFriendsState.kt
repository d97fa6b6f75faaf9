/*
 * Renders the empty-state card for the friends list: an illustration, a heading of up to two
 * lines, a body of up to three lines and a primary button, stacked and centered in a column with
 * 12dp gaps between them. All content comes from static resources. The only behaviour is the
 * button, which calls the caller-supplied onAddFriends lambda.
 */
package com.netflix.games.social.ui.components.friends.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.Text
import com.netflix.hawkins.consumer.tokens.theme.ColorToken
import com.netflix.hawkins.consumer.tokens.theme.TypographyToken
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

/**
 * The opt-in is required because invisibleToUser, used on the heading, is experimental Compose UI
 * API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun EmptyFriendsState(
    onAddFriends: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so its constraints sit outside the padding. The clip
    // comes after the padding, so the 8dp rounded corners cut the children inside the 12dp inset
    // rather than at the outer bounds.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        modifier =
            modifier
                .wrapContentSize()
                .padding(12.dp)
                .clip(RoundedCornerShape(8.dp)),
    ) {
        // A null contentDescription marks the illustration as decorative, so screen readers skip
        // it.
        Image(
            painter = painterResource(R.drawable.empty_state_avatars),
            contentDescription = null,
        )
        // The header is hidden from accessibility services.
        Text(
            text = stringResource(R.string.social_friends_screen_empty_state_header),
            modifier =
                Modifier.semantics {
                    // Because the image is also skipped, the body text and the button are the only
                    // parts of this card that accessibility services announce.
                    invisibleToUser()
                },
            color = ColorToken.TextPrimary,
            typography = TypographyToken.Heading,
            textAlign = TextAlign.Center,
            maxLines = 2,
        )
        // maxLines caps the body at three lines, so a longer translation does not push the button
        // further down.
        Text(
            text = stringResource(R.string.social_friends_screen_empty_state_body),
            color = ColorToken.TextSecondary,
            typography = TypographyToken.Body,
            textAlign = TextAlign.Center,
            maxLines = 3,
        )
        // UI tests find the button by this test tag. The lambda is passed straight through, so
        // each tap calls onAddFriends once, with no extra handling here.
        HawkinsButton(
            type = HawkinsButtonType.Primary,
            label = stringResource(R.string.social_friends_screen_empty_state_add_friends_cta_button),
            modifier = Modifier.withTestTag("empty_friends_list_add_friends_button"),
            onClick = onAddFriends,
        )
    }
}
