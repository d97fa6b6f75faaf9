/*
 * Draws a full-width section title row that always carries heading semantics for accessibility.
 * Whether onClick is given decides two things: whether the row is clickable, and whether a filled
 * or outlined icon comes before the text. Optional trailing content is placed after the text with
 * an 8dp gap.
 */
package com.netflix.games.social.ui.components.friends

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.netflix.games.social.ui.components.common.SocialIcon
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsTokens

@Composable
internal fun SectionHeader(
    text: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    filled: Boolean = false,
    trailing: (@Composable () -> Unit)? = null,
) {
    // fillMaxWidth comes before clickable, so the whole width is the tap target. With no onClick,
    // nothing is added and the row stays a plain heading.
    val clickableModifier =
        modifier
            .fillMaxWidth()
            .let { if (onClick != null) it.clickable(onClick = onClick) else it }
            .semantics { heading() }
    Row(
        modifier = clickableModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon only appears for clickable headers. The filled flag has no visible effect when
        // onClick is null.
        if (onClick != null) {
            val icon = if (filled) HawkinsIcon.Filled else HawkinsIcon.Outlined
            SocialIcon(icon)
            Spacer(modifier = Modifier.width(8.dp))
        }
        // Using weight with fill = false lets the text shrink to the space that is left, without
        // stretching. A long title is cut to one line and still leaves room for the trailing
        // content, while a short one keeps the trailing content right next to it.
        HawkinsText(
            text = text,
            modifier = Modifier.weight(1f, fill = false),
            color = HawkinsTokens.Color.Emphasis,
            maxLines = 1,
        )
        // The 8dp gap is added only when there is trailing content, so a header with nothing after
        // it does not get an extra space at its end.
        if (trailing != null) {
            Spacer(modifier = Modifier.width(8.dp))
            trailing()
        }
    }
}
