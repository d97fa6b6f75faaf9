/*
 * Shows a modal confirmation dialog whose title, description and two buttons are driven by a
 * ConfirmationDialogState. The public ConfirmationDialog wraps a Dialog. ConfirmationDialogContent
 * measures the space it is given, ConfirmationDialogLayout draws a bordered Card and checks the
 * width, and ConfirmationDialogColumn picks the texts and a button layout. The state's
 * isInProgress and isConfirmed flags are read at every level: they block dismissal, disable both
 * buttons and drive the Continue button's loading display. When that loading completes, the
 * optional onClose callback runs.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.resolver.TokenResolver
import com.netflix.mediaclient.ui.auth.accounttransfer.model.ConfirmationDialogState
import com.netflix.mediaclient.ui.common.compose.ActionButton
import com.netflix.mediaclient.ui.common.compose.ActionButtonProperties
import com.netflix.mediaclient.ui.common.compose.dialogWidth
import com.netflix.mediaclient.ui.common.compose.overDialogWidthThreshold
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

/**
 * UI tests look up these tags. The Continue tag is handed to ActionButton as its actionButtonId,
 * not applied with withTestTag.
 */
const val TEST_TAG_ACCOUNT_TRANSFER_CONFIRMATION = "test_tag_account_transfer_confirmation"
const val TEST_TAG_ACCOUNT_TRANSFER_CONFIRMATION_TITLE = "test_tag_account_transfer_confirmation_title"
const val TEST_TAG_ACCOUNT_TRANSFER_CONFIRMATION_DESC = "test_tag_account_transfer_confirmation_desc"
const val TEST_TAG_ACCOUNT_TRANSFER_CONFIRMATION_BACK = "test_tag_account_transfer_confirmation_back"
const val TEST_TAG_ACCOUNT_TRANSFER_CONFIRMATION_CONTINUE = "test_tag_account_transfer_confirmation_continue"

/**
 * onBack serves both the Back button and dialog dismissal. onClose may be null, in which case
 * loading completion does nothing.
 */
@Composable
fun ConfirmationDialog(
    state: ConfirmationDialogState,
    onContinue: () -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    onClose: (() -> Unit)? = null
) {
    // While isInProgress is true, back presses and taps outside cannot dismiss the dialog.
    // Otherwise either one calls onBack. The platform default width is turned off so the content's
    // own width modifiers decide the size.
    Dialog(
        onDismissRequest = onBack,
        properties = DialogProperties(
            dismissOnBackPress = !state.isInProgress,
            dismissOnClickOutside = !state.isInProgress,
            usePlatformDefaultWidth = false
        )
    ) {
        ConfirmationDialogContent(modifier, state, onBack, onContinue, onClose)
    }
}

@Composable
private fun ConfirmationDialogContent(
    modifier: Modifier,
    state: ConfirmationDialogState,
    onBack: () -> Unit,
    onContinue: () -> Unit,
    onClose: (() -> Unit)?
) {
    // BoxWithConstraints exposes the incoming constraints so the layout below can choose between
    // wide and narrow button arrangements.
    BoxWithConstraints(modifier = modifier.wrapContentSize().dialogWidth()) {
        ConfirmationDialogLayout(state, onBack, onContinue, onClose, this)
    }
}

@Composable
private fun ConfirmationDialogLayout(
    state: ConfirmationDialogState,
    onBack: () -> Unit,
    onContinue: () -> Unit,
    onClose: (() -> Unit)?,
    scope: BoxWithConstraintsScope
) {
    // This is read from the constraints scope passed down from ConfirmationDialogContent, so it
    // reflects the space actually measured for the dialog.
    val overDialogWidthThreshold = scope.overDialogWidthThreshold()

    val modifier = Modifier
        .fillMaxWidth()
        .withTestTag(TEST_TAG_ACCOUNT_TRANSFER_CONFIRMATION)
    val shape = RoundedCornerShape(16.dp)
    val border = BorderStroke(
        width = 1.dp,
        color = TokenResolver.resolveColor(HawkinsTokens.Colors.DialogBorder)
    )
    val colors = CardDefaults.cardColors(
        containerColor = TokenResolver.resolveColor(HawkinsTokens.Colors.DialogContainer),
        contentColor = TokenResolver.resolveColor(HawkinsTokens.Colors.DialogContent)
    )

    // The border, container and content colours all come from Hawkins tokens, so the dialog
    // follows the active token theme.
    Card(
        modifier = modifier,
        shape = shape,
        colors = colors,
        border = border
    ) {
        ConfirmationDialogColumn(state, overDialogWidthThreshold, onBack, onContinue, onClose)
    }
}

