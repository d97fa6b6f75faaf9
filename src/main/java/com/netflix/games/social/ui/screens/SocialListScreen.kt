/*
 * Builds the social list screen as a full-size constrained box. The inner box shows one of three
 * bodies: a full offline screen, the section list (or a caller-supplied replacement when every
 * section is empty), or a loading screen. Later children of a Box are drawn on top, so the top
 * bar, offline hint and three bottom sheets that follow sit above that body. Two pieces of state
 * are shared. The top bar reports its measured height into headerHeight, which every body uses as
 * top padding. The list's scroll state feeds a derived flag back to the top bar.
 */
package com.netflix.games.social.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.AsyncResult
import com.netflix.games.social.ui.components.bottomsheet.ActionBottomSheet
import com.netflix.games.social.ui.components.bottomsheet.NewInviteActionBottomSheet
import com.netflix.games.social.ui.components.bottomsheet.SentInvitationActionBottomSheet
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.components.common.SocialErrorDialog
import com.netflix.games.social.ui.components.list.SectionDisplayData
import com.netflix.games.social.ui.components.list.SectionType
import com.netflix.games.social.ui.components.list.SocialListContent
import com.netflix.games.social.ui.components.topbar.AnimatedScrimBox as SearchBarMessageAndMetrics
import com.netflix.games.social.ui.components.searchbar.statefulSearchBarMetrics
import com.netflix.games.social.ui.models.Presence
import com.netflix.games.social.ui.models.PlayerItem as SocialListItem
import com.netflix.games.social.ui.models.SocialUser
import com.netflix.mediaclient.ui.common.compose.AnimatedOfflineHint
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.LoadingScreen
import com.netflix.mediaclient.ui.common.compose.OfflineHintFullScreen
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.mediaclient.ui.common.compose.width_narrowed_bottom_sheet_content
import com.netflix.mediaclient.ui.common.compose.width_narrowed_content
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentListOf

// Sample data: a single "my friends" section with one friend.
private val previewSections =
    listOf(
        SectionDisplayData(
            SectionType.MyFriend,
            R.string.social_friends_screen_my_friends_section_header,
            applicationList =
                persistentListOf(
                    SocialListItem.Friend(
                        SocialUser(
                            "1",
                            "name",
                            "handle",
                            Presence.Away,
                            emptyList(),
                            SocialRelationship.CONNECTED,
                        ),
                    ),
                ),
        ),
    )

// Header content placed at the top center, below the collapsing top bar.
@Composable
private fun PaddedColumn(
    scope: BoxWithConstraintsScope,
    content: @Composable BoxWithConstraintsScope.() -> Unit,
    isNarrowed: Boolean,
    topPadding: Dp,
) {
    // Horizontal inset applied on each side of the header.
    val half = 12.dp
    // Modifier.align is only available inside a BoxWithConstraintsScope, so the caller's scope is
    // borrowed. The top padding places the header just below the measured top bar.
    val alignCenter =
        with(scope) { Modifier.align(Alignment.TopCenter) }
            .padding(horizontal = half)
            .padding(top = topPadding)
    // On wide screens the header is capped at width_narrowed_content; otherwise it spans the full
    // width minus the insets.
    val width =
        if (isNarrowed) {
            alignCenter.widthIn(max = width_narrowed_content)
        } else {
            alignCenter
        }
    Box(modifier = width) {
        // Content runs in the caller's scope, so it sees the caller's constraints rather than this
        // Box's.
        content(scope)
    }
}

/**
 * True once the first item has left the viewport, or has shifted by more than 20 pixels. For
 * example, index 0 with offset 21 gives true, while offset 20 gives false.
 */
private fun LazyListState.isScrolledPast(): Boolean = firstVisibleItemIndex > 0 || firstVisibleItemScrollOffset > 20

/**
 * Most parameters pass straight through to the list and the three bottom sheets.
 * socialActionStates maps a string key to the per-action AsyncResult for that key.
 */
