/*
 * Renders the screen where the user picks who can see their online status, choosing between the
 * two options in a fixed map. OnlineVisibilityScreen collects the view model's state flows, tied
 * to the lifecycle, and passes plain values to OnlineVisibilityContent. That content lays out a
 * top bar, a subtitle and the option rows, and then offline, error and loading overlays. Picking a
 * different row sends a UI event and a CL event through the view model's handlers. The highlighted
 * row follows only the setting flow that comes back from the view model, never the tap itself. The
 * overlays are drawn after the main column in the same box, so they sit on top of it.
 */
package com.netflix.games.social.ui.onlinevisibility

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.components.common.ErrorDialogFromCode as ErrorDialog
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.components.topbar.SocialTopBar
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.viewmodel.OnlineVisibilityViewModel
import com.netflix.games.social.ui.viewmodel.events.OnlineVisibilityClEvent
import com.netflix.games.social.ui.viewmodel.events.OnlineVisibilityUiEvent
import com.netflix.hawkins.consumer.component.icon.IconView
import com.netflix.hawkins.consumer.component.spinner.LoadingSpinner
import com.netflix.hawkins.consumer.component.spinner.SpinnerVariant
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.component.text.HawkinsTextWithColor
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.resolver.resolveColor
import com.netflix.hawkins.consumer.tokens.theme.ColorToken
import com.netflix.hawkins.consumer.tokens.theme.Typography
import com.netflix.mediaclient.ui.common.compose.AnimatedOfflineHint
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.OfflineHintFullScreen
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.mediaclient.ui.common.compose.width_narrowed_content
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import java.util.Collections
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * linkedMapOf keeps insertion order, so ONLY_FRIENDS is always listed above ONLY_YOU. The
 * unmodifiableMap wrapper stops changes made through this reference. A setting with no entry here
 * gets no row, and if it is the current setting, no row appears selected.
 */
private val ONLINE_VISIBILITY_OPTIONS: Map<OnlineVisibilitySetting, OnlineVisibilityOption> = Collections.unmodifiableMap(
    linkedMapOf(
        OnlineVisibilitySetting.ONLY_FRIENDS to OnlineVisibilityOption(
            labelResId = R.string.social_online_visibility_screen_only_friends_header,
            descriptionResId = R.string.social_online_visibility_screen_only_friends_description,
            icon = HawkinsIcon.Friends
        ),
        OnlineVisibilitySetting.ONLY_YOU to OnlineVisibilityOption(
            labelResId = R.string.social_online_visibility_screen_only_you_header,
            descriptionResId = R.string.social_online_visibility_screen_only_you_description,
            icon = HawkinsIcon.Person
        )
    )
)

/**
 * A 56 dp spinner centered in a full-size box. It is drawn last inside the content box, so it
 * covers the options while loading.
 */
@Composable
private fun OnlineVisibilityLoadingIndicator() {
    Box(modifier = Modifier.fillMaxSize()) {
        LoadingSpinner(
            modifier = Modifier.size(56.dp).align(Alignment.Center),
            variant = SpinnerVariant.Standard,
            strokeWidth = 2.dp
        )
    }
}

@Composable
private fun OnlineVisibilityOptionRow(
    title: String,
    description: String,
    icon: HawkinsIcon,
    isSelected: Boolean,
    modifier: Modifier = Modifier
) {
    // Selected rows swap background and content colors
    val backgroundToken = if (isSelected) ColorToken.Highlight else ColorToken.Surface
    // A worked case: a selected row uses OnHighlight content on a Highlight background. An
    // unselected row uses Highlight content on a Surface background. The unselected content color
    // is therefore the selected background color.
    val contentToken = if (isSelected) ColorToken.OnHighlight else ColorToken.Highlight
    // The caller's modifier comes first in the chain. Its 12 dp horizontal padding therefore sits
    // outside the clipped, colored background. The inner 10/12 dp vertical and 12 dp horizontal
    // padding is filled by that background.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(resolveColor(backgroundToken))
            .padding(top = 10.dp, bottom = 12.dp)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column only the width left after the trailing check icon. Long
        // titles then cut off at one line instead of pushing the check mark out.
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The leading icon uses the same content tint as the text, so it follows the
                // selected/unselected color swap.
                IconView(
                    icon = icon,
                    contentDescription = "Check",
                    tint = resolveColor(contentToken)
                )
                Spacer(Modifier.size(10.dp))
                HawkinsTextWithColor(
                    text = title,
                    color = resolveColor(contentToken),
                    typography = Typography.Title,
                    maxLines = 1
                )
            }
            Spacer(Modifier.size(4.dp))
            // The description may wrap to two lines, unlike the one-line title.
            HawkinsTextWithColor(
                text = description,
                color = resolveColor(contentToken),
                typography = Typography.Description,
                maxLines = 2
            )
        }
        // The check mark keeps its space but is only visible when selected
        IconView(
            icon = HawkinsIcon.Check,
            contentDescription = "Check",
            modifier = Modifier.padding(12.dp),
            tint = resolveColor(ColorToken.CheckMark).copy(alpha = if (isSelected) 1.0f else 0.0f)
        )
    }
}

/**
 * selectableGroup marks the column as a single-choice group for accessibility services. Each child
 * row below carries selectable semantics.
 */
