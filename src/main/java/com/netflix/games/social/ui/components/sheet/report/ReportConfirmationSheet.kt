/*
 * Shows a bottom sheet for reporting another player, in which the user ticks one or both reasons,
 * writes a description and submits. ReportConfirmationSheet reads the player's load state and the
 * per-action states, then builds the header and buttons and hands the form to SocialBottomSheet.
 * ReportConfirmationSheetContent owns the checkbox flags and passes a ReportDetails back up
 * through a callback. The parent keeps the description text and the latest ReportDetails, and uses
 * them to decide whether the report button can submit. Analytics events go to clEventHandler,
 * while the submit request goes to uiEventHandler and closing goes through onDismiss.
 */
package com.netflix.games.social.ui.components.sheet.report

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.games.social.config.ReportSheetConfig
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.events.report.SocialClEvent
import com.netflix.games.social.ui.events.report.SocialUiEvent
import com.netflix.games.social.ui.isReportingEnabled
import com.netflix.games.social.ui.isSocialEnabled
import com.netflix.games.social.ui.models.ReportDetails
import com.netflix.games.social.ui.models.TargetPlayer
import com.netflix.hawkins.consumer.component.button.PrimaryButtonSpec
import com.netflix.hawkins.consumer.component.button.SecondaryButtonSpec
import com.netflix.hawkins.consumer.component.checkbox.Checkbox
import com.netflix.hawkins.consumer.component.checkbox.CheckboxLabel
import com.netflix.hawkins.consumer.component.divider.Divider
import com.netflix.hawkins.consumer.component.header.SheetHeader
import com.netflix.hawkins.consumer.component.input.TextInput
import com.netflix.hawkins.consumer.component.input.TextInputLines
import com.netflix.hawkins.consumer.component.spinner.Spinner
import com.netflix.hawkins.consumer.component.spinner.SpinnerSize
import com.netflix.hawkins.consumer.component.text.Text
import com.netflix.hawkins.consumer.tokens.Tokens
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overBottomSheetWidthThreshold
import com.netflix.mediaclient.util.testTagId
import com.netflix.nfgsdk.R
import ia.d_2
import com.netflix.games.social.ui.components.bottomsheet.actions.SheetButtons
import com.netflix.games.social.ui.components.sheet.common.SocialBottomSheet
import com.netflix.games.social.ui.models.id

/**
 * Builds the sheet from the player state. The header and buttons exist only once the player has
 * loaded, and a Loading or Failure player state still reaches SocialBottomSheet, just without
 * them.
 */
