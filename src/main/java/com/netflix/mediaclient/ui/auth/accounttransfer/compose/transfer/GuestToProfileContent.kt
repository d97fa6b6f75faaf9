/*
 * Lays out the guest-to-profile transfer screen as a vertically scrollable column: a title, a
 * description, the TransferGuestToProfile block, and spacing around them. The title and
 * description text depends on one flag, memberProfileHasProgress. The data and handler reach
 * TransferGuestToProfile unchanged, so any user events from the screen go through that call.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose.transfer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.Text
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferInfoData
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.nfgsdk.R

/**
 * The caller's modifier is applied only to the outer Box; every child starts from a fresh
 * Modifier.
 */
@Composable
fun GuestToProfileContent(
    data: TransferInfoData,
    handler: UiEventHandler,
    modifier: Modifier = Modifier
) {
    // Remembered, so the scroll position survives recomposition.
    val scrollState = rememberScrollState()
    Box(
        modifier = modifier
    ) {
        // Comparing with true sends both false and null to the member_new_progress string; only
        // true picks the plain title.
        val title =
            if (data.memberData.memberProfileHasProgress == true) stringResource(
                R.string.guest_mode_transfer_title
            ) else stringResource(
                R.string.guest_mode_transfer_title_member_new_progress
            )
        // Uses the same condition as the title, so the title and description always come from the
        // same variant.
        val desc =
            if (data.memberData.memberProfileHasProgress == true) stringResource(
                R.string.guest_mode_transfer_description
            ) else stringResource(
                R.string.guest_mode_transfer_description_member_new_progress
            )
        // Arrangement.Top keeps content at the top when it is shorter than the screen; longer
        // content scrolls instead.
        Column(
            modifier =
            Modifier
                .fillMaxHeight()
                .padding(horizontal = 16.dp)
                .align(Alignment.Center)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This spacer and the one at the end give 16dp above and below the content inside the
            // scroll area.
            Spacer(Modifier.height(height = 16.dp))
            // The title's 32dp padding adds to the column's 16dp, so it wraps 48dp from each edge
            // while the description wraps at 16dp.
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp),
                style = Token.Typography.Title,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(height = 8.dp))
            Text(
                text = desc,
                modifier = Modifier
                    .fillMaxWidth(),
                style = Token.Typography.Description,
                textAlign = TextAlign.Center
            )
            // The 24dp vertical padding separates this block from the description above and the
            // spacer below.
            TransferGuestToProfile(
                data = data,
                handler = handler,
                modifier = Modifier.padding(vertical = 24.dp)
            )
            Spacer(Modifier.height(height = 16.dp))
        }
    }
}
