/*
 * Draws one tappable, rounded button that shows the current profile's avatar beside a
 * confirm-and-play label, and sends an event to the discovery menu handler when it is tapped. The
 * profile comes in as a StateFlow and is read while composing, so each new emitted profile
 * recomposes the button with that profile's avatar URL. A null profile passes a null URL to the
 * image loader.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.hawkins.consumer.component.icon.ThemedIconImage as Icon
import com.netflix.hawkins.consumer.component.text.HawkinsText as Text
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.resolveColor as hawkinsColor
import com.netflix.image.AsyncImage as HawkinsImage
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.util.withSemanticsTag as withTestTag
import com.netflix.nfgsdk.R
import kotlinx.coroutines.flow.StateFlow

/**
 * The caller's modifier is applied only to the outer Box, so it sizes and places the whole area
 * but never the button itself.
 */
@Composable
public fun ConfirmProfileAndPlay(
    profile: StateFlow<UserProfile?>,
    handler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier
) {
    // Shadows the parameter; collection follows the lifecycle, and reading .value below makes this
    // composable recompose when the profile changes.
    val profile = profile.collectAsStateWithLifecycle()
    // The Box's TopStart alignment is overridden by the Row's own align(Center), so the button
    // sits centered inside a full-width strip with 16dp of padding.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Modifier order matters here: clip comes before background so the fill gets rounded
        // corners, and clickable comes before the inner padding so the padded edge also takes
        // taps. The padding is 16dp horizontal and 8dp vertical, which leaves 40 - 16 = 24dp of
        // content height, matching the avatar size.
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .height(40.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(hawkinsColor(Token.Color.ButtonBackground))
                .align(Alignment.Center)
                .clickable {
                    // Each tap sends a new event, and nothing here filters repeated taps.
                    handler.handleEvent(
                        DiscoveryMenuFragmentEventHandler.Event
                            .OpenContinueToPlay(false)
                    )
                }
                .padding(16.dp, 8.dp)
                .withTestTag("ConfirmProfileAndPlay"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The null content description marks the avatar as decorative, because the label
            // beside it already carries the meaning. aspectRatio(1f) keeps the image square within
            // its 24dp size.
            HawkinsImage(
                profile.value?.avatarUrl,
                null,
                Modifier
                    .size(24.dp)
                    .align(Alignment.CenterVertically)
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(4.dp))
                    .withTestTag("ConfirmProfileAndPlay_profile_image"),
                // Shown when the avatar cannot be loaded
                error = {
                    Icon(
                        HawkinsIcon.ProfilePlaceholder,
                        "",
                        Modifier.align(Alignment.Center),
                        metric = Token.Color.PlaceholderIcon
                    )
                },
                contentScale = ContentScale.Crop,
            )
            // The 8dp horizontal padding separates the label from the avatar and from the button's
            // right edge.
            Text(
                text = stringResource(R.string.g2g_discovery_confirm_profile_and_play),
                color = hawkinsColor(Token.Color.ButtonText),
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .align(Alignment.CenterVertically)
                    .withTestTag("ConfirmProfileAndPlay_text"),
                style = Token.Typography.ButtonLabel,
                textAlign = TextAlign.Center,
            )
        }
    }
}
