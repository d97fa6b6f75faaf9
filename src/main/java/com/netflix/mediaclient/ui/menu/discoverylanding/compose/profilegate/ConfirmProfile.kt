/*
 * Shows the current profile's avatar, name and optional handle as one tappable card, and reports
 * both its display and its taps to the discovery menu event handler. ConfirmProfile collects the
 * profile flow, builds a spoken label from the latest value and wraps ConfirmProfileContent in a
 * transparent card. Tapping the card sends OpenContinueToPlay(true). The content sends an
 * impression event when it enters composition, then places the image beside a column with the name
 * and handle. A null profile still draws the card, with an empty image and no name or handle rows.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.IconImage as Icon
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.resolveColor
import com.netflix.image.AsyncImage as NetworkImage
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.util.withSemanticsTag as withTestTag
import com.netflix.nfgsdk.R
import kotlinx.coroutines.flow.StateFlow

@Composable
fun ConfirmProfile(
    profile: StateFlow<UserProfile?>,
    handler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier
) {
    // Collection follows the host lifecycle, and each new value the flow emits recomposes the
    // card, the label and the content.
    val currentProfile by profile.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Recomputed when the profile changes; includes the handle in the spoken label when the profile has one
    val accessibilityText = remember(currentProfile, context) {
        // Reading the handle once into a local lets the same non-null value that passed the check
        // be handed to the formatter.
        val fullHandle = currentProfile?.fullHandle
        if (currentProfile != null && fullHandle != null) {
            context.getString(
                R.string.accessibility_select_profile_with_handle_formatter,
                currentProfile?.profileName,
                fullHandle
            )
        } else {
            // Used both for a null profile and for a profile without a handle, so profileName can
            // reach the formatter as null.
            context.getString(
                R.string.accessibility_select_profile_formatter,
                currentProfile?.profileName
            )
        }
    }
    // The whole card is a single tap target whose content description is the computed label.
    Card(
        modifier = modifier
            .semantics { setAccessibilityLabel(accessibilityText) }
            .clickable { openContinueToPlay(handler) },
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.Transparent),
    ) {
        ConfirmProfileContent(handler, currentProfile)
    }
}

@Composable
private fun ColumnScope.ConfirmProfileContent(
    handler: DiscoveryMenuFragmentEventHandler,
    currentProfile: UserProfile?
) {
    // Keying on Unit sends the impression once per entry into composition rather than on every
    // profile change; leaving and re-entering composition sends it again.
    LaunchedEffect(Unit) {
        handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlayImpression)
    }
    Row(
        modifier = Modifier
            .padding(8.dp)
            .withTestTag("ConfirmProfile"),
        horizontalArrangement = Arrangement.Start
    ) {
        // The avatar URL may be null, and the placeholder draws nothing. The image has no
        // description of its own, so the card's label describes it.
        NetworkImage(
            currentProfile?.avatarUrl,
            null,
            Modifier
                .size(100.dp)
                .aspectRatio(1f)
                .clip(RoundedCornerShape(4.dp))
                .withTestTag("ConfirmProfile_profile_image"),
            placeholder = {},
            contentScale = ContentScale.Crop
        )

        Spacer(
            Modifier.size(8.dp)
        )

        // Centered vertically against the 100dp avatar so short names sit in its middle.
        Column(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(horizontal = 8.dp)
        ) {
            // Long names wrap to a second line and are then cut with an ellipsis.
            currentProfile?.profileName?.let {
                HawkinsText(
                    it,
                    resolveColor(HawkinsTokens.Colors.TextPrimary),
                    Modifier.withTestTag("ConfirmProfile_profile_name"),
                    HawkinsTokens.Typography.Headline,
                    fontSize = 30.sp,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = true,
                    maxLines = 2
                )
            }

            Spacer(Modifier.size(2.dp))

            // This row appears under the same condition that makes ConfirmProfile choose the label
            // that includes the handle, so what is shown matches what is spoken.
            currentProfile?.fullHandle?.let { fullHandle ->
                Row(horizontalArrangement = Arrangement.Start) {
                    Icon(
                        HawkinsIcon.Handle,
                        "",
                        size = HawkinsIconSize.Small,
                        color = resolveColor(HawkinsTokens.Colors.TextSecondary)
                    )
                    Spacer(Modifier.size(4.dp))
                    HawkinsText(
                        fullHandle,
                        resolveColor(HawkinsTokens.Colors.TextSecondary),
                        Modifier.withTestTag("ConfirmProfile_handle_name"),
                        HawkinsTokens.Typography.Body,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = true,
                        maxLines = 1
                    )
                }
            }
        }
    }
}

/**
 * This is an extension on the semantics receiver so it can be called inside the card's semantics
 * block.
 */
private fun SemanticsPropertyReceiver.setAccessibilityLabel(accessibilityText: String) {
    this.contentDescription = accessibilityText
}

/**
 * clickable does not debounce, so each tap sends its own event.
 */
private fun openContinueToPlay(handler: DiscoveryMenuFragmentEventHandler) {
    handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlay(true))
}
