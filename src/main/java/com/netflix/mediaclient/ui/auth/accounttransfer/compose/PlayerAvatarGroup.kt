/*
 * Renders one profile as a centered column: a 64 dp avatar clipped to 4 dp rounded corners, the
 * profile name, and an optional status caption. The caller's modifier is applied first, then the
 * column is narrowed to the maximum intrinsic width of its widest child. That keeps the name and
 * caption centered under the avatar rather than across the full available width.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.mediaclient.ui.common.compose.PlayerAvatar
import com.netflix.mediaclient.ui.common.compose.PlayerAvatarSize
import com.netflix.nfgsdk.R

@Composable
fun PlayerAvatarGroup(
    avatarUrl: String?,
    profileName: String,
    memberHasProgress: Boolean?,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .width(IntrinsicSize.Max),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PlayerAvatar(
            avatarURL = avatarUrl,
            profileName = profileName,
            modifier = Modifier
                .size(64.dp)
                .clip(RoundedCornerShape(4.dp)),
            avatarSize = PlayerAvatarSize.Big,
        )
        // A fixed 4 dp gap separates the avatar from the name.
        Spacer(modifier = Modifier.size(4.dp))
        // Limited to one line so a long name cannot add height to the group.
        HawkinsText(
            text = profileName,
            color = HawkinsTokens.TextColor.Primary,
            style = HawkinsTokens.Typography.Heading,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
        // When memberHasProgress is null no caption is drawn; true selects the progress string and
        // false the new-progress string, both formatted with profileName.
        memberHasProgress?.let { hasProgress ->
            HawkinsText(
                text = if (hasProgress) {
                    stringResource(R.string.guest_mode_transfer_use_profile_name_progress, profileName)
                } else {
                    stringResource(R.string.guest_mode_transfer_use_profile_name_member_new_progress, profileName)
                },
                style = HawkinsTokens.Typography.Body,
                textAlign = TextAlign.Center,
            )
        }
    }
}
