/*
 * Draws text through Material's Text in two layers. The token overload resolves the colour token
 * to a Color, chooses one type token and calls the resolved-colour overload. That overload turns
 * the type token into a TextStyle and passes everything to Text. Callers that already hold a Color
 * call the second overload directly and skip token resolution.
 */
package com.netflix.hawkins.consumer.component.text

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.netflix.hawkins.consumer.tokens.LocalTheme
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.TokenColorValue
import com.netflix.hawkins.consumer.tokens.TokenTypographyValue

/**
 * Hawkins text with a colour token resolved in [theme] and a type token. [typography] and
 * [style] are the same thing under the two names callers use; [typography] wins when both are
 * given. Without a colour the text takes the surrounding content colour.
 */
@Composable
fun HawkinsText(
    text: String,
    modifier: Modifier = Modifier,
    color: TokenColorValue? = null,
    theme: Theme? = LocalTheme.current,
    typography: TokenTypographyValue? = null,
    style: TokenTypographyValue? = null,
    textAlign: TextAlign? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
) {
    // theme defaults to the ambient theme, but a caller may pass null, in which case
    // LocalTheme.current is read again. A null colour becomes Color.Unspecified. textDecoration
    // and onTextLayout are not offered by this overload, so they always take the defaults of the
    // overload below.
    HawkinsText(
        text = text,
        color = color?.resolve(theme ?: LocalTheme.current) ?: Color.Unspecified,
        modifier = modifier,
        typography = typography ?: style,
        fontSize = fontSize,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        minLines = minLines,
        maxLines = maxLines,
    )
}

/**
 * Hawkins text with an already resolved [color].
 */
@Composable
fun HawkinsText(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    typography: TokenTypographyValue? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TokenTypographyValue? = null,
) {
    // With no type token, LocalTextStyle.current is used. With a token, its TextStyle replaces the
    // ambient style instead of merging with it. A specified fontSize or lineHeight is applied on
    // top of that style by Text, so it still wins over the token's own size.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
        style = (typography ?: style)?.toTextStyle() ?: LocalTextStyle.current,
    )
}
