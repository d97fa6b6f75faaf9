/*
 * Supplies small adapters and preview helpers around the discovery home. Extension properties
 * expose a billboard button's label, its press action and an action's typename. Two
 * continue-playing composables serve the toolbar: the expanded form only forwards to the main
 * ContinuePlayingExpanded, while the collapsed form draws its own resume button. The rest is
 * preview data: a fake profile, a dark theme wrapper, a no-op event handler local and parameter
 * classes. The parameter defaults describe a member with every social feature enabled and the
 * network online.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import com.netflix.depp.impl.pinot.model.ServerElementPageData.PageData
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.tokens.LocalTheme
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState
import com.netflix.mediaclient.util.withSemanticsTag
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.graphql.data.fragment.AnyAction
import com.netflix.nfgsdk.internal.graphql.data.fragment.Button
import kotlinx.coroutines.flow.StateFlow

/*
 * The discovery home's pieces that no file holds, written from their callers: the billboard
 * button under the names the continue-playing section reads, the toolbar's forms of the
 * continue-playing section, and the previews' data.
 */

/** A billboard button's label. */
val Button.label: String? get() = displayString

/** What a billboard button does when pressed. */
val Button.clientAction: AnyAction get() = onPress.anyAction

/**
 * Reads the action's __typename field under a plain name.
 */
val AnyAction.typename: String get() = __typename

/**
 * The continue-playing section as the portrait toolbar passes it: the page's billboard buttons
 * decide which actions show (an achievements button only where the page has one), labelled with
 * the resume label where the page gives none.
 */
@Composable
fun ContinuePlayingExpanded(
    currentGame: String,
    screenWidthPx: Int,
    connectedToNetwork: Boolean,
    buttons: List<Button>,
    achievementFlow: LiveData<AchievementCount>,
    socialFeatureFlags: SocialFeatureFlags,
    unreadCountFlow: StateFlow<Int>,
    unseenCountFlow: StateFlow<Int>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
) {
    // Forwards by name with two fixed choices: the play label is always the resume string and
    // achievements are always enabled. The toolbar's names are mapped onto the section's: the
    // current game becomes the title, the buttons become the actions, the unread count becomes the
    // friend count and the unseen count becomes the online friend count.
    ContinuePlayingExpanded(
        title = currentGame,
        playButtonLabelRes = R.string.g2g_discovery_resume_button,
        achievementsEnabled = true,
        actions = buttons,
        achievementCount = achievementFlow,
        flags = socialFeatureFlags,
        friendCount = unreadCountFlow,
        onlineFriendCount = unseenCountFlow,
        eventHandler = eventHandler,
        modifier = modifier,
    )
}

/**
 * The collapsed bar's continue-playing control: a small resume button at the bar's end.
 */
@Composable
fun ContinuePlayingCollapsed(
    screenWidthPx: Int,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
) {
    // The box fills the space it is given, so the button can be pinned to its end and centred
    // vertically.
    Box(modifier = modifier.fillMaxSize()) {
        // A tap sends OpenContinueToPlay(true) to the event handler. The 8dp of horizontal padding
        // keeps the button off the bar's edge.
        HawkinsButton(
            style = HawkinsButtonType.Primary,
            label = stringResource(R.string.g2g_discovery_resume),
            onClick = { eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlay(true)) },
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(horizontal = 8.dp)
                .withSemanticsTag("ContinuePlayingCollapsed_play_button"),
            size = HawkinsButtonSize.Small,
        )
    }
}

/** Trailer images of a page: the Pinot page model carries none. */
val PageData.trailerImageUrls: List<String>? get() = null

/** Previews: the dark theme and a handler that ignores events. */
@Composable
fun MediaThemeDarkPreview(content: @Composable () -> Unit) {
    // Provides Theme.Dark through LocalTheme to everything the content composes; other composition
    // locals stay as the caller had them.
    CompositionLocalProvider(LocalTheme provides Theme.Dark, content = content)
}

/**
 * A static composition local whose default handler accepts every event and does nothing, so
 * previews can compose screens that read it without providing one. Because it is static, providing
 * a new value recomposes the whole subtree below, not only the readers.
 */
val LocalEventHandler = staticCompositionLocalOf { DiscoveryMenuFragmentEventHandler { } }

/** A preview's profile: a name and an avatar. */
fun UserProfile(userAvatarUrl: String, userName: String): UserProfile = object : UserProfile {
    // These four fields start null and change only through their setters, so each profile this
    // function builds keeps its own values.
    private var ucid: String? = null
    private var gamerProfileId: String? = null
    private var gamerAccessToken: String? = null
    private var gamePreferredLanguage: String? = null
    // The GUID is the user name, so two preview profiles with the same name share a GUID.
    override fun getProfileGuid(): String = userName
    override fun getProfileName(): String = userName
    // No handle, so the profiles gate would leave this tile's handle container hidden.
    override fun getFullHandle(): String? = null
    override fun getAvatarUrl(): String = userAvatarUrl
    override fun getUcid(): String? = ucid
    override fun setUcid(ucid: String?) { this.ucid = ucid }
    override fun getPrimaryLanguage(): String? = null
    // Fixed answers: never PIN-locked, never a kids profile, always primary.
    override fun isProfilePinLocked(): Boolean = false
    override fun isKidsProfile(): Boolean = false
    override fun isPrimaryProfile(): Boolean = true
    override fun getGamerProfileId(): String? = gamerProfileId
    override fun setGamerProfileId(gamerProfileId: String?) { this.gamerProfileId = gamerProfileId }
    override fun getGamerAccessToken(): String? = gamerAccessToken
    override fun setGamerAccessToken(gamerAccessToken: String?) { this.gamerAccessToken = gamerAccessToken }
    override fun getGamePreferredLanguage(): String? = gamePreferredLanguage
    override fun setGamePreferredLanguage(language: String?) { gamePreferredLanguage = language }
}

/** A portrait preview's case. */
data class DiscoveryHomePortraitParameters(
    val userType: UserType? = UserType.MEMBER,
    val canProfileNavigateToUser: Boolean = true,
    val canTriggerAccountCreation: Boolean = true,
    val isSignedOutTitle: Boolean = false,
    val features: SocialFeatureFlags = SocialFeatureFlags.allEnabled(),
    val internetState: InternetState = InternetState.ONLINE,
    val discoveryViewState: DiscoveryViewState = DiscoveryViewState(),
)

/** A landscape preview's case. */
data class DiscoveryHomeLandscapeParameters(
    val userType: UserType? = UserType.MEMBER,
    val isGuestModeEnabled: Boolean = true,
    val socialFeatureFlags: SocialFeatureFlags = SocialFeatureFlags.allEnabled(),
    val internetState: InternetState = InternetState.ONLINE,
    val discoveryViewState: DiscoveryViewState = DiscoveryViewState(),
)

/** A preview's view state under the name of its loading state. */
fun DiscoveryViewState(data: PageData?, loadingState: com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState) =
    DiscoveryViewState(data = data, pageLoadingState = loadingState)
