/*
 * Provides composable building blocks for the blocked players screen: a centered subtitle for a
 * BoxWithConstraintsScope and an empty-list message for a BoxScope. Both take their text from
 * string resources and carry test tags. Two private lambdas render PlayersScreen with fixed
 * arguments, no-op UI and CL event handlers, and the gameSocialInGamePlayerCard view. They differ
 * only in whether the sections come from previewEmptySections() or previewSections().
 */
package com.netflix.games.social.ui.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SelectionState
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.semantic.color.TextSecondary
import com.netflix.hawkins.consumer.tokens.semantic.typography.Body
import com.netflix.hawkins.consumer.tokens.semantic.typography.BodySmall
import com.netflix.mediaclient.ui.common.compose.EmptyClEventHandler
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.persistentMapOf as persistentSetOf

/**
 * The members are lambdas with a box receiver, so `align` resolves against the caller's box and
 * the lambdas can be passed directly as slot content. The subtitle caps its text at three lines
 * and adds a 12 dp spacer below it. The empty message applies the caller's modifier first, then
 * center alignment and 12 dp padding, and allows two lines.
 */
object BlockedPlayersPreviews {

    // Header shown above the blocked players list.
    val subtitle: @Composable BoxWithConstraintsScope.() -> Unit = {
        HawkinsText(
            stringResource(R.string.social_blocked_list_subtitle),
            Modifier
                .padding(vertical = 10.dp)
                .align(Alignment.Center)
                .wrapContentHeight()
                .fillMaxWidth()
                .withTestTag("test_tag_blocked_players_screen"),
            TextSecondary,
            typography = BodySmall,
            textAlign = TextAlign.Center,
            maxLines = 3
        )
        Spacer(Modifier.height(12.dp))
    }

    // Shown when nobody is blocked.
    val emptyMessage: @Composable BoxScope.(Modifier) -> Unit = { modifier ->
        HawkinsText(
            stringResource(R.string.social_blocked_list_empty_message),
            modifier
                .align(Alignment.Center)
                .padding(12.dp)
                .fillMaxWidth()
                .withTestTag("test_tag_empty_blocked_players"),
            typography = Body,
            textAlign = TextAlign.Center,
            maxLines = 2
        )
    }

    /**
     * All arguments are constants, so this preview always shows one static state. The Theme
     * parameter is not read in the body. The selection is SelectionState.None, the next two
     * arguments pair AppView.UNKNOWN with None, and an empty persistentSetOf result is passed
     * before the full-size modifier.
     */
    private val emptyScreenPreview: @Composable (Theme) -> Unit = {
        PlayersScreen(
            false,
            false,
            true,
            ShowError(false),
            previewEmptySections(),
            EmptyUiEventHandler(),
            EmptyClEventHandler(),
            AppView.gameSocialInGamePlayerCard,
            SelectionState.None,
            Pair(AppView.UNKNOWN, SelectionState.None),
            Pair(AppView.UNKNOWN, SelectionState.None),
            persistentSetOf(),
            Modifier.fillMaxSize()
        )
    }

    /**
     * Takes the same fixed arguments as emptyScreenPreview, except that the sections come from
     * previewSections().
     */
    private val screenPreview: @Composable (Theme) -> Unit = {
        PlayersScreen(
            false,
            false,
            true,
            ShowError(false),
            previewSections(),
            EmptyUiEventHandler(),
            EmptyClEventHandler(),
            AppView.gameSocialInGamePlayerCard,
            SelectionState.None,
            Pair(AppView.UNKNOWN, SelectionState.None),
            Pair(AppView.UNKNOWN, SelectionState.None),
            persistentSetOf(),
            Modifier.fillMaxSize()
        )
    }
}
