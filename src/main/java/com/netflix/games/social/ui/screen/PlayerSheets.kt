package com.netflix.games.social.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.components.common.ErrorDialogFromCode
import com.netflix.games.social.ui.components.friends.PlayerRow
import com.netflix.games.social.ui.models.ReportDetails
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.sociallist.SocialPlayerViewModel
import com.netflix.games.social.ui.sociallist.events.SocialListUiEvent
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.checkbox.CheckboxLabel
import com.netflix.hawkins.consumer.component.checkbox.HawkinsCheckbox
import com.netflix.hawkins.consumer.component.input.TextInput
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.resolveColor
import com.netflix.hawkins.consumer.tokens.theme.ColorToken
import com.netflix.hawkins.consumer.tokens.theme.Typography
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.LoadingScreen
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.width_narrowed_bottom_sheet_content
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

/**
 * The player sheets over the game: the block confirmation or the report confirmation while one is
 * open, else the player with the actions of the relationship. Once every sheet is closed again,
 * [onClosed] runs.
 */
@Composable
fun PlayerSheetsScreen(viewModel: SocialPlayerViewModel, onClosed: () -> Unit, modifier: Modifier = Modifier) {
    val player by viewModel.playerState().collectAsStateWithLifecycle()
    val blockSheet by viewModel.blockSheetState().collectAsStateWithLifecycle()
    val reportSheet by viewModel.reportSheetState().collectAsStateWithLifecycle()
    val actions by viewModel.actionStates().collectAsStateWithLifecycle()
    val error by viewModel.errorState().collectAsStateWithLifecycle()
    val handler = viewModel.getUiEventHandler()
    val states = listOf(player, blockSheet.second, reportSheet.second)
    var opened by remember { mutableStateOf(false) }
    if (states.any { it != LoadState.Idle }) opened = true
    LaunchedEffect(opened, states, error.isShown) {
        if (opened && !error.isShown && states.all { it == LoadState.Idle }) onClosed()
    }
    // An action on the player that went through shows the player as the server now has it.
    LaunchedEffect(actions) {
        val shown = (player as? LoadState.Success)?.data?.playerId() ?: return@LaunchedEffect
        if (actions[shown]?.values?.any { it is LoadState.Success } == true) handler.onUiEvent(SocialListUiEvent.RefreshPlayer(shown))
    }
    val playerActions = { id: String -> actions[id] ?: emptyMap() }
    Box(modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.6f)).windowInsetsPadding(WindowInsets.systemBars)) {
        Column(
            Modifier.align(Alignment.BottomCenter).widthIn(max = width_narrowed_bottom_sheet_content).fillMaxWidth()
                .background(resolveColor(ColorToken.Surface), RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .padding(16.dp).withTestTag("test_tag_player_sheet"),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            val blocking = blockSheet.second
            val reporting = reportSheet.second
            val shown = player
            when {
                blocking is LoadState.Success -> BlockSheet(blocking.data, playerActions(blocking.data.playerId())) { handler.onUiEvent(it) }
                reporting is LoadState.Success -> ReportSheet(reporting.data, playerActions(reporting.data.playerId())) { handler.onUiEvent(it) }
                shown is LoadState.Success -> PlayerCard(shown.data, playerActions(shown.data.playerId()), viewModel) { handler.onUiEvent(it) }
                else -> Box(Modifier.fillMaxWidth().padding(vertical = 48.dp)) { LoadingScreen(Modifier.align(Alignment.Center)) }
            }
        }
    }
    if (error.isShown) {
        ErrorDialogFromCode({ handler.onUiEvent(BaseUiEvent.CloseErrorDialog(error.errorId)) }, code = error.code)
    }
}

/** The player, the action the relationship allows, and blocking and reporting the player. */
@Composable
private fun ColumnScope.PlayerCard(
    player: SocialPlayer,
    actions: Map<SocialAction, LoadState<Unit>>,
    viewModel: SocialPlayerViewModel,
    send: (UiEvent) -> Unit,
) {
    val id = player.playerId()
    val titleRes = when (player.relationship) {
        SocialRelationship.CONNECTED -> R.string.social_player_card_friend_title
        SocialRelationship.BLOCKED -> R.string.social_player_card_blocked_player_title
        SocialRelationship.INCOMING_INVITE, SocialRelationship.MUTUAL_INVITE -> R.string.social_player_card_incoming_invite_body
        SocialRelationship.OUTGOING_INVITE -> R.string.social_player_card_player_sent_request
        SocialRelationship.NONE, SocialRelationship.SUGGESTED -> R.string.social_player_card_send_request_header
    }
    PlayerRow(player)
    HawkinsText(stringResource(titleRes), color = HawkinsTokens.Color.Secondary)
    val busy = actions.values.any { it == LoadState.Loading }
    val close = { send(SocialListUiEvent.ResetPlayerState(false, SocialListUiEvent.Close)) }
    when (player.relationship) {
        SocialRelationship.NONE, SocialRelationship.SUGGESTED ->
            SheetButton(R.string.social_player_card_send_friend_request_cta_button, HawkinsButtonType.Primary, busy) { send(SocialListUiEvent.SendFriendInvite(id)) }
        SocialRelationship.INCOMING_INVITE, SocialRelationship.MUTUAL_INVITE -> {
            SheetButton(R.string.social_accept_request_cta, HawkinsButtonType.Primary, busy) { send(SocialListUiEvent.AcceptInvite(id)) }
            SheetButton(R.string.social_dismiss_request_cta, HawkinsButtonType.Secondary, busy) { send(SocialListUiEvent.DeclineInvite(id)) }
        }
        SocialRelationship.CONNECTED ->
            SheetButton(R.string.social_player_card_remove_friend_action, HawkinsButtonType.Secondary, busy) { send(SocialListUiEvent.RemoveFriend(id)) }
        SocialRelationship.BLOCKED ->
            SheetButton(R.string.social_player_card_unblock_action, HawkinsButtonType.Secondary, busy) { send(SocialListUiEvent.UnblockPlayer(id)) }
        SocialRelationship.OUTGOING_INVITE -> {}
    }
    if (player.relationship != SocialRelationship.BLOCKED) {
        SheetButton(R.string.social_player_card_block_action, HawkinsButtonType.Secondary, busy) { send(SocialListUiEvent.ShowBlockSheet(player, viewModel.view)) }
    }
    SheetButton(R.string.social_player_card_report_action, HawkinsButtonType.Secondary, busy) { send(SocialListUiEvent.ShowReportSheet(player, viewModel.view)) }
    SheetButton(R.string.social_action_cancel, HawkinsButtonType.Tertiary, false, close)
}

