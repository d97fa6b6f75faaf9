/*
 * Chooses which membership upsell to show from the user type and a feature flag, then lays it out
 * in a scrollable, centred column. For guests with the upsell expanded, it adds the register
 * upsell below the main upsell. Both upsells are capped at 500dp wide so they stay readable on
 * wide screens.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.guest

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.util.withSemanticsTag as withTestTag

/**
 * Tags the scrollable container so tests can find the whole upsell group.
 */
const val TEST_TAG_UPSELL = "test_tag_upsell"

@Composable
fun MembershipUpsellGroup(
    handler: DiscoveryMenuFragmentEventHandler,
    isUpsellExpanded: Boolean,
    isRegisteredGuestUpsellToSignUpEnabled: Boolean,
    userType: UserType?,
    modifier: Modifier = Modifier,
) {
    // The branches are checked in order, so the flag is read only when isGuest is false. For
    // example, a non-guest with the flag true gets REGISTERED_GUEST_TO_SIGN_UP, and with the flag
    // false gets REGISTERED_GUEST_TO_SIGN_IN.
    val upsellType = when {
        UserType.isGuest(userType) -> MembershipUpsellType.GUEST_TO_SIGN_IN
        isRegisteredGuestUpsellToSignUpEnabled -> MembershipUpsellType.REGISTERED_GUEST_TO_SIGN_UP
        else -> MembershipUpsellType.REGISTERED_GUEST_TO_SIGN_IN
    }
    // The vertical scroll lets the content stay reachable when the available height is smaller
    // than the stacked upsells.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .withTestTag(TEST_TAG_UPSELL),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        MembershipUpsell(
            upsellType,
            handler,
            Modifier
                .widthIn(max = 500.dp)
                .fillMaxWidth(),
        )

        // Both conditions must hold, so a non-guest never sees the register upsell, even when
        // expanded.
        if (UserType.isGuest(userType) && isUpsellExpanded) {
            // The weighted spacer takes any leftover height in the column before the register
            // block.
            Spacer(modifier = Modifier.weight(1f))

            Spacer(modifier = Modifier.height(16.dp))

            MembershipRegisterUpsell(
                handler = handler,
                modifier = Modifier
                    .widthIn(max = 500.dp)
                    .fillMaxWidth()
            )
        }

        // The bottom spacer gives a 16dp margin after the last upsell in either layout.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
