/*
 * Default preview with achievements disabled and social features off. The achievement count is
 * still supplied, though no achievement button can show. The empty `actions` list leaves only the
 * icon and title row.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.liveData

import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.disabled
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler

import kotlinx.coroutines.flow.MutableStateFlow

@Preview(
    name = "Default",
)
@Composable
private fun ContinuePlayingExpandedPreview() = Box(
    modifier = Modifier.fillMaxWidth(),
) {
    ContinuePlayingExpanded(
        title = "GameTitle",
        playButtonLabelRes = android.R.string.ok,
        achievementsEnabled = false,
        actions = emptyList(),
        achievementCount = liveData {
            emit(AchievementCount(2, 10))
        },
        flags = SocialFeatureFlags.disabled(),
        friendCount = MutableStateFlow(0),
        onlineFriendCount = MutableStateFlow(0),
        eventHandler = object : DiscoveryMenuFragmentEventHandler {
            // The stub handler discards every event, so the preview has no side effects.
            override fun handleEvent(event: DiscoveryMenuFragmentEventHandler.Event) = Unit
        },
        modifier = Modifier.fillMaxWidth(),
    )
}
