/*
 * Builds Compose pieces for a billboard row: a full-width action button whose visible icon and
 * label are drawn over an empty secondary button, and two RowScope helpers that add animated
 * trailing info to that row. Both helpers share one spring-based scale-and-fade enter/exit pair,
 * so items appear and disappear the same way. The helpers use Modifier.weight, so they must be
 * called inside a Row, where the weighted Spacer pushes later content toward the row's end.
 * Visibility is decided only by the arguments: a null or empty caption, or a count that is not
 * positive, hides the element with the exit animation.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import android.annotation.SuppressLint
import android.icu.text.MessageFormat
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.Icon
import com.netflix.hawkins.consumer.component.text.HawkinsText as Text
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsToken
import com.netflix.hawkins.consumer.tokens.color.colorOf
import com.netflix.mediaclient.ui.common.compose.Circle
import com.netflix.mediaclient.ui.menu.menu2.MenuStatusCounts
import com.netflix.mediaclient.util.withSemanticsTag as withTestTag
import com.netflix.nfgsdk.R

/**
 * A damping ratio of 0.2 is well below 1, so the scale overshoots and bounces before it settles.
 */
private val ExtraInfoSpring: SpringSpec<Float> = spring(dampingRatio = 0.2f, stiffness = 400f)

/**
 * Grows from 75% to full size on the spring, while the fade uses its default spec rather than the
 * spring.
 */
private val ExtraInfoEnterTransition: EnterTransition =
    scaleIn(animationSpec = ExtraInfoSpring, initialScale = 0.75f) + fadeIn()

/**
 * Mirrors the enter transition, shrinking back to 75% while fading out.
 */
private val ExtraInfoExitTransition: ExitTransition =
    scaleOut(animationSpec = ExtraInfoSpring, targetScale = 0.75f) + fadeOut()

@SuppressLint("ComposeModifierMissing")
@Composable
fun RowScope.AchievementsExtraInfo(
    captionText: String?,
    activityId: String?,
) {
    // The weight takes up the leftover width, and the 12dp minimum keeps a gap when the row is
    // crowded. Because it sits outside AnimatedVisibility, the space stays even while the caption
    // is hidden.
    Spacer(modifier = Modifier.weight(1f).widthIn(min = 12.dp))
    AnimatedVisibility(
        visible = !captionText.isNullOrEmpty(),
        enter = ExtraInfoEnterTransition,
        exit = ExtraInfoExitTransition,
    ) {
        Text(
            text = captionText ?: "",
            modifier = Modifier
                .withTestTag("ContinuePlayingExpanded_achievements_text")
                .semantics {
                    // With no activityId, no description is set, and accessibility reads the
                    // caption text itself.
                    if (activityId != null) {
                        contentDescription = activityId
                    }
                },
            style = HawkinsToken.Typography.Label,
            maxLines = 1,
        )
    }
}

/**
 * The outer Box merges its children into one semantics node and takes the click. The visible
 * content is the icon and label Row, layered over a label-less HawkinsButton that supplies the
 * button background.
 */
@Composable
fun BillboardActionButton(
    label: String,
    contentDescription: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: HawkinsIcon = HawkinsIcon.Default,
    buttonContent: (@Composable RowScope.() -> Unit)? = null,
) {
    // The icon and label row is drawn on top of the button
    Box(
        modifier = modifier
            .semantics(mergeDescendants = true) { }
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // Its own semantics are cleared so that the merged node does not expose a second, empty
        // button.
        HawkinsButton(
            type = HawkinsButtonType.Secondary,
            text = "",
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .clearAndSetSemantics { }
                .withTestTag(contentDescription),
            size = HawkinsButtonSize.Large,
        )
        // As the Box's second child, this Row is drawn above the button. The padding keeps the
        // label 12dp from the button edges, where it ellipsizes.
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                icon = icon,
                contentDescription = null,
                size = HawkinsIconSize.Standard,
                color = HawkinsToken.Color.ButtonForeground,
            )
            Spacer(modifier = Modifier.size(12.dp))
            Text(
                text = label,
                color = HawkinsToken.Color.ButtonForeground,
                style = HawkinsToken.Typography.ButtonLabel,
                overflow = TextOverflow.Ellipsis,
                softWrap = true,
                maxLines = 1,
            )
            // Runs with the Row's scope, so caller content follows the label and can use RowScope
            // modifiers such as weight.
            buttonContent?.invoke(this)
        }
    }
}

@SuppressLint("ComposeModifierMissing")
@Composable
fun RowScope.FriendsExtraInfo(
    friendViewCount: Int,
    lastFriendViewActionCount: Int,
) {
    // The friend count badge is shown only for a positive friendViewCount.
    AnimatedVisibility(
        visible = friendViewCount > 0,
        enter = ExtraInfoEnterTransition,
        exit = ExtraInfoExitTransition,
    ) {
        MenuStatusCounts(friendViewCount, Modifier.padding(start = 12.dp))
    }
    // This spacer sits between the two groups and pushes the last-action count to the far end of
    // the row.
    Spacer(modifier = Modifier.weight(1f))

    val context = LocalContext.current
    // Keyed on the count, so the ICU named-argument pattern is formatted again only when the count
    // changes. For example, a count of 3 fills the availableCount placeholder with 3.
    val contentDescription =
        remember(lastFriendViewActionCount) {
            MessageFormat.format(
                context.getString(R.string.menu_screen_friend_available_number_label),
                mapOf("availableCount" to lastFriendViewActionCount),
            )
        }

    // A count of zero or less hides both the dot and the number.
    AnimatedVisibility(
        visible = lastFriendViewActionCount > 0,
        enter = ExtraInfoEnterTransition,
        exit = ExtraInfoExitTransition,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Circle(
                colorOf(HawkinsToken.Color.StatusDot),
                Modifier.size(10.dp),
            )
            Text(
                text = lastFriendViewActionCount.toString(),
                modifier = Modifier
                    .padding(start = 6.dp)
                    .semantics { this.contentDescription = contentDescription },
                style = HawkinsToken.Typography.Label,
            )
        }
    }
}
