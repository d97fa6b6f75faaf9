/*
 * Draws a dialog header row that shows the logo image and then a tertiary button whose label and
 * click handler come from the caller. The caller's modifier is applied first, and then full width
 * and 4 dp of side padding are added on top of it.
 */
package com.netflix.mediaclient.ui.sign_up.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.mediaclient.ui.auth.welcome.kids.minimumInteractiveComponentSize
import com.netflix.mediaclient.util.applyTestTag
import com.netflix.nfgsdk.R

/**
 * Applied to the logo image so UI tests can find it under this tag.
 */
internal const val TEST_TAG_SIGN_UP_INFO_DIALOG_LOGO = "test_tag_sign_up_info_dialog-logo"

@Composable
internal fun NetflixDialogHeader(onClick: () -> Unit, text: String, modifier: Modifier = Modifier) {
    // Netflix logo followed by a tertiary button in a single row
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 16 dp of side padding on the logo, together with the row's 4 dp, spaces the logo
        // from the row edges and from the button.
        Image(
            painter = painterResource(R.drawable.ic_logo_n),
            contentDescription = stringResource(R.string.accessibility_menu_netflix_header_logo),
            modifier = Modifier.padding(horizontal = 16.dp).applyTestTag(TEST_TAG_SIGN_UP_INFO_DIALOG_LOGO),
        )

        // This button has no test tag, so tests must find it by its text.
        HawkinsButton(
            type = HawkinsButtonType.Tertiary,
            text = text,
            onClick = onClick,
            modifier = Modifier.minimumInteractiveComponentSize(),
        )
    }
}
