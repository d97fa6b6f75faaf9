/*
 * Renders a choice between keeping the guest's progress or the member profile's progress, shown as
 * two bordered, clickable avatar cards. TransferGuestToProfile picks a horizontal or vertical
 * arrangement. Both arrangements fall back to localized names when a name is missing, and send an
 * AccountTransferUiEvent through the handler when a card is tapped. Each card carries one of the
 * two test tags and is drawn by PlayerAvatar, which wraps PlayerAvatarGroup in a fixed-width
 * frame.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose.transfer

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.resolver.TokenResolver
import com.netflix.mediaclient.ui.auth.accounttransfer.AccountTransferUiEvent
import com.netflix.mediaclient.ui.auth.accounttransfer.compose.PlayerAvatarGroup
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferInfoData
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.mediaclient.util.TestTagUtils
import com.netflix.nfgsdk.R

/**
 * Both layouts put this tag on the guest card, so tests can find it at any width.
 */
const val TEST_TAG_ACCOUNT_TRANSFER_KEEP_GUEST: String = "test_tag_account_transfer_keep_guest"

const val TEST_TAG_ACCOUNT_TRANSFER_KEEP_MEMBER: String = "test_tag_account_transfer_keep_member"

@Composable
fun TransferGuestToProfile(data: TransferInfoData, handler: UiEventHandler, modifier: Modifier = Modifier) {
    // The caller's modifier goes on this centering box, not on the row or column inside it.
    BoxWithConstraints(modifier = modifier, contentAlignment = Alignment.Center) {
        // Wide layouts show both choices side by side, narrow ones stack them
        if (overWidthThreshold()) {
            GuestRow(data, handler)
        } else {
            ProfileColumn(data, handler)
        }
    }
}

@Composable
private fun GuestRow(data: TransferInfoData, handler: UiEventHandler, modifier: Modifier = Modifier) {
    // A null or blank name, such as one made only of spaces, is replaced by the localized default,
    // so an empty label is never shown.
    val guestName = data.guestData.guestProfileName?.takeUnless { it.isBlank() }
        ?: stringResource(R.string.guest_mode_guest_name)
    val memberName = data.memberData.memberProfileName?.takeUnless { it.isBlank() }
        ?: stringResource(R.string.guest_mode_member_profile_name_fallback)
    // Intrinsic max height, together with fillMaxHeight on each card, makes both cards as tall as
    // the taller one, so a longer name on one side does not leave the cards uneven.
    Row(modifier.height(IntrinsicSize.Max)) {
        val guestModifier = TestTagUtils.testTag(
            Modifier.fillMaxHeight().clickable {
                handler.onUiEvent(AccountTransferUiEvent.OnUsingGuestProgress)
            },
            TEST_TAG_ACCOUNT_TRANSFER_KEEP_GUEST
        )
        // The guest card always passes true for hasProgress, while the member card uses the
        // profile's own flag.
        PlayerAvatar(data.guestData.guestAvatarUrl, guestName, true, guestModifier)
        Spacer(Modifier.width(12.dp))
        val memberModifier = TestTagUtils.testTag(
            Modifier.fillMaxHeight().clickable {
                // Tapping only reports the choice; the handler decides what happens next.
                handler.onUiEvent(AccountTransferUiEvent.OnUsingProfileProgress)
            },
            TEST_TAG_ACCOUNT_TRANSFER_KEEP_MEMBER
        )
        PlayerAvatar(
            data.memberData.memberProfileAvatarUrl,
            memberName,
            data.memberData.memberProfileHasProgress,
            memberModifier
        )
    }
}

@Composable
private fun ProfileColumn(data: TransferInfoData, handler: UiEventHandler, modifier: Modifier = Modifier) {
    val guestName = data.guestData.guestProfileName?.takeUnless { it.isBlank() }
        ?: stringResource(R.string.guest_mode_guest_name)
    val memberName = data.memberData.memberProfileName?.takeUnless { it.isBlank() }
        ?: stringResource(R.string.guest_mode_member_profile_name_fallback)
    // Intrinsic max width keeps the column as wide as its widest child, so fillMaxWidth on the
    // cards evens their widths instead of stretching them across the screen.
    Column(modifier.width(IntrinsicSize.Max)) {
        val guestModifier = TestTagUtils.testTag(
            Modifier.fillMaxWidth().clickable {
                handler.onUiEvent(AccountTransferUiEvent.OnUsingGuestProgress)
            },
            TEST_TAG_ACCOUNT_TRANSFER_KEEP_GUEST
        )
        PlayerAvatar(data.guestData.guestAvatarUrl, guestName, true, guestModifier)
        Spacer(Modifier.height(12.dp))
        val memberModifier = TestTagUtils.testTag(
            Modifier.fillMaxWidth().clickable {
                handler.onUiEvent(AccountTransferUiEvent.OnUsingProfileProgress)
            },
            TEST_TAG_ACCOUNT_TRANSFER_KEEP_MEMBER
        )
        PlayerAvatar(
            data.memberData.memberProfileAvatarUrl,
            memberName,
            data.memberData.memberProfileHasProgress,
            memberModifier
        )
    }
}

@Composable
internal fun PlayerAvatar(avatarUrl: String?, name: String, hasProgress: Boolean, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so the clickable area covers the whole card, padding
    // included. Clipping comes before background and border so the corners are rounded. Padding
    // comes last, which insets the content 16dp inside the border.
    Box(
        modifier
            .width(272.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(TokenResolver.resolveColor(HawkinsTokens.ColorGroup.Background))
            .border(1.dp, TokenResolver.resolveColor(HawkinsTokens.ColorGroup.Border), RoundedCornerShape(4.dp))
            .padding(16.dp)
    ) {
        // The content is pinned to the top center, so it stays at the top when a card is stretched
        // to match a taller neighbour.
        PlayerAvatarGroup(avatarUrl, name, hasProgress, Modifier.align(Alignment.TopCenter))
    }
}
