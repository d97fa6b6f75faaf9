/*
 * Provides two entry points that both end in Hawkins text. NetflixText resolves its colour token
 * with resolveColor and calls the resolved-colour overload, forwarding layout callbacks.
 * NetflixContentText hands a TextContent to HawkinsRichText, which unwraps it.
 */
package com.netflix.hawkins.consumer.component.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.netflix.hawkins.consumer.tokens.TokenColorValue
import com.netflix.hawkins.consumer.tokens.TokenTypographyValue
import com.netflix.hawkins.consumer.tokens.resolveColor

/*
 * The menu's profile card's names for Hawkins text (written from its calls): text in a colour
 * token and a type token, and text given as [TextContent].
 */

@Composable
fun NetflixText(
    text: String,
    modifier: Modifier = Modifier,
    color: TokenColorValue? = null,
    style: TokenTypographyValue? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // The colour is resolved with resolveColor instead of an explicit theme argument. A null token
    // becomes Color.Unspecified, and style is passed as typography so that it becomes the
    // TextStyle.
    HawkinsText(
        text = text,
        color = color?.let { resolveColor(it) } ?: Color.Unspecified,
        modifier = modifier,
        typography = style,
        fontSize = fontSize,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
    )
}

/**
 * The arguments reach HawkinsRichText by position, so its parameter order (content, modifier,
 * style, color, maxLines) must stay in step with this call.
 */
@Composable
fun NetflixContentText(
    content: TextContent,
    modifier: Modifier = Modifier,
    color: TokenColorValue? = null,
    style: TokenTypographyValue? = null,
    maxLines: Int = Int.MAX_VALUE,
) {
    HawkinsRichText(content, modifier, style, color, maxLines)
}
