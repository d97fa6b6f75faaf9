/*
 * Lays out the header, primary pair and secondary pair sections in a full-size BoxWithConstraints,
 * each fed from the view model's state flows, and shows the in-game error dialog while the error
 * is visible. SectionsScreen collects the flows as State holders and hands them to
 * ErrorDialogContent, which reads their values and narrows the sections on wide screens. All three
 * sections share one coroutine scope, the same event handlers and one sharedState value. Closing
 * the dialog sends CloseErrorDialog, with the error type current at that moment, through the
 * translating handler.
 */
package com.netflix.games.social.ui.screen

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.netflix.cl.model.AppView
import com.netflix.games.social.model.SectionOptions
import com.netflix.games.social.ui.ScreenUiState
import com.netflix.games.social.ui.components.common.InGameErrorDialog
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.components.sections.HeaderSection
import com.netflix.games.social.ui.components.sections.PrimaryPairSection
import com.netflix.games.social.ui.components.sections.SecondaryPairSection
import com.netflix.games.social.ui.viewmodel.SocialViewModel
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.mediaclient.ui.common.compose.width_narrowed_bottom_sheet_content
import com.netflix.mediaclient.util.withTestTag

import kotlinx.coroutines.CoroutineScope

/**
 * Collects the view model's flows as State holders once here, passes them to ErrorDialogContent
 * for the sections, and adds the error dialog after the box while the error is visible.
 */
@Composable
fun SectionsScreen(
    viewModel: SocialViewModel,
    modifier: Modifier = Modifier,
    sectionOptions: SectionOptions? = null,
) {
    // This scope is cancelled when SectionsScreen leaves composition, ending any work the sections
    // launch in it.
    val coroutineScope = rememberCoroutineScope()
    // The getter wraps the view model's handler in playerSheetEvents on every read, so each
    // recomposition here builds a new translating handler, shared by the sections and the dialog.
    val uiEventHandler = viewModel.uiEventHandler
    // Player CL events go to the view model's clLogger; every other CL event goes to its
    // clEventHandler().
    val clEventHandler = viewModel.clEventHandler
    val appView = viewModel.appView
    // Reading these with collectAsStateWithLifecycle stops collection while the lifecycle is below
    // STARTED, so a backgrounded screen does not keep the flows active.
    val content = viewModel.screenState.collectAsStateWithLifecycle()
    // firstPair is the block sheet state and secondPair the report sheet state, each pairing an
    // AppView with the player's LoadState.
    val firstPair = viewModel.firstPair.collectAsStateWithLifecycle()
    val secondPair = viewModel.secondPair.collectAsStateWithLifecycle()
    val error = viewModel.errorState.collectAsStateWithLifecycle()
    // The box takes the caller's modifier at full size and gives ErrorDialogContent the
    // constraints it tests against the wide-screen threshold.
    BoxWithConstraints(modifier = modifier.fillMaxSize()) {
        // The State holders are passed rather than their values, so value reads happen inside
        // ErrorDialogContent and a change there recomposes that scope rather than this one.
        ErrorDialogContent(
            viewModel = viewModel,
            uiEventHandler = uiEventHandler,
            clEventHandler = clEventHandler,
            appView = appView,
            coroutineScope = coroutineScope,
            sectionOptions = sectionOptions,
            content = content,
            firstPair = firstPair,
            secondPair = secondPair,
            constraintsScope = this,
        )
    }
    // The dialog is composed after and outside the box, only while the error is visible, and gets
    // the caller's modifier rather than the box's constraints.
    if (error.value.isVisible) {
        // The test tag lets UI tests find the dialog.
        val testModifier = modifier.withTestTag("test_tag_in_game_error_dialog")
        InGameErrorDialog(
            onClose = {
                onCloseError(uiEventHandler, error)
            },
            modifier = testModifier,
            text = error.value.messageRes,
        )
    }
}

/**
 * Draws the header, primary pair and secondary pair sections in that order, reading each State's
 * value here so that a change recomposes this function.
 */
@Composable
private fun ErrorDialogContent(
    viewModel: SocialViewModel,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    coroutineScope: CoroutineScope,
    sectionOptions: SectionOptions?,
    content: State<ScreenUiState>,
    firstPair: State<Pair<*, *>>,
    secondPair: State<Pair<*, *>>,
    constraintsScope: BoxWithConstraintsScope,
) {
    // On wide screens the sections are limited to the narrowed bottom-sheet width
    val isWideScreen = constraintsScope.overWidthThreshold()
    // One shared-state value is read per recomposition and handed to all three sections, so they
    // always see the same snapshot.
    val sharedState = viewModel.sharedState.collectAsStateWithLifecycle()
    // Only the header gets the player screen state and appView, and it takes no sectionOptions.
    HeaderSection(
        content.value,
        uiEventHandler,
        clEventHandler,
        appView,
        sharedState.value,
        coroutineScope,
        if (isWideScreen) Modifier.widthIn(max = width_narrowed_bottom_sheet_content) else Modifier,
    )
    // The primary pair section shows the block sheet pair.
    PrimaryPairSection(
        firstPair.value,
        uiEventHandler,
        clEventHandler,
        sharedState.value,
        coroutineScope,
        if (isWideScreen) Modifier.widthIn(max = width_narrowed_bottom_sheet_content) else Modifier,
        sectionOptions,
    )
    // The secondary pair section shows the report sheet pair.
    SecondaryPairSection(
        secondPair.value,
        uiEventHandler,
        clEventHandler,
        sharedState.value,
        coroutineScope,
        if (isWideScreen) Modifier.widthIn(max = width_narrowed_bottom_sheet_content) else Modifier,
        sectionOptions,
    )
}

/**
 * error.value is read when close is tapped, so the event carries the error type current at that
 * moment, not the one from composition.
 */
private fun onCloseError(uiEventHandler: UiEventHandler, error: State<ShowError>) {
    uiEventHandler.onUiEvent(BaseUiEvent.CloseErrorDialog(error.value.errorType))
}
