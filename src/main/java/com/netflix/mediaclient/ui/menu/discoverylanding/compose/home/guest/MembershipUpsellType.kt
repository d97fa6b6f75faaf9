/*
 * Lists three upsell cases: guest sign-in, registered guest sign-in and registered guest sign-up.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.guest

/**
 * Which membership upsell a guest sees in the menu.
 */
enum class MembershipUpsellType {
    GUEST_TO_SIGN_IN,
    REGISTERED_GUEST_TO_SIGN_IN,
    REGISTERED_GUEST_TO_SIGN_UP,
}
