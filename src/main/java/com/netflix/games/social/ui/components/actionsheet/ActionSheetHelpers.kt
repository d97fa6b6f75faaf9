/*
 * Holds pieces shared by the action sheets: a sheet state that refuses to hide while the source is
 * not dismissable, a centred spinner placeholder whose height depends on width, and a helper that
 * hides a sheet and then runs a callback. The sheet state reads its source through a State on each
 * check, so the decision follows the latest value without the state being rebuilt.
 */
package com.netflix.games.social.ui.components.actionsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.isDismissable
import com.netflix.hawkins.consumer.component.progress.ProgressSpinner
import com.netflix.hawkins.consumer.component.progress.ProgressSpinnerStyle
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import ia.d_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberActionSheetState(
    source: State<d_2<SocialAction, LoadState<Unit>>?>,
): SheetState = rememberModalBottomSheetState(
    skipPartiallyExpanded = true,
    confirmValueChange = { value ->
        when (value) {
            // Only a move to Hidden is checked; any other target is accepted. Because
            // skipPartiallyExpanded is set, the sheet opens straight to full height.
            SheetValue.Hidden -> source.value.isDismissable()
            else -> true
        }
    },
)

@Composable
fun BoxWithConstraintsScope.ActionSheetLoading() {
    val isWide = overWidthThreshold()

    // For example, when overWidthThreshold() is true the placeholder is 120.dp tall, otherwise it
    // is 180.dp tall. In both cases the spinner stays at 56.dp.
    val standardHeight = when {
        isWide -> 120.dp
        else -> 180.dp
    }

    // The box fills the width so the spinner is centred across the whole sheet rather than at the
    // start edge.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(standardHeight),
    ) {
        // align comes from the BoxScope of the enclosing Box, which places the spinner in the
        // middle of the fixed height.
        ProgressSpinner(
            modifier = Modifier
                .size(56.dp)
                .align(Alignment.Center),
            style = ProgressSpinnerStyle.Standard,
            strokeWidth = 2.dp,
        )
    }
}

/**
 * The callback gets no cause, so it cannot tell a finished sheetState.hide() from a cancelled or
 * failed one. It runs on whatever thread completes the job.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun launchSheetTransition(
    sheetState: SheetState,
    scope: CoroutineScope,
    function: () -> Unit,
) {
    // Runs the callback once the sheet animation job finishes, whatever its outcome.
    scope
        .launch { sheetState.hide() }
        .invokeOnCompletion { function() }
}
