/*
 * Draws a clickable profile chip: an avatar with an optional online-status dot, the profile name
 * with a chevron, and the handle under the name when there is one. Three StateFlows are collected
 * with lifecycle awareness, so the chip recomposes whenever the profile, user type or visibility
 * setting changes. The name and handle shown on screen also build the accessibility description.
 * That description, the click handler and the outer test tag all sit on one outer Box, so the
 * whole chip acts as a single target.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.Icon as HawkinsIconView
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.resolveColor
import com.netflix.image.AsyncImage as ContentImage
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.withSemanticsTag as withTestTag
import com.netflix.nfgsdk.R
import kotlinx.coroutines.flow.StateFlow

/**
 * Goes on the outer clickable Box so UI tests can find the whole chip; the inner Row has its own
 * "ProfileIcon" tag.
 */
const val TEST_TAG_PROFILE_ICON = "Test Tag ProfileIcon"

/**
 * Displays the profile icon along with name and handle
 */
@Composable
fun ProfileIcon(
    profile: StateFlow<UserProfile?>,
    userType: StateFlow<UserType?>,
    onlineVisibility: StateFlow<OnlineVisibilitySettingWrapper?>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // These flows are only collected while the lifecycle is at least STARTED, so updates made in
    // the background show up on the next resume.
    val profileState by profile.collectAsStateWithLifecycle()
    val userTypeState by userType.collectAsStateWithLifecycle()

    // When profileState or its profileName is null, a resource is shown instead. For example, a
    // null profile with userType GUEST shows the guest name, while MEMBER, any other type, or a
    // null type shows the member fallback.
    val name =
        profileState?.profileName
            ?: stringResource(
                if (userTypeState == UserType.GUEST) {
                    R.string.guest_mode_guest_name
                } else {
                    R.string.guest_mode_member_profile_name_fallback
                }
            )

    // A null value here leaves out the status dot further down.
    val onlineVisibilityState by onlineVisibility.collectAsStateWithLifecycle()

    val context = LocalContext.current
    // remember is keyed on the name and handle, so this text is rebuilt whenever either changes
    // and is kept across other recompositions.
    val description =
        remember(name, profileState?.fullHandle) {
            // A non-null handle, even a blank one, picks the formatter that takes both name and
            // handle. Only a null handle or null profile falls back to the name-only formatter.
            profileState?.fullHandle?.let {
                context.getString(R.string.accessibility_select_profile_with_handle_formatter, name, it)
            } ?: context.getString(R.string.accessibility_select_profile_formatter, name)
        }
    // The image and chevron pass null content descriptions, so screen readers announce only this
    // combined description for the chip.
    Box(
        modifier
            .semantics {
                contentDescription = description
            }
            .clickable { onClick() }
            .withTestTag(TEST_TAG_PROFILE_ICON),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp).withTestTag("ProfileIcon"),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 40dp box holds the 36dp avatar at bottom-start, leaving 4dp on the top and end.
            // The 12dp dot is pinned top-end, so it overlaps the avatar's corner instead of
            // covering it.
            Box(Modifier.size(40.dp)) {
                // The url is null when no profile has arrived, and the empty placeholder draws
                // nothing while loading. Crop fills the square, rounded frame without
                // letterboxing.
                ContentImage(
                    url = profileState?.avatarUrl,
                    contentDescription = null,
                    modifier =
                        Modifier
                            .size(36.dp)
                            .aspectRatio(1f)
                            .clip(RoundedCornerShape(6.dp))
                            .align(Alignment.BottomStart)
                            .withTestTag("ProfileIcon_profile_image"),
                    placeholder = {},
                    contentScale = ContentScale.Crop
                )
                // RoundedCornerShape(50) means 50 percent corners, which makes the 12dp box a
                // circle. Its fill comes from resolveColor on the setting's statusColor, and the
                // black 2dp border sets it off against the avatar.
                onlineVisibilityState?.let {
                    Box(
                        modifier =
                            Modifier
                                .background(resolveColor(it.statusColor), RoundedCornerShape(50))
                                .border(2.dp, Color.Black, RoundedCornerShape(50))
                                .align(Alignment.TopEnd)
                                .size(12.dp)
                                .withTestTag(it.testTag),
                    )
                }
            }
            // BoxWithConstraints gives the text column the incoming maxWidth. The column is capped
            // at half of it, for example 300dp when 600dp is available, so long names ellipsize
            // instead of pushing the layout.
            BoxWithConstraints {
                Column(
                    modifier = Modifier
                        .widthIn(max = maxWidth * 0.5f)
                        .padding(start = 8.dp)
                        .padding(vertical = 4.dp),
                ) {
                    Row {
                        // The name wraps onto at most two lines, with the fixed 15sp line height,
                        // and is cut with an ellipsis after that.
                        HawkinsText(
                            text = name,
                            modifier = Modifier.withTestTag("ProfileIcon_profile_name"),
                            color = HawkinsTokens.Colors.Primary,
                            typography = HawkinsTokens.Typography.Primary,
                            lineHeight = 15.sp,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = true,
                            maxLines = 2,
                        )
                        HawkinsIconView(
                            icon = HawkinsIcon.Chevron,
                            contentDescription = null,
                            modifier =
                                Modifier
                                    .padding(start = 8.dp)
                                    .align(Alignment.CenterVertically)
                                    .withTestTag("ProfileIcon_chevron"),
                            size = HawkinsIconSize.Small,
                            color = HawkinsTokens.Colors.Icon,
                        )
                    }
                    val fullHandle = profileState?.fullHandle
                    // A handle that is null, empty or only whitespace hides this line, leaving the
                    // name alone in the column.
                    if (!fullHandle.isNullOrBlank()) {
                        HawkinsText(
                            text = fullHandle,
                            modifier = Modifier.withTestTag("ProfileIcon_handle_name"),
                            color = HawkinsTokens.Colors.Secondary,
                            typography = HawkinsTokens.Typography.Secondary,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = true,
                            maxLines = 1,
                        )
                    }
                }
            }
        }
    }
}
