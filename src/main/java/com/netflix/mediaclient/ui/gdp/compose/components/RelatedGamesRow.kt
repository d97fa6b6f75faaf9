/*
 * Shows a header followed by a horizontally scrolling strip of cards, one per similar game, inside
 * a column padded 12dp on each side. Each card's tap is turned into a call to onGameClick with
 * that card's game, so navigation stays with the caller. The scroll position is held by remembered
 * scroll state.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.netflix.depp.impl.gamecard.GameCard
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.mediaclient.ui.gdp.viewmodel.SimilarGame
import com.netflix.nfgsdk.R

@Composable
fun RelatedGamesRow(
    relatedGames: List<SimilarGame>,
    onGameClick: (SimilarGame) -> Unit,
    modifier: Modifier = Modifier
) {
    // Because the padding is on the column, the scrolling row is clipped at the 12dp inset rather
    // than at the screen edge.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.size(8.dp))

        // Section header
        HawkinsText(
            stringResource(R.string.game_sims_header),
            Modifier.padding(bottom = 8.dp),
            style = HawkinsTokens.Typography.Header
        )

        // Horizontally scrollable row of related games
        Row(
            modifier = Modifier
                .horizontalScroll(rememberScrollState())
                .padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Every game is composed eagerly inside the scrolling Row, with 6dp between cards, so
            // a long list builds all its cards at once. An empty list leaves only the header and
            // spacing. Each click lambda captures its own game, so onGameClick receives the tapped
            // item. The second GameCard argument is always null here.
            relatedGames.forEach { game ->
                GameCard(
                    game.title,
                    null,
                    game.artworkUrl,
                    game.genre,
                    { onGameClick(game) }
                )
            }
        }

    }
}
