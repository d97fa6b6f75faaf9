/*
 * Shows a centred description and a full-width tertiary button inviting the user to register,
 * sized by the caller's modifier. The button click is forwarded to the shared menu event handler
 * rather than handled here.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.guest

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.util.withSemanticsTag as withTestTag
import com.netflix.nfgsdk.R

/**
 * Attached to the button so UI tests can find and click the register action.
 */
const val TEST_TAG_UPSELL_REGISTER = "test_tag_upsell_register"

/**
 * The caller's modifier goes only to the outer column; the text and button always fill its full
 * width.
 */
@Composable
fun MembershipRegisterUpsell(
    handler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
    ) {
        HawkinsText(
            text = stringResource(R.string.guest_mode_menu_upsell_register_description),
            modifier = Modifier.fillMaxWidth(),
            style = Token.Typography.Body,
            color = Token.Color.Text,
            textAlign = TextAlign.Center
        )

        // Keeps a small fixed gap so the button does not touch the description text.
        Spacer(modifier = Modifier.height(4.dp))

        // Tapping the button sends Event.UpsellRegister through the handler, so navigation is left
        // to whoever implements the handler.
        HawkinsButton(
            type = HawkinsButtonType.Tertiary,
            label = stringResource(R.string.guest_mode_menu_upsell_register_cta),
            onClick = {
                handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.UpsellRegister)
            },
            modifier = Modifier
                .fillMaxWidth()
                .withTestTag(TEST_TAG_UPSELL_REGISTER)
        )
    }
}