@Composable
private fun ConfirmationDialogColumn(
    state: ConfirmationDialogState,
    overDialogWidthThreshold: Boolean,
    onBack: () -> Unit,
    onContinue: () -> Unit,
    onClose: (() -> Unit)?
) {
    Column(
        modifier = Modifier.padding(40.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // orEmpty turns null into "", which is blank. So a null, empty or whitespace-only name
        // such as "  " falls back to the localized default string.
        val guestName = state.guestName.orEmpty().takeIf { it.isNotBlank() }
            ?: stringResource(R.string.guest_mode_guest_name)
        val memberName = state.memberProfileName.orEmpty().takeIf { it.isNotBlank() }
            ?: stringResource(R.string.guest_mode_member_profile_name_fallback)
        // This flag decides which name goes into each text and whether the alternative strings are
        // used.
        val preselectedKeepGuest = state.userChoseKeepGuest

        // There are three cases. With keepGuest true and member progress present, the standard
        // description uses the member name. With keepGuest true and no member progress, the
        // alternative description uses the guest name. With keepGuest false, the standard
        // description uses the guest name.
        val descriptionText: String = if (preselectedKeepGuest) {
            if (state.memberHasProgress) {
                stringResource(R.string.guest_mode_transfer_confirmation_description, memberName)
            } else {
                stringResource(R.string.guest_mode_transfer_confirmation_description_alternative, guestName)
            }
        } else {
            stringResource(R.string.guest_mode_transfer_confirmation_description, guestName)
        }
        // The alternative title, formatted with the guest name, appears only in the
        // keepGuest-without-member-progress case. Every other combination shows the plain title.
        val titleText: String = if (preselectedKeepGuest && !state.memberHasProgress) {
            stringResource(R.string.guest_mode_transfer_confirmation_title_alternative, guestName)
        } else {
            stringResource(R.string.guest_mode_transfer_confirmation_title)
        }

        // Both buttons are disabled while the request runs and after it is confirmed, so Continue
        // cannot be sent twice.
        val buttonsEnableOnOpen = !state.isInProgress && !state.isConfirmed

        HawkinsText(
            text = titleText,
            modifier = Modifier.withTestTag(TEST_TAG_ACCOUNT_TRANSFER_CONFIRMATION_TITLE),
            color = HawkinsTokens.Colors.TitleText,
            style = HawkinsTokens.Typography.Title
        )
        Spacer(modifier = Modifier.height(24.dp))
        HawkinsText(
            text = descriptionText,
            modifier = Modifier.withTestTag(TEST_TAG_ACCOUNT_TRANSFER_CONFIRMATION_DESC),
            color = HawkinsTokens.Colors.DescriptionText,
            style = HawkinsTokens.Typography.Description
        )
        Spacer(modifier = Modifier.height(24.dp))

        // Wide dialogs show the buttons side by side, narrow ones stack them.
        if (overDialogWidthThreshold) {
            // The two helpers take their callbacks in different parameter orders, so keep the
            // arguments matched to the names when editing.
            ConfirmationButtonRow(buttonsEnableOnOpen, onBack, onContinue, state, onClose)
        } else {
            ConfirmationButtonColumn(buttonsEnableOnOpen, onContinue, state, onClose, onBack)
        }
    }
}

/**
 * In the wide layout, Back sits on the left and Continue on the right.
 */
@Composable
private fun ConfirmationButtonRow(
    buttonsEnableOnOpen: Boolean,
    onBack: () -> Unit,
    onContinue: () -> Unit,
    state: ConfirmationDialogState,
    onClose: (() -> Unit)?,
    modifier: Modifier = Modifier
) {
    // Setting the Row's height to IntrinsicSize.Min, combined with fillMaxHeight on each button,
    // gives both buttons the taller one's height. weight(1f) splits the width left after the 8dp
    // spacer equally between them.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        HawkinsButton(
            type = HawkinsButtonType.Secondary,
            label = stringResource(R.string.guest_mode_transfer_confirmation_button_back),
            onClick = onBack,
            enabled = buttonsEnableOnOpen,
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .withTestTag(TEST_TAG_ACCOUNT_TRANSFER_CONFIRMATION_BACK)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // isLoading follows isInProgress and isLoadingCompleted follows isConfirmed.
        // onLoadCompleted forwards to onClose only when one was supplied.
        ActionButton(
            type = HawkinsButtonType.Primary,
            label = stringResource(R.string.guest_mode_transfer_confirmation_button_continue),
            onClick = onContinue,
            enabled = buttonsEnableOnOpen,
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            isLoading = state.isInProgress,
            isLoadingCompleted = state.isConfirmed,
            actionButtonProperties = ActionButtonProperties(
                interactive = true,
                canBeDismissed = true
            ),
            actionButtonId = TEST_TAG_ACCOUNT_TRANSFER_CONFIRMATION_CONTINUE,
            onLoadCompleted = { onClose?.invoke() }
        )
    }
}

/**
 * This is declared on ColumnScope and called inside the parent Column, so its children stack
 * directly in that column under the description.
 */
@Composable
private fun ColumnScope.ConfirmationButtonColumn(
    buttonsEnableOnOpen: Boolean,
    onContinue: () -> Unit,
    state: ConfirmationDialogState,
    onClose: (() -> Unit)?,
    onBack: () -> Unit
) {
    // In the narrow layout the primary Continue button comes first and fills the full width. Its
    // loading state and onClose wiring are the same as in the row variant.
    ActionButton(
        type = HawkinsButtonType.Primary,
        label = stringResource(R.string.guest_mode_transfer_confirmation_button_continue),
        onClick = onContinue,
        enabled = buttonsEnableOnOpen,
        modifier = Modifier.fillMaxWidth(),
        isLoading = state.isInProgress,
        isLoadingCompleted = state.isConfirmed,
        actionButtonProperties = ActionButtonProperties(
            interactive = true,
            canBeDismissed = true
        ),
        actionButtonId = TEST_TAG_ACCOUNT_TRANSFER_CONFIRMATION_CONTINUE,
        onLoadCompleted = { onClose?.invoke() }
    )
    Spacer(modifier = Modifier.height(8.dp))
    // Back is placed below Continue and keeps its test tag, so tests find it under the same tag in
    // either layout.
    HawkinsButton(
        type = HawkinsButtonType.Secondary,
        label = stringResource(R.string.guest_mode_transfer_confirmation_button_back),
        onClick = onBack,
        enabled = buttonsEnableOnOpen,
        modifier = Modifier
            .fillMaxWidth()
            .withTestTag(TEST_TAG_ACCOUNT_TRANSFER_CONFIRMATION_BACK)
    )
}