@Composable
private fun OnlineVisibilityOptions(
    options: ImmutableList<Pair<OnlineVisibilitySetting, OnlineVisibilityOption>>,
    selectedSetting: OnlineVisibilitySetting,
    onSelect: (OnlineVisibilitySetting) -> Unit
) {
    Column(
        modifier = Modifier.selectableGroup(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Destructuring the pair keeps the map's order. Every row gets the same test tag, so a tag
        // lookup matches one node per option.
        for ((setting, option) in options) {
            // The selected flag given to selectable and the one given to the row come from the
            // same comparison. This keeps the semantics and the visuals in agreement.
            val rowModifier = Modifier
                .padding(horizontal = 12.dp)
                .withTestTag("test_tag_online_visibility_options")
                .selectable(
                    selected = setting == selectedSetting,
                    onClick = { onSelect(setting) }
                )

            // Label and description resource ids are resolved to strings on each composition of
            // the row.
            OnlineVisibilityOptionRow(
                title = stringResource(option.labelResId),
                description = stringResource(option.descriptionResId),
                icon = option.icon,
                isSelected = setting == selectedSetting,
                modifier = rowModifier
            )
        }
    }
}

@Composable
fun OnlineVisibilityScreen(
    viewModel: OnlineVisibilityViewModel,
    modifier: Modifier = Modifier
) {
    val uiEventHandler = viewModel.uiEventHandler
    val clEventHandler = viewModel.clEventHandler
    val appView = viewModel.appView
    // Each flow is collected only while the lifecycle is at least STARTED. The latest values are
    // then passed down as plain parameters.
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    val isOnline by viewModel.isOnline.collectAsStateWithLifecycle()
    val isOfflineFullScreen by viewModel.isOfflineFullScreen.collectAsStateWithLifecycle()
    val showError by viewModel.showError.collectAsStateWithLifecycle()
    // The setting is read through .value rather than a delegate and may be null. A null setting
    // hides the options entirely.
    OnlineVisibilityContent(
        setting = viewModel.onlineVisibilitySetting.collectAsStateWithLifecycle().value,
        isLoading = isLoading,
        isOnline = isOnline,
        isOfflineFullScreen = isOfflineFullScreen,
        showError = showError,
        uiEventHandler = uiEventHandler,
        clEventHandler = clEventHandler,
        appView = appView,
        modifier = modifier.withTestTag("test_tag_online_visibility_screen")
    )
}

@Composable
private fun OnlineVisibilityContent(
    setting: OnlineVisibilitySetting?,
    isLoading: Boolean,
    isOnline: Boolean,
    isOfflineFullScreen: Boolean,
    showError: ShowError,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    modifier: Modifier = Modifier
) {
    // fillMaxSize on the box lets the overlays below fill the whole screen.
    BoxWithConstraints(modifier = modifier.fillMaxSize()) {
        // One result caps the options column at width_narrowed_content on wide layouts. The
        // negation of a second call sets the offline hint's narrow style.
        val overWidthThreshold = overWidthThreshold()
        val isNarrow = !overWidthThreshold()
        Column(
            modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SocialTopBar(
                title = stringResource(R.string.social_profile_card_online_visibility),
                uiEventHandler = uiEventHandler
            )
            // The subtitle and options appear only when the full-screen offline view is off and a
            // setting has been received. Otherwise, only the top bar stays in this column.
            if (!isOfflineFullScreen && setting != null) {
                Column(
                    modifier = (if (overWidthThreshold) Modifier.widthIn(max = width_narrowed_content) else Modifier)
                        .verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    HawkinsText(
                        text = stringResource(R.string.social_online_visibility_screen_subtitle),
                        modifier = Modifier.wrapContentHeight().padding(horizontal = 12.dp),
                        color = ColorToken.SubtitleText,
                        typography = Typography.Subtitle,
                        textAlign = TextAlign.Center,
                        maxLines = 2
                    )
                    Spacer(Modifier.size(12.dp))
                    // The map is turned into an ordered list of pairs on each composition, keeping
                    // the linked map's order.
                    OnlineVisibilityOptions(
                        options = ONLINE_VISIBILITY_OPTIONS.toList().toImmutableList(),
                        selectedSetting = setting,
                        onSelect = { newSetting ->
                            // Only report a change when a different setting is picked
                            if (newSetting != setting) {
                                // The UI event is sent before the CL event. The CL event also
                                // carries the screen's appView. Reselecting the current row sends
                                // neither.
                                uiEventHandler.onUiEvent(OnlineVisibilityUiEvent.SettingSelected(newSetting))
                                clEventHandler.onClEvent(OnlineVisibilityClEvent.SettingChanged(newSetting, appView))
                            }
                        }
                    )
                }
            }
        }
        // The hint shows only when offline but not in full-screen offline mode. It is padded by
        // the navigation bar insets.
        AnimatedOfflineHint(
            visible = !isOnline && !isOfflineFullScreen,
            text = stringResource(R.string.social_offline_screen_body),
            narrow = isNarrow,
            contentPadding = WindowInsets.navigationBars.asPaddingValues()
        )
        // The overlays are exclusive and checked in priority order: full-screen offline first,
        // then the error dialog, then the spinner. For example, with isLoading true and showError
        // visible, only the dialog is drawn.
        if (isOfflineFullScreen) {
            Box(
                modifier = Modifier.fillMaxSize().windowInsetsPadding(WindowInsets.systemBars),
                contentAlignment = Alignment.Center
            ) {
                OfflineHintFullScreen()
            }
        } else if (showError.isVisible) {
            // Dismissing the dialog sends CloseErrorDialog with the errorId of the error currently
            // shown.
            ErrorDialog(
                onDismiss = { uiEventHandler.onUiEvent(BaseUiEvent.CloseErrorDialog(showError.errorId)) }
            )
        } else if (isLoading) {
            OnlineVisibilityLoadingIndicator()
        }
    }
}
