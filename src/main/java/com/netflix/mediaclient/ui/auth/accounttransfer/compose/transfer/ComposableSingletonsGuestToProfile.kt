/*
 * Supplies three preview lambdas, each a composable with a Theme receiver that renders fixed
 * sample values and holds no state. One builds a TransferInfoData from guest data, member data and
 * TransferType.GUEST_TO_MEMBER. It passes that, with an EmptyUiEventHandler, to
 * TransferGuestToProfile. The other two call ProfileAvatar with the same literal strings.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose.transfer

import androidx.compose.runtime.Composable
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.ui.auth.accounttransfer.model.GuestData
import com.netflix.mediaclient.ui.auth.accounttransfer.model.MemberData
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferInfoData
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferType
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler

// Sample content for the guest-to-profile transfer previews.
internal object ComposableSingletonsGuestToProfile {
    /**
     * The member name repeats one phrase four times, so the preview shows how an overlong profile
     * name lays out.
     */
    val transferGuestToProfilePreview: @Composable Theme.() -> Unit = {
        TransferGuestToProfile(
            TransferInfoData(
                GuestData(
                    "guestPlayerId",
                    "Guest Name",
                    "https://samplelib.com/lib/preview/png/sample-red-400x300.png"
                ),
                MemberData(
                    "Profile name Profile name Profile name Profile name ",
                    "https://samplelib.com/lib/preview/png/sample-clouds2-400x300.png",
                    true
                ),
                TransferType.GUEST_TO_MEMBER
            ),
            EmptyUiEventHandler()
        )
    }

    /**
     * This lambda and the next differ only in the third ProfileAvatar argument, true here and
     * false below.
     */
    val profileWithProgressPreview: @Composable Theme.() -> Unit = {
        ProfileAvatar("avatarUrl", "profileName", true)
    }

    val profileWithoutProgressPreview: @Composable Theme.() -> Unit = {
        ProfileAvatar("avatarUrl", "profileName", false)
    }
}
