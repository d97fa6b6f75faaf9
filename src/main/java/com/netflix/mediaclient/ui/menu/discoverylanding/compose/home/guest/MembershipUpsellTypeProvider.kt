/*
 * Supplies all three upsell types to Compose previews, so a preview using this provider renders
 * one card for each type.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.guest

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.sequenceOf

private class MembershipUpsellTypeProvider : PreviewParameterProvider<MembershipUpsellType> {
    override val values = sequenceOf(
        MembershipUpsellType.GUEST_TO_SIGN_IN,
        MembershipUpsellType.REGISTERED_GUEST_TO_SIGN_IN,
        MembershipUpsellType.REGISTERED_GUEST_TO_SIGN_UP
    )
}