@Composable
fun ReportConfirmationSheet(
    state: Pair<AppView, LoadState<TargetPlayer>>,
    actionStates: d_2<SocialAction, LoadState<Unit>>?,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    onDismiss: (Boolean, SocialUiEvent?) -> Unit,
    modifier: Modifier = Modifier,
    config: ReportSheetConfig? = null
) {
    // appView is sent, together with AppView.reportPlayer, in each analytics event below.
    val (appView, playerState) = state
    // Nothing is shown until there is a player to report
    if (playerState == LoadState.Idle) return

    val context = LocalContext.current
    // The description lives here rather than in the content, and rememberSaveable keeps the typed
    // text across recreation. The content gets both the value and a setter.
    var additionalInfo by rememberSaveable { mutableStateOf("") }

    // Because the effect is keyed on playerState, SheetShown fires once for each change into
    // Success and not on every recomposition. Loading and Failure states send nothing.
    LaunchedEffect(playerState) {
        if (playerState is LoadState.Success) {
            clEventHandler.onClEvent(SocialClEvent.SheetShown(playerState.data, appView, AppView.reportPlayer))
        }
    }

    // This is only remembered, not saved. After recreation it is null until the content's effect
    // publishes again, which it does on its first composition.
    var reportDetails by remember { mutableStateOf<ReportDetails?>(null) }
    val sheetModifier = modifier.testTagId("test_tag_report_confirmation_bottom_sheet")
    val isPlayerLoaded = playerState is LoadState.Success
    val header = if (isPlayerLoaded) {
        SheetHeader(
            context.getString(R.string.social_reporting_sheet_title),
            SheetHeader.TitleAlignment.Center
        )
    } else {
        null
    }

    // Copying the value into a local val lets the null checks below smart-cast it. The click
    // handler also uses the value from the composition that built it.
    val details = reportDetails
    val buttons = if (isPlayerLoaded) {
        val player = playerState.data
        // Without a recorded state the report action counts as idle
        val reportState = actionStates?.get(SocialAction.REPORT) ?: LoadState.Idle
        // Both Loading and Failure set this flag, so a failed report is passed to SheetButtons the
        // same way as one in flight. Idle and Success do not set it.
        val isReportPending = reportState == LoadState.Loading || reportState is LoadState.Failure
        val focusManager = LocalFocusManager.current
        val isReportAllowed = isSocialEnabled(actionStates) && isReportingEnabled(actionStates)
        val isReported = reportState is LoadState.Success
        val reportButton = PrimaryButtonSpec(
            stringResource(R.string.social_action_report),
            onClick = {
                focusManager.clearFocus()
                if (details != null) {
                    // SubmitReport is sent only when details exist, but the ActionClicked
                    // analytics event below is sent on every click.
                    uiEventHandler.onUiEvent(SocialUiEvent.SubmitReport(details))
                }
                clEventHandler.onClEvent(
                    SocialClEvent.ActionClicked(player, SocialAction.REPORT, appView, AppView.reportPlayer)
                )
            }
        )
        // A report needs at least one reason and a non-blank description
        val canSubmit = isReportAllowed && details != null &&
            (details.inappropriateHandle || details.inappropriateBehavior) &&
            details.additionalInfo.isNotBlank()
        // When config is null, closeAllOnDone counts as true, so finishing closes everything and
        // reports ActionCompleted for this player's id.
        val onDone = {
            onDismiss(
                config?.closeAllOnDone ?: true,
                SocialUiEvent.ActionCompleted(player.id, SocialAction.REPORT)
            )
        }
        // Focus is cleared first so the keyboard closes before the sheet goes away.
        val cancelButton = SecondaryButtonSpec(stringResource(R.string.social_action_cancel)) {
            focusManager.clearFocus()
            clEventHandler.onClEvent(SocialClEvent.CancelClicked(player, appView, AppView.reportPlayer))
            // When config is null, closeAllOnCancel counts as false. In that case cancelling calls
            // onDismiss(false, ReportCancelled(player.id)) instead of closing everything with no
            // event.
            if (config?.closeAllOnCancel ?: false) {
                onDismiss(true, null)
            } else {
                onDismiss(false, SocialUiEvent.ReportCancelled(player.id))
            }
        }
        // The arguments are positional, so their order must match SheetButtons. The cancel button
        // is hidden once the report has succeeded.
        SheetButtons(
            reportButton,
            canSubmit,
            isReportPending,
            isReported,
            onDone,
            cancelButton,
            isReportAllowed,
            showSecondaryButton = !isReported
        )
    } else {
        // While the player is not loaded, the sheet has no buttons.
        null
    }

    val isSheetEnabled = isSocialEnabled(actionStates)
    // The content lambda receives the loaded player. A null name becomes an empty string in
    // ReportDetails.
    SocialBottomSheet(
        playerState,
        { player ->
            ReportConfirmationSheetContent(
                player.id,
                player.name ?: "",
                additionalInfo,
                { additionalInfo = it },
                isSocialEnabled(actionStates) && isReportingEnabled(actionStates),
                { reportDetails = it }
            )
        },
        sheetModifier,
        header,
        buttons,
        {
            // SheetDismissed is logged only if a player had loaded. The sheet is closed in every
            // case, and closeAllOnDismiss defaults to true when config is null.
            if (playerState is LoadState.Success) {
                clEventHandler.onClEvent(SocialClEvent.SheetDismissed(playerState.data, appView, AppView.reportPlayer))
            }
            onDismiss(config?.closeAllOnDismiss ?: true, null)
        },
        isSheetEnabled,
        style = SocialSheetDefaults.Style.standard()
    )
}

/**
 * Draws a full-width area 180dp tall with a 56dp spinner centred in it.
 */
