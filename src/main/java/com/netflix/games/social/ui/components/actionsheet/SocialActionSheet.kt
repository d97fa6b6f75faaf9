/*
 * Connects loaded social content to the action bottom sheet. Nothing is shown while loading;
 * otherwise the content's id picks its entry from actionSheetSources, and that entry gates
 * dismissal through rememberActionSheetState and ActionBottomSheet. A user dismissal goes through
 * dismissSheet, which logs a Dismissed CL event when content is known and sends Close with back =
 * true. Actions reported by ActionSheetContent go through sheetEvent, which first animates the
 * sheet hidden and then sends Close carrying the back flag and any follow-up UI event.
 */
package com.netflix.games.social.ui.components.actionsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.logging.TraceInfoFactory
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.components.actionsheet.content.ActionSheetContent
import com.netflix.games.social.ui.events.actionsheet.ActionSheetClEvent
import com.netflix.games.social.ui.events.actionsheet.ActionSheetUiEvent
import com.netflix.games.social.ui.models.SocialContent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import ia.d_2
import kotlinx.coroutines.CoroutineScope
import com.netflix.games.social.ui.models.getMetrics
import com.netflix.games.social.ui.models.id

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SocialActionSheet(
    source: LoadState<SocialContent>,
    onUiEvent: UiEventHandler,
    onClEvent: ClEventHandler,
    appView: AppView,
    actionSheetSources: d_2<String, d_2<SocialAction, LoadState<Unit>>>,
    scope: CoroutineScope,
    modifier: Modifier = Modifier,
) {
    // Loading shows no sheet; every other state, including non-success ones, composes the sheet
    // and passes the state on as item.
    when (source) {
        is LoadState.Loading -> Unit
        else -> {
            // Content is null for any state other than Success, which leaves the source null and
            // skips the CL event on dismiss.
            val content = (source as? LoadState.Success<SocialContent>)?.data
            // A null id, or an id with no entry in the map, gives a null source.
            val actionSheetSource = content?.id?.let { id -> actionSheetSources[id] }

            // Held as State so the sheet state's confirm check and SheetContent both read the
            // newest source on later recompositions.
            val sourceState = rememberUpdatedState(actionSheetSource)

            val sheetState = rememberActionSheetState(sourceState)

            ActionBottomSheet(
                source = sourceState.value,
                onDismiss = { dismissSheet(content, onUiEvent, onClEvent, appView) },
                modifier = modifier,
                sheetState = sheetState,
            ) {
                SheetContent(
                    source = sourceState,
                    item = source,
                    onUiEvent = onUiEvent,
                    onClEvent = onClEvent,
                    appView = appView,
                    sheetState = sheetState,
                    scope = scope,
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ColumnScope.SheetContent(
    source: State<d_2<SocialAction, LoadState<Unit>>?>,
    item: LoadState<SocialContent>,
    onUiEvent: UiEventHandler,
    onClEvent: ClEventHandler,
    appView: AppView,
    sheetState: SheetState,
    scope: CoroutineScope,
) {
    // The trailing callback receives the back flag and an optional UI event from the content and
    // hands them to sheetEvent.
    ActionSheetContent(
        item = item,
        onUiEvent = onUiEvent,
        onClEvent = onClEvent,
        appView = appView,
        actionSheetSource = source.value,
        modifier = Modifier,
    ) { back, uiEvent ->
        sheetEvent(sheetState, scope, onUiEvent, back, uiEvent)
    }
}

private fun dismissSheet(
    content: SocialContent?,
    onUiEvent: UiEventHandler,
    onClEvent: ClEventHandler,
    appView: AppView,
) {
    content?.let {
        onClEvent.onClEvent(
            ActionSheetClEvent.Dismissed(
                content = it,
                appView = appView,
                traceInfo = TraceInfoFactory.create(it.getMetrics()),
            ),
        )
    }
    // This Close event is sent whether or not content is null.
    onUiEvent.onUiEvent(ActionSheetUiEvent.Close(back = true))
}

@OptIn(ExperimentalMaterial3Api::class)
private fun sheetEvent(
    sheetState: SheetState,
    scope: CoroutineScope,
    onUiEvent: UiEventHandler,
    back: Boolean,
    uiEvent: UiEvent?,
) {
    // Close is sent from the completion handler, so it also fires if the hide job is cancelled,
    // for example when scope is cancelled first.
    launchSheetTransition(sheetState, scope) { dismissEvent(onUiEvent, back, uiEvent) }
}

private fun dismissEvent(
    onUiEvent: UiEventHandler,
    back: Boolean,
    uiEvent: UiEvent?,
) {
    // exitUiEvent may be null when the action has no follow-up event.
    onUiEvent.onUiEvent(
        ActionSheetUiEvent.Close(
            back = back,
            exitUiEvent = uiEvent,
        ),
    )
}
