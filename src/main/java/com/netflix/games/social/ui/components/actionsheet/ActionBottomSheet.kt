/*
 * Shows a Material 3 modal bottom sheet with no drag handle, padded below the status bar and
 * filled with a themed surface color. Dismiss requests reach onDismiss only after the source
 * passes isDismissable. The caller's content is drawn in the sheet's column, and while that
 * content composes, the sheet's dialog window has its light status and navigation bar appearance
 * turned off.
 */
package com.netflix.games.social.ui.components.actionsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowCompat
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.isDismissable
import com.netflix.hawkins.consumer.tokens.ColorTokens
import com.netflix.hawkins.consumer.tokens.color.ColorTokenResolver
import ia.d_2
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ActionBottomSheet(
    source: d_2<SocialAction, LoadState<Unit>>?,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    content: @Composable ColumnScope.() -> Unit,
) {
    // The scope is tied to this composition and is used to show the sheet again when a dismiss
    // request is refused.
    val scope = rememberCoroutineScope()
    // Wrapped in updated state so the dismiss lambda, which ModalBottomSheet may keep across
    // recompositions, reads the current source rather than the one from the first composition.
    val latestSource = rememberUpdatedState(source)

    ModalBottomSheet(
        onDismissRequest = {
            // A source that can't be dismissed keeps the sheet open.
            if (latestSource.value.isDismissable()) onDismiss() else {
                // When the source refuses dismissal, onDismiss is never called and sheetState.show()
                // is run in the remembered scope instead.
                scope.launch { sheetState.show() }
            }
        },
        modifier = modifier.statusBarsPadding(),
        sheetState = sheetState,
        dragHandle = null,
        containerColor = ColorTokenResolver.resolve(ColorTokens.Surface.BottomSheet),
    ) {
        val view = LocalView.current
        val parent = view.parent
        // The sheet's content lives in a dialog; when the view's parent is not a
        // DialogWindowProvider, the cast yields null and the bar changes are skipped.
        val window = (parent as? DialogWindowProvider)?.window

        if (window != null) {
            // Adjust the system bar appearance of the sheet's dialog window.
            SideEffect {
                // SideEffect runs after every successful composition, so these flags are set again
                // each time the content recomposes.
                WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = false
                WindowCompat.getInsetsController(window, view).isAppearanceLightNavigationBars = false
            }
        }

        content(this)
    }
}
