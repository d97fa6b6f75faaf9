/*
 * Renders the account-merge screen as a centred column with a title, the guest-to-member profile
 * pair from MergeProfiles and a continue button, all inside a box that can scroll vertically. The
 * caller owns MergeState; this composable only reads isInProgress and isConfirmed to set how the
 * button looks and whether it can be used. Taps go back out through onContinue and onDismiss. Test
 * tags mark the root, the title and the button.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose.merge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.Text
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.mediaclient.ui.auth.accounttransfer.model.MergeState
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferInfoData
import com.netflix.mediaclient.ui.common.compose.ActionButton
import com.netflix.mediaclient.ui.common.compose.ActionButtonProperties
import com.netflix.mediaclient.util.testTag
import com.netflix.nfgsdk.R

/**
 * UI tests use these tags to find the screen root, its continue button and its title.
 */
const val TEST_TAG_ACCOUNT_MERGE = "test_tag_account_merge"
const val TEST_TAG_ACCOUNT_MERGE_CONTINUE = "test_tag_account_merge_continue"
const val TEST_TAG_ACCOUNT_MERGE_TITLE = "test_tag_account_merge_title"

@Composable
fun MergeContent(
    data: TransferInfoData,
    state: MergeState,
    onContinue: () -> Unit,
    onDismiss: (() -> Unit)?,
    modifier: Modifier = Modifier
) {
    // The scroll state is remembered across recompositions, so the offset is kept when the state
    // changes.
    val scrollState = rememberScrollState()

    Box(
        modifier = modifier.testTag(TEST_TAG_ACCOUNT_MERGE)
    ) {
        // Padding is 16dp on each side, and the remembered scroll state lets the column scroll
        // when its content is taller than the box.
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp).align(Alignment.Center)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = stringResource(id = R.string.guest_mode_transfer_title_merge),
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth().testTag(
                    TEST_TAG_ACCOUNT_MERGE_TITLE
                ).padding(horizontal = 32.dp),
                style = HawkinsTokens.typography.title
            )

            Spacer(modifier = Modifier.height(8.dp))

            // The profiles row's 24dp vertical padding, plus the 8dp spacer above, sets the gap
            // between the title and the button.
            MergeProfiles(
                data.guestData,
                data.memberData,
                modifier = Modifier.padding(vertical = 24.dp)
            )
            
            // The button is disabled while a merge runs or once it is confirmed, so a second tap
            // cannot reach onContinue. For example, isInProgress=true gives a disabled button in
            // its loading state. onDismiss is wrapped in a lambda remembered per onDismiss, so a
            // null callback becomes a no-op.
            ActionButton(
                buttonText = stringResource(id = R.string.guest_mode_transfer_confirmation_button_continue),
                onClick = onContinue,
                modifier = Modifier.widthIn(max = 272.dp).fillMaxWidth(),
                buttonType = HawkinsButtonType.Primary,
                enabled = !state.isInProgress && !state.isConfirmed,
                loading = state.isInProgress,
                confirmed = state.isConfirmed,
                properties = ActionButtonProperties(
                    containerSizing = true,
                    removeMaxWidthInPortraitMode = true
                ),
                testTag = TEST_TAG_ACCOUNT_MERGE_CONTINUE,
                onDismiss = remember(onDismiss) { { onDismiss?.invoke() } }
            )
        }
    }
}
