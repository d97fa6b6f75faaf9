/*
 * Renders the friends screen from a FriendsState. Each flow is collected into Compose state and
 * passed to PlayersScreenScaffold, with an add-friends button as the header and an empty-friends
 * view as the empty content. The button and the empty view both send
 * SocialUiEvent.AddFriendsClicked through the state's UI handler. Only the button also sends a
 * ButtonClicked CL event. Two sample section lists sit alongside as data: one holds a single
 * CONNECTED friend, the other has no items.
 */
package com.netflix.games.social.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.components.sections.SectionModel
import com.netflix.games.social.ui.components.sections.SectionType
import com.netflix.games.social.ui.components.friends.list.EmptyFriendsState as EmptyFriendsList
import com.netflix.games.social.ui.models.Player
import com.netflix.games.social.ui.models.Presence
import com.netflix.games.social.ui.models.items.PlayerItem
import com.netflix.games.social.ui.state.FriendsState
import com.netflix.games.social.ui.state.events.SocialClEvent
import com.netflix.games.social.ui.state.events.SocialUiEvent
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.persistentListOf

// Sample sections with one connected friend.
private val previewFriendsSections = listOf(
    SectionModel(
        SectionType.MyFriend,
        R.string.social_friends_screen_my_friends_section_header,
        items = persistentListOf(
            PlayerItem(
                Player(
                    "1",
                    "name",
                    "handle",
                    Presence.Away,
                    emptyList(),
                    SocialRelationship.CONNECTED
                )
            )
        )
    )
)

// Sample sections without any friends.
private val previewEmptyFriendsSections = listOf(
    SectionModel(
        SectionType.MyFriend,
        R.string.social_friends_screen_my_friends_section_header,
        items = persistentListOf()
    )
)

/**
 * Unlike the add-friends variant, the sections arrive as a list flow and pass straight through to
 * the scaffold, and isAddFriendsScreen is not set here.
 */
@Composable
fun FriendsSectionPreview(
    state: FriendsState,
    modifier: Modifier = Modifier
) {
    val uiEventHandler = state.uiEventHandler
    val clEventHandler = state.clEventHandler
    val view = state.view
    // These flows are collected without an initial value, which collectAsStateWithLifecycle only
    // allows for a StateFlow, so each one already has a current value.
    val isLoading = state.isLoading.collectAsStateWithLifecycle()
    val isEmpty = state.isEmpty.collectAsStateWithLifecycle()
    val error = state.error.collectAsStateWithLifecycle()
    val isRefreshing = state.isRefreshing.collectAsStateWithLifecycle()
    val selection = state.selection.collectAsStateWithLifecycle()
    val filter = state.filter.collectAsStateWithLifecycle()
    val sort = state.sort.collectAsStateWithLifecycle()
    val dialog = state.dialog.collectAsStateWithLifecycle()
    // The sections flow needs an explicit initial value, an empty persistent list, so the scaffold
    // gets no sections until the flow first emits.
    val sections = state.sections.collectAsStateWithLifecycle(persistentListOf())
    // The positional arguments must follow the scaffold's parameter order up to the test tag. The
    // header button gets 10 dp of vertical padding above the width threshold and 20 dp below it.
    // The empty content receives a modifier from the scaffold, and this code adds center alignment
    // and 12 dp of horizontal padding to it.
    PlayersScreenScaffold(
        stringResource(R.string.social_friends_screen_title),
        isLoading.value,
        isEmpty.value,
        error.value,
        isRefreshing.value,
        sections.value,
        uiEventHandler,
        clEventHandler,
        view,
        selection.value,
        filter.value,
        sort.value,
        dialog.value,
        modifier,
        "test_tag_friends_list_screen",
        headerContent = {
            val overWidthThreshold = overWidthThreshold()
            HawkinsButton(
                HawkinsButtonType.Secondary,
                stringResource(R.string.social_friends_screen_add_friends_cta_button),
                {
                    // The UI event is sent before the CL event, and both handlers come from the
                    // same state. The CL event pairs the screen's view with
                    // AppView.addFriendsButton, whereas the empty-state action sends only the UI
                    // event.
                    uiEventHandler.onUiEvent(SocialUiEvent.AddFriendsClicked)
                    clEventHandler.onClEvent(SocialClEvent.ButtonClicked(view, AppView.addFriendsButton))
                },
                HawkinsIcon.AddFriend,
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = if (overWidthThreshold) 10.dp else 20.dp)
                    .withTestTag("test_tag_add_friends_button"),
                size = HawkinsButtonSize.Large
            )
        },
        emptyContent = { contentModifier ->
            EmptyFriendsList(
                { uiEventHandler.onUiEvent(SocialUiEvent.AddFriendsClicked) },
                contentModifier
                    .align(Alignment.Center)
                    .padding(horizontal = 12.dp)
            )
        }
    )
}
