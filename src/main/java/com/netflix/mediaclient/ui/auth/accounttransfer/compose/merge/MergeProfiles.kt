/*
 * Shows the direction of the merge as a row: the guest's avatar and name, a large right-arrow
 * icon, then the member profile's avatar and name. When a name is missing, it comes from a string
 * resource instead. Each avatar group is capped at 140dp wide, and the row is centred both ways.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose.merge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.Icon
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.mediaclient.ui.auth.accounttransfer.compose.PlayerAvatarGroup
import com.netflix.mediaclient.ui.auth.accounttransfer.model.GuestData
import com.netflix.mediaclient.ui.auth.accounttransfer.model.MemberData
import com.netflix.nfgsdk.R

@Composable
fun MergeProfiles(
    guestData: GuestData,
    memberData: MemberData,
    modifier: Modifier = Modifier
) {
    // takeIf turns a blank name into null, so null, "" or "  " all fall back to the generic guest
    // label.
    val guestName = guestData.guestProfileName?.takeIf { it.isNotBlank() }
        ?: stringResource(id = R.string.guest_mode_guest_name)
    // The member name follows the same rule, with its own fallback string.
    val memberName = memberData.memberProfileName?.takeIf { it.isNotBlank() }
        ?: stringResource(id = R.string.guest_mode_member_profile_name_fallback)
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PlayerAvatarGroup(
            guestData.guestAvatarUrl,
            guestName,
            null,
            Modifier.widthIn(max = 140.dp)
        )
        Icon(
            HawkinsIcon.ic_arrow_right,
            null,
            modifier = Modifier.padding(14.dp),
            size = HawkinsIconSize.Large,
            color = HawkinsTokens.color.icon
        )
        PlayerAvatarGroup(
            memberData.memberProfileAvatarUrl,
            memberName,
            null,
            Modifier.widthIn(max = 140.dp)
        )
    }
}
