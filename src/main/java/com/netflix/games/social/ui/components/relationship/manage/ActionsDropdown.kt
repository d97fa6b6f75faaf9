/*
 * Shows the player sheet's overflow menu: a small icon button that opens a dropdown of
 * DropdownActionItem entries. Choosing an entry first closes the menu, then may log its clEvent.
 * After that it either sends its UiEvent to the handler or passes it to clearBackStack with true,
 * and the caller decides what happens next. The only state is whether the menu is open.
 */
package com.netflix.games.social.ui.components.relationship.manage

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.areActionsSettled
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.HawkinsIconButton
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.mediaclient.ui.common.compose.ClEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler

/**
 * One entry of the player sheet's menu: [action] with its words and icon, the [uiEvent] it sends
 * and the [clEvent] it logs ([logCl]); one that [clearBackstack]s closes the sheet first and hands
 * its event on to what opens next.
 */
data class DropdownActionItem(
    val action: SocialAction,
    @StringRes val labelRes: Int,
    val icon: HawkinsIcon,
    val uiEvent: UiEvent,
    val clEvent: ClEvent?,
    val clearBackstack: Boolean = false,
    val logCl: Boolean = true,
)

/**
 * The player sheet's menu of further actions on the player ([sheetTitle] names it to a screen
 * reader): a button that opens the [items]; they wait while an action of the player is under way.
 */
@Composable
fun ActionsDropdown(
    sheetTitle: String?,
    actionState: Map<SocialAction, LoadState<*>>?,
    items: List<DropdownActionItem>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    modifier: Modifier = Modifier,
    clearBackStack: (Boolean, UiEvent?) -> Unit,
) {
    /**
     * This is plain remember, not saved, so the menu starts closed whenever this composable
     * re-enters composition.
     */
    var expanded by remember { mutableStateOf(false) }
    /**
     * The box is the parent the DropdownMenu places itself against, so the menu opens at the
     * button.
     */
    Box(modifier) {
        // The content description falls back to appView.name when sheetTitle is null. The button
        // is enabled only while areActionsSettled returns true for actionState.
        HawkinsIconButton(
            HawkinsButtonType.Tertiary,
            { expanded = true },
            HawkinsIcon.Expand,
            sheetTitle ?: appView.name,
            size = HawkinsButtonSize.Small,
            enabled = areActionsSettled(actionState),
        )
        // Dismissing only closes the menu; no event is sent or logged.
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // Entries appear in list order. Logging needs both logCl and a non-null clEvent, so
            // either one being false or null skips it.
            items.forEach { item ->
                DropdownMenuItem(
                    text = { HawkinsText(stringResource(item.labelRes)) },
                    leadingIcon = { HawkinsIconImage(item.icon, null) },
                    onClick = {
                        expanded = false
                        if (item.logCl) item.clEvent?.let { clEventHandler.onClEvent(it) }
                        if (item.clearBackstack) {
                            // The event is not sent to uiEventHandler on this path; clearBackStack
                            // gets true and the event, and the caller decides what happens.
                            clearBackStack(true, item.uiEvent)
                        } else {
                            // Without clearBackstack the event goes straight to the handler, and
                            // clearBackStack is never called.
                            uiEventHandler.onUiEvent(item.uiEvent)
                        }
                    },
                )
            }
        }
    }
}
