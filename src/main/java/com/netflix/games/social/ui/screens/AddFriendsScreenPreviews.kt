/*
 * Renders the add-friends screen from an AddFriendsState. It collects each of the state's flows
 * into Compose state and passes the values, together with the state's event handlers and view, to
 * PlayersScreenScaffold. The header is a handle search input. Reading `.value` inside the
 * composable subscribes to that state, so a new emission from any flow recomposes the scaffold.
 * The section flow supplies at most one section, which is wrapped into a persistent list before
 * the scaffold gets it. previewSuggestedSections is sample data holding one suggested player whose
 * relationship is NONE.
 */
package com.netflix.games.social.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.components.search.SearchByHandleInput as AddFriendsHeader
import com.netflix.games.social.ui.components.sections.SectionModel
import com.netflix.games.social.ui.components.sections.SectionType
import com.netflix.games.social.ui.models.Player
import com.netflix.games.social.ui.models.Presence
import com.netflix.games.social.ui.models.items.PlayerItem
import com.netflix.games.social.ui.state.AddFriendsState
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.persistentListOf

// Sample sections with one suggested player.
private val previewSuggestedSections = listOf(
    SectionModel(
        SectionType.SuggestedFriend,
        R.string.social_add_friends_screen_suggested_friends_section_header,
        items = persistentListOf(
            PlayerItem(
                Player(
                    "1",
                    "name",
                    "handle",
                    Presence.Away,
                    emptyList(),
                    SocialRelationship.NONE
                )
            )
        )
    )
)

/**
 * Collection is lifecycle-aware: it pauses when the lifecycle drops below STARTED and resumes when
 * the lifecycle returns to STARTED.
 */
@Composable
fun AddFriendsPreview(
    state: AddFriendsState,
    modifier: Modifier = Modifier
) {
    // The handlers and the view are plain values, read once and passed unchanged to both the
    // scaffold and the header.
    val uiEventHandler = state.uiEventHandler
    val clEventHandler = state.clEventHandler
    val view = state.view
    // These flows are collected without an initial value, which collectAsStateWithLifecycle only
    // allows for a StateFlow, so each one already holds a current value.
    val isLoading = state.isLoading.collectAsStateWithLifecycle()
    val isRefreshing = state.isRefreshing.collectAsStateWithLifecycle()
    val isEmpty = state.isEmpty.collectAsStateWithLifecycle()
    val error = state.error.collectAsStateWithLifecycle()
    val selection = state.selection.collectAsStateWithLifecycle()
    val filter = state.filter.collectAsStateWithLifecycle()
    val sort = state.sort.collectAsStateWithLifecycle()
    val dialog = state.dialog.collectAsStateWithLifecycle()
    // The section flow is collected with null as its initial value, so the scaffold receives an
    // empty section list until the flow first emits.
    val section = state.section.collectAsStateWithLifecycle(null)
    val headerState = state.headerState.collectAsStateWithLifecycle()
    // At most one section is shown on this screen.
    val sections = section.value?.let { persistentListOf(it) } ?: persistentListOf()
    // Arguments up to the test tag are positional, so their order must match the scaffold's
    // parameter order. The header gets 10 dp of vertical padding when overWidthThreshold() is true
    // and 20 dp otherwise.
    PlayersScreenScaffold(
        stringResource(R.string.social_add_friends_screen_title),
        isLoading.value,
        isEmpty.value,
        error.value,
        isRefreshing.value,
        sections,
        uiEventHandler,
        clEventHandler,
        view,
        selection.value,
        filter.value,
        sort.value,
        dialog.value,
        modifier,
        "test_tag_add_friends_screen",
        isAddFriendsScreen = true,
        headerContent = {
            val overWidthThreshold = overWidthThreshold()
            AddFriendsHeader(
                uiEventHandler,
                headerState.value,
                Modifier
                    .padding(vertical = if (overWidthThreshold) 10.dp else 20.dp)
                    .fillMaxWidth()
            )
        }
    )
}
