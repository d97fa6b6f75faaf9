/*
 * Lets callers pass text wrapped in a content type. The wrapper is unwrapped to a plain string and
 * drawn by the token-based HawkinsText.
 */
package com.netflix.hawkins.consumer.component.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.netflix.hawkins.consumer.tokens.TokenColorValue
import com.netflix.hawkins.consumer.tokens.TokenTypographyValue

/** Text handed to [HawkinsText] in a form other than a plain string. */
sealed interface HawkinsTextContent {
    /** Markdown text; shown as written (no markup is rendered). */
    data class Markdown(val markdown: String) : HawkinsTextContent
}

/** Hawkins text for [text] given as [HawkinsTextContent]. */
@Composable
fun HawkinsText(
    text: HawkinsTextContent,
    modifier: Modifier = Modifier,
    style: TokenTypographyValue? = null,
    color: TokenColorValue? = null,
    textAlign: TextAlign? = null,
) {
    // The `when` covers the sealed interface exhaustively, so a new content kind must add a branch
    // here.
    val plain = when (text) {
        is HawkinsTextContent.Markdown -> text.markdown
    }
    // Passes the type token as style; with no typography given, the token overload uses it as is.
    HawkinsText(text = plain, modifier = modifier, color = color, style = style, textAlign = textAlign)
}
