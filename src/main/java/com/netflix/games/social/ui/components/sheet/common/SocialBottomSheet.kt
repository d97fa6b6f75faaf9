/*
 * Wraps a player's load state for the generic SocialsSheet. The state is re-expressed as a
 * PlayerSheetModel state, and the sheet gets the caller's title, body and buttons. The body
 * unwraps the model back to the player. Default bodies for loading, error and empty live here,
 * along with a footer that runs each action's after-success step once that action reports success.
 */
package com.netflix.games.social.ui.components.sheet.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.components.bottomsheet.actions.BottomSheetActions
import com.netflix.games.social.ui.components.bottomsheet.buttons.SocialsBottomSheetButtons
import com.netflix.games.social.ui.components.bottomsheet.buttons.toButtonsState
import com.netflix.games.social.ui.models.PlayerSheetModel
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.toUiState
import com.netflix.hawkins.consumer.component.header.SheetHeader
import com.netflix.mediaclient.ui.common.compose.LoadingScreen

/** The buttons under a sheet's body. */
typealias SheetFooterState = BottomSheetActions

/** How a player sheet is drawn; one look so far. */
class SheetStyle private constructor() {
    /**
     * The constructor is private, so standard() is the only way to get a style, and it makes a new
     * instance on each call.
     */
    companion object {
        fun standard(): SheetStyle = SheetStyle()
    }
}

/** The bodies [SocialsSheet] shows while loading, on an error and with nothing to show. */
object SocialsSheetDefaults {
    /**
     * Loading shows a full-width, 180 dp high box with the indicator centred, so the sheet keeps
     * its height while loading.
     */
    val loading: @Composable BoxWithConstraintsScope.() -> Unit = {
        Box(Modifier.fillMaxWidth().height(180.dp)) { LoadingScreen(Modifier.align(Alignment.Center)) }
    }
    /**
     * The error and empty bodies draw nothing.
     */
    val error: @Composable BoxWithConstraintsScope.() -> Unit = {}
    val empty: @Composable BoxWithConstraintsScope.() -> Unit = {}
}

/**
 * The sheet's buttons ([SocialsBottomSheetButtons]); once the main action went through, its
 * after-success step runs.
 */
@Composable
fun SheetFooter(footer: SheetFooterState, modifier: Modifier = Modifier) {
    // Each effect is keyed only on its success flag, so it runs again only when the flag changes.
    // A change from false to true runs the step once. It keeps the lambda it captured at launch.
    val afterSuccess = footer.primaryActionActionAfterSuccess
    LaunchedEffect(footer.primaryActionSuccess) {
        if (footer.primaryActionSuccess) afterSuccess?.invoke()
    }
    // The secondary action is tracked on its own in the same way, so both steps can run.
    val secondaryAfterSuccess = footer.secondaryActionActionAfterSuccess
    LaunchedEffect(footer.secondaryActionSuccess) {
        if (footer.secondaryActionSuccess) secondaryAfterSuccess?.invoke()
    }
    // The footer is converted to the buttons' state, and the buttons always span the full width.
    SocialsBottomSheetButtons(footer.toButtonsState(), modifier.fillMaxWidth())
}

/**
 * A player sheet ([SocialsSheet]) for the load of [state]: [title] and the buttons ([actions]) over
 * the [content] of the loaded player; [onClose] is the close button's (enabled by [closeEnabled]).
 */
@Composable
fun SocialBottomSheet(
    state: LoadState<SocialPlayer>,
    content: @Composable BoxWithConstraintsScope.(SocialPlayer) -> Unit,
    modifier: Modifier,
    title: SheetHeader?,
    actions: BottomSheetActions?,
    onClose: () -> Unit,
    closeEnabled: Boolean,
    header: @Composable () -> Unit = {},
    style: SheetStyle = SheetStyle.standard(),
) {
    // The header goes into the caller's layout ahead of the sheet, not inside it.
    header()
    // Success wraps the player in a PlayerSheetModel, and Failure passes through unchanged. Every
    // other state, Idle included, becomes Loading, so the sheet shows its loading body until a
    // result arrives.
    val sheetState = when (state) {
        is LoadState.Success -> LoadState.Success(PlayerSheetModel(state.data))
        is LoadState.Failure -> state
        else -> LoadState.Loading
    }
    // The cast to PlayerSheetModel holds because the mapping above only ever builds a Success that
    // carries one.
    SocialsSheet(
        sheetState.toUiState(),
        { model -> content((model as PlayerSheetModel).player) },
        modifier,
        title = title,
        footer = actions,
        onClose = onClose,
        closeEnabled = closeEnabled,
    )
}
