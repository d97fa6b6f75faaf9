package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.guest

import com.netflix.mediaclient.service.user.UserType

/**
 * One preview case of [MembershipUpsellGroup]: the user type and the group's two flags.
 */
data class MembershipUpsellGroupParameters(
    val userType: UserType?,
    val isUpsellExpanded: Boolean,
    val isRegisteredGuestUpsellToSignUpEnabled: Boolean,
)
