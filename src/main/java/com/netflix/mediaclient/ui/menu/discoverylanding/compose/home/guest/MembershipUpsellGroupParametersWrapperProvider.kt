/*
 * Supplies preview inputs for the upsell group so each variant can be rendered in the IDE preview.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.guest

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.netflix.mediaclient.service.user.UserType
import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

private class MembershipUpsellGroupParametersWrapperProvider : PreviewParameterProvider<MembershipUpsellGroupParameters> {
    /**
     * There are four cases: two guest entries that differ only in the second argument, one
     * registered guest with both flags true, and one member with both flags false.
     */
    override val values: Sequence<MembershipUpsellGroupParameters> =
        sequenceOf(
            MembershipUpsellGroupParameters(UserType.GUEST, true, false),
            MembershipUpsellGroupParameters(UserType.GUEST, false, false),
            MembershipUpsellGroupParameters(UserType.REGISTERED_GUEST, true, true),
            MembershipUpsellGroupParameters(UserType.MEMBER, false, false)
        )
}
