/*
 * Renders a pill-shaped badge that shows an invite count. A custom layout step widens the box past
 * its 19 dp minimum, so one-digit counts sit in a square and longer counts get extra width.
 * drawBehind paints the rounded background at the final size. The text's semantics replace the
 * bare number with a localized label built from the count.
 */
package com.netflix.games.social.ui.components.common

import android.icu.text.MessageFormat
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.Text as HawkinsBadgeText
import com.netflix.hawkins.consumer.tokens.TokenResolver
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.mediaclient.util.testTag
import com.netflix.nfgsdk.R
import kotlin.ranges.coerceAtLeast

@Composable
fun FriendInvitesBadge(
    count: Int,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // The label is rebuilt only when count changes. ICU MessageFormat fills the numInvites named
    // argument in the localized pattern with the count.
    val contentDescription = remember (count) {
        MessageFormat.format(
            context.getString(R.string.menu_screen_friend_invites_label),
            mapOf("numInvites" to count)
        )
    }
    val badgeColor = resolveColor(TokenResolver.ColorKey.BadgeBackground)
    Box(
        modifier = modifier
            .heightIn(min = 19.dp)
            .widthIn(min = 19.dp)
            // At least square; counts of two or more digits get extra width.
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                // For count 7 with text measured 12 wide and 19 high, size is 19 and padding is 0,
                // so the minimum width is 19. For count 12 measured 16 by 19, size is 19 and
                // padding is 19, giving 38. Negative counts also take the no-padding branch.
                val padding = if(count < 10) 0 else placeable.height
                val size = placeable.measuredWidth.coerceAtLeast(placeable.height)

                val sizedPlacable = measurable.measure(
                    constraints.copy(minWidth = size + padding)
                )
                layout(sizedPlacable.width, sizedPlacable.height) {
                    sizedPlacable.place(0, 0)
                }
            }.drawBehind {
                // The corner radius is half the width, so a square badge draws as a circle.
                drawRoundRect(
                    color = badgeColor,
                    size = this.size,
                    cornerRadius = CornerRadius(this.size.width / 2f, this.size.width / 2f),
                )
            }
    ) {
        HawkinsBadgeText(
            text = "$count",
            modifier = Modifier
                .padding(horizontal = 2.dp)
                .align(Alignment.Center)
                .testTag("test_tag_incoming_invite_count")
                .semantics { this.contentDescription = contentDescription },
            style = TokenResolver.TypographyKey.Badge,
        )
    }
}
