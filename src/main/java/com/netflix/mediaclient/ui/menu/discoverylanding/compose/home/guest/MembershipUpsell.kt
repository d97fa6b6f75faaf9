/*
 * Draws a rounded upsell card for guests in the discovery menu and sends its button click to the
 * fragment's event handler. MembershipUpsell wraps UpsellContent and passes a lambda that calls
 * handleUpsellEvent. UpsellContent lays text over a cropped background image and picks the title,
 * description and button label by upsell type. handleUpsellEvent maps the same type to a sign-in
 * or sign-up event. The two registered types share a title and description but differ in button
 * label and event.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.guest

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.util.withSemanticsTag as withTestTag
import com.netflix.nfgsdk.R

@Composable
internal fun MembershipUpsell(
    type: MembershipUpsellType,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier
) {
    // The trailing lambda becomes onSignInClick and is never null here, so cards built through
    // this entry always show the button.
    UpsellContent(
        type = type,
        modifier = modifier
    ) { handleUpsellEvent(type, eventHandler) }
}

// The sign-in button is only shown when a click handler is supplied.
@Composable
private fun UpsellContent(type: MembershipUpsellType, modifier: Modifier = Modifier, onSignInClick: (() -> Unit)? = null) {
    // The caller's modifier comes first, so its size and padding sit outside the 16dp clip, and
    // the clip also rounds the background image's corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .withTestTag("test_tag_upsell"),
        contentAlignment = Alignment.Center
    ) {
        // matchParentSize sizes the image to the Box without affecting its measurement, so the
        // Column alone sets the card's size, and Crop fills it by trimming overflow.
        Image(
            painter = painterResource(id = R.drawable.upsell_bg),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier.padding(24.dp).align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // The whens at 63, 68 and 73 return values, so they must be exhaustive, and a new enum
            // value will not compile until each one maps it.
            val title = when (type) {
                MembershipUpsellType.GUEST_TO_SIGN_IN -> stringResource(id = R.string.guest_mode_menu_upsell_title)
                MembershipUpsellType.REGISTERED_GUEST_TO_SIGN_IN, MembershipUpsellType.REGISTERED_GUEST_TO_SIGN_UP -> stringResource(id = R.string.registered_guest_mode_menu_upsell_title)
            }

            val description = when (type) {
                MembershipUpsellType.GUEST_TO_SIGN_IN -> stringResource(id = R.string.guest_mode_menu_upsell_description)
                MembershipUpsellType.REGISTERED_GUEST_TO_SIGN_IN, MembershipUpsellType.REGISTERED_GUEST_TO_SIGN_UP -> stringResource(id = R.string.registered_guest_mode_menu_upsell_description)
            }

            // The button label is the only text that differs between the two registered types:
            // REGISTERED_GUEST_TO_SIGN_UP gets the sign-up label.
            val cta = when (type) {
                MembershipUpsellType.GUEST_TO_SIGN_IN -> stringResource(id = R.string.guest_mode_menu_upsell_sign_in_cta)
                MembershipUpsellType.REGISTERED_GUEST_TO_SIGN_IN -> stringResource(id = R.string.registered_guest_mode_menu_upsell_sign_in_cta)
                MembershipUpsellType.REGISTERED_GUEST_TO_SIGN_UP -> stringResource(id = R.string.registered_guest_mode_menu_upsell_sign_up_cta)
            }
            HawkinsText(
                text = title,
                style = HawkinsTokens.Typography.Title,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(12.dp))
            HawkinsText(
                text = description,
                color = HawkinsTokens.Colors.Description,
                style = HawkinsTokens.Typography.Body,
                textAlign = TextAlign.Center
            )
            if (onSignInClick != null) {
                // The spacer sits inside the check, so a card without a button has no empty gap at
                // its bottom.
                Spacer(modifier = Modifier.height(24.dp))
                HawkinsButton(
                    type = HawkinsButtonType.Secondary,
                    text = cta,
                    onClick = onSignInClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .withTestTag(TEST_TAG_UPSELL_SIGN_IN)
                )
            }
        }
    }
}

private fun handleUpsellEvent(type: MembershipUpsellType, eventHandler: DiscoveryMenuFragmentEventHandler) {
    when (type) {
        // Both sign-in types send UpsellSignIn, so the sign-up label chosen at 76 always pairs
        // with the UpsellSignUp event below.
        MembershipUpsellType.GUEST_TO_SIGN_IN, MembershipUpsellType.REGISTERED_GUEST_TO_SIGN_IN -> eventHandler.handleEvent(
            DiscoveryMenuFragmentEventHandler.Event.UpsellSignIn
        )

        MembershipUpsellType.REGISTERED_GUEST_TO_SIGN_UP -> eventHandler.handleEvent(
            DiscoveryMenuFragmentEventHandler.Event.UpsellSignUp
        )
    }
}

/**
 * Tags the button at 92 so tests in this module can find it apart from the card's own tag.
 */
internal const val TEST_TAG_UPSELL_SIGN_IN = "test_tag_upsell_sign_in"
