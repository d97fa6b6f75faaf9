/*
 * Draws the landscape discovery top bar: the profile icon sits in the navigation slot and a logo
 * image sits in the actions slot, while the title slot stays empty. The title, profile, user type
 * and visibility arrive as `StateFlow`s. The title is collected here, and the other three are
 * passed on to `ProfileIcon` unread. The caller owns the scroll behavior and click handling.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.tokenColor
import com.netflix.image.AsyncImage
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.withSemanticsTag as withTestTag
import com.netflix.nfgsdk.R
import kotlinx.coroutines.flow.StateFlow

/**
 * `CenterAlignedTopAppBar` and `TopAppBarScrollBehavior` are experimental Material 3 APIs, so the
 * opt-in is required for this function to compile.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DiscoveryToolbarLandscape(
    userProfile: StateFlow<UserProfile?>,
    userType: StateFlow<UserType?>,
    title: StateFlow<String>,
    scrollBehavior: TopAppBarScrollBehavior,
    visibility: StateFlow<OnlineVisibilitySettingWrapper?>,
    onProfileClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The flow is collected only while the lifecycle is at least STARTED, and its current value is
    // exposed as Compose state.
    val titleState = title.collectAsStateWithLifecycle()

    // Container and scrolled container share the same design token color
    val colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
        containerColor = tokenColor(Token.Color.ToolbarBackground),
        scrolledContainerColor = tokenColor(Token.Color.ToolbarBackground),
    )

    // The bar's own title is left empty, so the only branding is the logo at the end. Because both
    // container colors match, scrolling changes no color.
    CenterAlignedTopAppBar(
        title = {},
        modifier = modifier
            .padding(horizontal = 0.dp),
        navigationIcon = {
            ProfileIcon(
                profile = userProfile,
                userType = userType,
                onlineVisibility = visibility,
                onClick = { onProfileClick() },
                modifier = Modifier.withTestTag("DiscoveryToolbarLandscape_profile_button")
            )
        },
        actions = {
            Box(
                modifier = Modifier.fillMaxHeight()
            ) {
                // The title string is used as an image URL, not as display text. Reading it inside
                // this slot means a new value redraws the logo.
                val title = titleState.value
                // Padding comes before size, so the image is 70 by 30 dp and the box reserves 86
                // by 30 dp. The logo is pinned to the end edge and centered vertically within the
                // full-height box.
                val logoModifier = Modifier
                    .padding(horizontal = 8.dp)
                    .align(Alignment.CenterEnd)
                    .size(width = 70.dp, height = 30.dp)
                    .withTestTag("DiscoveryToolbarLandscape_games_logo")

                // Fit scales the loaded logo to lie wholly inside the 70 by 30 area and keeps its
                // aspect ratio. The string resource gives accessibility services a label for the
                // logo.
                AsyncImage(
                    modifier = logoModifier,
                    url = title,
                    contentDescription = stringResource(id = R.string.netflix_games_brand_logo_a11y),
                    contentScale = ContentScale.Fit
                )
            }
        },
        colors = colors,
        scrollBehavior = scrollBehavior,
    )
}
