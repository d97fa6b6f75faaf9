/*
 * Draws one equal-width toggle button per title in list and ties the buttons to a PagerState. A
 * button shows as selected when the pager's currentPage equals its index, and clicking it animates
 * the pager to that page. animateScrollToPage is a suspend function, so it runs in a coroutine
 * scope tied to this composable.
 */
package com.netflix.games.social.ui.components.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.button.ButtonStyle
import com.netflix.hawkins.consumer.component.button.ToggleButton

import kotlinx.coroutines.launch

@Composable
fun PagerTabs(
    state: PagerState,
    list: List<String>,
    modifier: Modifier = Modifier,
) {
    val scope = rememberCoroutineScope()

    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        // A title's position in list is used directly as its page index, so the list order has to
        // match the pager's page order.
        list.forEachIndexed { idx, s ->
            val isSelected = state.currentPage == idx

            // The selection follows currentPage, which changes while the pager scrolls, so the
            // highlight moves during the animation rather than at the moment of the click.
            ToggleButton(
                onClick = {
                    scope.launch {
                        state.animateScrollToPage(idx)
                    }
                },
                modifier = Modifier
                    .weight(1f),
                style = ButtonStyle.Border,
                selected = isSelected,
                title = s,
            )
        }
    }
}
