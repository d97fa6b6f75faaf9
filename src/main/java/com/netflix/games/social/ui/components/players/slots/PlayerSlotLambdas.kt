/*
 * Holds slot lambdas scoped to BoxWithConstraintsScope; playerSlot ignores its PlayerModel
 * argument and always renders PlayerSlot, and content renders PlayersContent.
 */
package com.netflix.games.social.ui.components.players.slots

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import com.netflix.games.social.ui.components.players.PlayersContent
import com.netflix.games.social.ui.models.PlayerModel

object PlayerSlotLambdas {

    val playerSlot: @Composable BoxWithConstraintsScope.(PlayerModel) -> Unit = { _ -> PlayerSlot() }

    val content: @Composable BoxWithConstraintsScope.() -> Unit = { PlayersContent() }
}