/** What blocking does, then Block (or, once blocked, that the player is blocked) and Cancel. */
@Composable
private fun ColumnScope.BlockSheet(player: SocialPlayer, actions: Map<SocialAction, LoadState<Unit>>, send: (UiEvent) -> Unit) {
    val close = { send(SocialListUiEvent.DismissBlockSheet(false, SocialListUiEvent.Close)) }
    val blocked = actions[SocialAction.BLOCK] is LoadState.Success || player.relationship == SocialRelationship.BLOCKED
    SheetTitle(R.string.social_block_player_sheet_title)
    PlayerRow(player)
    if (blocked) {
        HawkinsText(stringResource(R.string.social_block_education_info_already_blocked), color = HawkinsTokens.Color.Secondary)
        SheetButton(R.string.label_ok, HawkinsButtonType.Primary, false, close)
        return
    }
    listOf(R.string.social_block_education_info_1, R.string.social_block_education_info_2, R.string.social_block_education_info_3)
        .forEach { HawkinsText(stringResource(it), color = HawkinsTokens.Color.Secondary) }
    HawkinsText(stringResource(R.string.social_block_sheet_subtitle), color = HawkinsTokens.Color.Secondary)
    val busy = actions[SocialAction.BLOCK] == LoadState.Loading
    SheetButton(R.string.social_block, HawkinsButtonType.Primary, busy) { send(SocialListUiEvent.BlockPlayer(player.playerId())) }
    SheetButton(R.string.social_action_cancel, HawkinsButtonType.Secondary, false, close)
}

/**
 * The report form: what is inappropriate (at least one) and more words (required), then Report and
 * Cancel; once reported, OK closes it.
 */
@Composable
private fun ColumnScope.ReportSheet(player: SocialPlayer, actions: Map<SocialAction, LoadState<Unit>>, send: (UiEvent) -> Unit) {
    val close = { send(SocialListUiEvent.DismissReportSheet(false, SocialListUiEvent.Close)) }
    var handle by rememberSaveable { mutableStateOf(false) }
    var behavior by rememberSaveable { mutableStateOf(false) }
    var words by rememberSaveable { mutableStateOf("") }
    SheetTitle(R.string.social_reporting_sheet_title)
    PlayerRow(player)
    if (actions[SocialAction.REPORT] is LoadState.Success) {
        SheetButton(R.string.label_ok, HawkinsButtonType.Primary, false, close)
        return
    }
    HawkinsCheckbox(handle, CheckboxLabel(stringResource(R.string.social_reporting_sheet_option_1_inappropriate_handle)), { handle = it })
    HawkinsCheckbox(behavior, CheckboxLabel(stringResource(R.string.social_reporting_sheet_option_2_inappropriate_behavior)), { behavior = it })
    TextInput(
        modifier = Modifier.fillMaxWidth().withTestTag("test_tag_report_more_info"),
        label = stringResource(R.string.social_reporting_sheet_more_info_box_hint),
        value = words,
        onValueChanged = { words = it },
    )
    HawkinsText(stringResource(R.string.social_reporting_sheet_supplemental_text), color = HawkinsTokens.Color.Secondary)
    val busy = actions[SocialAction.REPORT] == LoadState.Loading
    val ready = (handle || behavior) && words.isNotBlank()
    SheetButton(R.string.social_action_report, HawkinsButtonType.Primary, busy || !ready) {
        send(SocialListUiEvent.ReportPlayer(ReportDetails(player.playerId(), player.name ?: "", handle, behavior, words)))
    }
    SheetButton(R.string.social_action_cancel, HawkinsButtonType.Secondary, false, close)
}

@Composable
private fun SheetTitle(text: Int) {
    HawkinsText(stringResource(text), Modifier.fillMaxWidth(), color = HawkinsTokens.Color.Primary, typography = Typography.Title, textAlign = TextAlign.Center)
}

@Composable
private fun SheetButton(label: Int, type: HawkinsButtonType, disabled: Boolean, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth()) {
        HawkinsButton(type = type, label = stringResource(label), onClick = onClick, modifier = Modifier.fillMaxWidth(), enabled = !disabled)
    }
}