@Composable
@Suppress("LongParameterList")
fun SocialListScreen(
    applicationId: String,
    isLoading: Boolean,
    isOnline: Boolean,
    errorState: ShowError,
    showOfflineScreen: Boolean,
    sectionDisplayDataList: List<SectionDisplayData>,
    uiEventHandler: UiEventHandler,
    clientLoggingEventHandler: ClEventHandler,
    appView: AppView,
    actionSheetUser: AsyncResult<SocialUser>,
    newInviteSheet: Pair<AppView, AsyncResult<SocialUser>>,
    sentInvitationSheet: Pair<AppView, AsyncResult<SocialUser>>,
    socialActionStates: ImmutableMap<String, ImmutableMap<SocialAction, AsyncResult<Unit>>>,
    modifier: Modifier = Modifier,
    testTag: String = "",
    isSearchEnabled: Boolean = true,
    showLoadingHeader: Boolean = false,
    showListHeader: Boolean = false,
    content: (@Composable BoxWithConstraintsScope.() -> Unit)? = null,
    optionalContent: (@Composable (BoxScope, Modifier) -> Unit)? = null,
) {
    val coroutineScope = rememberCoroutineScope()
    val density = LocalDensity.current

    // Measured height of the top bar, used as top padding of the content below it.
    val headerHeight = remember { mutableStateOf(0.dp) }
    // Hoisted here so the list and the scroll flag below observe the same scroll position.
    val lazyListState = rememberLazyListState()

    // derivedStateOf notifies readers only when the Boolean flips, not on every scrolled pixel.
    val scrolledPastThreshold = remember { derivedStateOf { lazyListState.isScrolledPast() } }

    // Test tag and caller modifier go on the outermost box. The overlays drawn after the inner box
    // appear above it.
    BoxWithConstraints(modifier = modifier.fillMaxSize().withTestTag(testTag)) {
        val isOverWidthThreshold = overWidthThreshold()
        // Used only to choose the offline hint's layout.
        val isUnderWidthThreshold = !overWidthThreshold()
        // Plain starting modifier; each branch and each sheet builds its own chain from it.
        val baseModifier = Modifier

        BoxWithConstraints(modifier = baseModifier.fillMaxSize()) {
            val half = 12.dp
            // Branch order matters. The offline screen wins over everything else. The list needs
            // loading to be finished and at least one section. Any other case, including finished
            // loading with no sections, shows the loading screen.
            if (showOfflineScreen) {
                val colBase =
                    if (isOverWidthThreshold) {
                        baseModifier.widthIn(max = width_narrowed_content)
                    } else {
                        baseModifier
                    }.fillMaxSize()
                        .padding(horizontal = half)
                // Fills the box but stays centered, so on wide screens the capped width sits in
                // the middle.
                val align = colBase.align(Alignment.Center)

                OfflineHintFullScreen(modifier = align)
            } else if (isLoading.not() && sectionDisplayDataList.isEmpty().not()) {
                // Sections exist at this point, so all() tests at least one. The replacement is
                // used only when every section's applicationList is empty.
                val hasOptContent =
                    optionalContent != null && sectionDisplayDataList.all { it.applicationList.isEmpty() }

                if (hasOptContent) {
                    // The header appears above the replacement only when showListHeader is set.
                    if (showListHeader && content != null) {
                        PaddedColumn(this, content, isOverWidthThreshold, headerHeight.value)
                    }
                    val colBase =
                        if (isOverWidthThreshold) {
                            baseModifier.widthIn(max = width_narrowed_content)
                        } else {
                            baseModifier
                        }.padding(horizontal = half)
                    val align = colBase.align(Alignment.Center)

                    // The !! cannot fail, because hasOptContent already required optionalContent
                    // to be non-null.
                    optionalContent!!.invoke(this, align)
                } else {
                    // No width cap is applied here. The list receives isOverWidthThreshold and
                    // decides its own narrowing.
                    val colBase = baseModifier.padding(horizontal = half)

                    // In this branch the caller's content becomes the list header, so it scrolls
                    // with the items. The other branches pin it with PaddedColumn instead.
                    SocialListContent(
                        sectionDisplayDataList,
                        socialActionStates,
                        uiEventHandler,
                        clientLoggingEventHandler,
                        appView,
                        isOverWidthThreshold,
                        colBase,
                        lazyListState = lazyListState,
                        topPadding = headerHeight.value,
                        header = { content?.invoke(this) },
                    )
                }
            } else {
                // The header appears during loading only when showLoadingHeader is set.
                if (showLoadingHeader && content != null) {
                    PaddedColumn(this, content, isOverWidthThreshold, headerHeight.value)
                }
                val colBase =
                    if (isOverWidthThreshold) {
                        baseModifier.widthIn(max = width_narrowed_content)
                    } else {
                        baseModifier
                    }.padding(horizontal = half)
                        .padding(top = headerHeight.value)
                val align = colBase.align(Alignment.Center)

                LoadingScreen(modifier = align)
            }
        }

        // Reading the value here makes this scope recompose whenever the flag flips.
        val isScrolled = scrolledPastThreshold.value
        // Remembered per density so the top bar receives a stable callback. The callback converts
        // pixels to dp: 168 px at density 2.0 becomes 84.dp. Each write recomposes every branch
        // that reads headerHeight.
        val onHeaderHeightChanged =
            remember(density) {
                { height: Int -> headerHeight.value = with(density) { height.toDp() } }
            }

        // The top bar gets the scroll flag and reports its height through the callback. Search is
        // shown or hidden by isSearchEnabled.
        SearchBarMessageAndMetrics(isScrolled, onHeaderHeightChanged) {
            statefulSearchBarMetrics(applicationId, uiEventHandler, search = isSearchEnabled)
        }

        // Shown when offline unless the full offline screen is already visible. The navigation-bar
        // insets keep it above the system bar.
        AnimatedOfflineHint(
            isOnline.not() && showOfflineScreen.not(),
            stringResource(R.string.social_offline_screen_body),
            isUnderWidthThreshold,
            contentPadding = WindowInsets.navigationBars.asPaddingValues(),
        )

        // Each sheet is capped at width_narrowed_bottom_sheet_content on wide screens and uses
        // full width otherwise.
        val modifierFriendsActionBottomSheet =
            if (isOverWidthThreshold) {
                baseModifier.widthIn(max = width_narrowed_bottom_sheet_content)
            } else {
                baseModifier
            }
        // This sheet takes the screen's appView. The invite sheets carry their own AppView inside
        // their Pair.
        ActionBottomSheet(
            actionSheetUser,
            uiEventHandler,
            clientLoggingEventHandler,
            appView,
            socialActionStates,
            coroutineScope,
            modifierFriendsActionBottomSheet,
        )

        val modifierInviteActionBottomSheet =
            if (isOverWidthThreshold) {
                baseModifier.widthIn(max = width_narrowed_bottom_sheet_content)
            } else {
                baseModifier
            }
        NewInviteActionBottomSheet(
            newInviteSheet,
            uiEventHandler,
            clientLoggingEventHandler,
            socialActionStates,
            coroutineScope,
            modifierInviteActionBottomSheet,
        )

        val modifierSentInvitation =
            if (isOverWidthThreshold) {
                baseModifier.widthIn(max = width_narrowed_bottom_sheet_content)
            } else {
                baseModifier
            }
        SentInvitationActionBottomSheet(
            sentInvitationSheet,
            uiEventHandler,
            clientLoggingEventHandler,
            socialActionStates,
            coroutineScope,
            modifierSentInvitation,
        )
    }

    // Placed outside the box, so it does not depend on the layout above. Dismissing it sends
    // CloseErrorDialog with this error's key to uiEventHandler.
    if (errorState.isVisible) {
        val errorModifier = Modifier.withTestTag("test_tag_social_list_error_dialog")
        SocialErrorDialog(
            { uiEventHandler.onUiEvent(BaseUiEvent.CloseErrorDialog(errorState.errorKey)) },
            errorModifier,
            errorState.messageRes,
        )
    }
}
