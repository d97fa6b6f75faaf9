/*
 * Runs an action once a bottom sheet's hide animation ends. It can be called as a plain function
 * or as an extension on SheetState that calls it.
 */
package com.netflix.games.social.ui.components.sheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Hides a bottom sheet with its animation and then runs [action] once the sheet is hidden
 * (written from the profile settings sheet's calls).
 */
@OptIn(ExperimentalMaterial3Api::class)
fun hideSheetAndThen(sheetState: SheetState, coroutineScope: CoroutineScope, action: () -> Unit) {
    // invokeOnCompletion fires when the hide job ends in any way: finished, cancelled or failed.
    coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
        // The action runs only if the sheet really ended hidden. For example, if the hide is
        // cancelled and the sheet stays visible, the action is skipped.
        if (!sheetState.isVisible) action()
    }
}

/** The player panels' name for [hideSheetAndThen]. */
@OptIn(ExperimentalMaterial3Api::class)
fun SheetState.hideThen(coroutineScope: CoroutineScope, action: () -> Unit) = hideSheetAndThen(this, coroutineScope, action)
