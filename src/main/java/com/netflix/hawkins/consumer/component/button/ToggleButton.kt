/*
 * Draws an on/off outlined button from one highlight contrast colour, used for the border always,
 * the fill when selected and the text when not.
 */
package com.netflix.hawkins.consumer.component.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.resolveColor
import com.netflix.hawkins.consumer.tokens.theme.ColorToken

/** How a toggle button is drawn: with a border. */
enum class ButtonStyle { Border }

/**
 * A button that is on or off, such as a tab: the selected one is filled in the highlight's
 * contrast colour, the others only bordered.
 */
@Composable
fun ToggleButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: ButtonStyle = ButtonStyle.Border,
    selected: Boolean = false,
    title: String = "",
) {
    // Resolved once and reused for the border, the selected fill and the unselected text. Selected
    // text switches to Surface so it stands out on the filled container.
    val content = resolveColor(ColorToken.OnHighlight)
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        border = BorderStroke(1.dp, content),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = if (selected) content else Color.Transparent,
            contentColor = if (selected) resolveColor(ColorToken.Surface) else content,
        ),
    ) {
        // One line only, ellipsised, so a long title cannot make the button taller.
        Text(text = title, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