@Composable
fun ReportConfirmationSheetIcon() {
    Box(modifier = Modifier.fillMaxWidth().height(180.dp)) {
        Spinner(
            modifier = Modifier.size(56.dp).align(Alignment.Center),
            size = SpinnerSize.Standard,
            strokeWidth = 2.dp
        )
    }
}

/**
 * Runs in a BoxWithConstraintsScope, which is the receiver for the overBottomSheetWidthThreshold
 * call below. When that call returns true, the column gets 48dp of horizontal padding.
 */
@Composable
private fun BoxWithConstraintsScope.ReportConfirmationSheetContent(
    playerId: String,
    playerName: String,
    additionalInfo: String,
    onAdditionalInfoChange: (String) -> Unit,
    enabled: Boolean,
    onReportDetailsChange: (ReportDetails) -> Unit
) {
    val isOverBottomSheetWidthThreshold = overBottomSheetWidthThreshold()
    // The checkbox flags are saved here. The parent sees them only through the ReportDetails this
    // composable publishes.
    var isHandleReported by rememberSaveable { mutableStateOf(false) }
    var isBehaviorReported by rememberSaveable { mutableStateOf(false) }

    // Publishes the current selection whenever one of the inputs changes
    LaunchedEffect(isHandleReported, isBehaviorReported, additionalInfo) {
        // This also runs on first composition, so the parent gets both flags false and the current
        // text right away. For example, ticking the first box with text "spam" publishes
        // ReportDetails(id, name, true, false, "spam"), which makes canSubmit true when reporting
        // is allowed. playerId and playerName are not keys, so a change to them alone publishes
        // nothing.
        onReportDetailsChange(
            ReportDetails(playerId, playerName, isHandleReported, isBehaviorReported, additionalInfo)
        )
    }

    val focusManager = LocalFocusManager.current
    Column(
        modifier = (if (isOverBottomSheetWidthThreshold) Modifier.padding(horizontal = 48.dp) else Modifier)
            .fillMaxWidth()
            .pointerInput(Unit) {
                // Tapping the form outside of the text box hides the keyboard
                detectTapGestures(onTap = { focusManager.clearFocus() })
            }
    ) {
        Spacer(Modifier.height(12.dp))

        // Unticking both boxes makes canSubmit false in the parent even if text is present.
        Checkbox(
            modifier = Modifier
                .fillMaxWidth()
                .testTagId("test_tag_report_confirmation_bottom_sheet_option1"),
            label = CheckboxLabel(stringResource(R.string.social_reporting_sheet_option_1_inappropriate_handle)),
            checked = isHandleReported,
            onCheckedChange = { isHandleReported = it },
            enabled = enabled
        )
        Divider(Modifier.fillMaxWidth())
        Checkbox(
            modifier = Modifier
                .fillMaxWidth()
                .testTagId("test_tag_report_confirmation_bottom_sheet_option2"),
            label = CheckboxLabel(stringResource(R.string.social_reporting_sheet_option_2_inappropriate_behavior)),
            checked = isBehaviorReported,
            onCheckedChange = { isBehaviorReported = it },
            enabled = enabled
        )

        // The field grows from one to five lines, and the Done key clears focus. The text itself
        // is owned by the parent, so every edit goes through onAdditionalInfoChange and comes back
        // as value.
        TextInput(
            modifier = Modifier
                .padding(vertical = 14.dp)
                .fillMaxWidth()
                .testTagId("test_tag_report_confirmation_bottom_sheet_additional_info"),
            placeholder = stringResource(R.string.social_reporting_sheet_more_info_box_hint),
            lines = TextInputLines.Multiline(1, 5),
            keyboardOptions = KeyboardOptions(KeyboardCapitalization.Sentences, true),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            onValueChange = { onAdditionalInfoChange(it) },
            value = additionalInfo,
            enabled = enabled
        )

        // A centred caption under the form, drawn in the secondary colour.
        Text(
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            text = stringResource(R.string.social_reporting_sheet_supplemental_text),
            color = Tokens.Colors.Secondary,
            style = Tokens.Typography.Caption
        )
    }
}
