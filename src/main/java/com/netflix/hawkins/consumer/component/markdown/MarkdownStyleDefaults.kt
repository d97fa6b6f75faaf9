package com.netflix.hawkins.consumer.component.markdown

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import com.netflix.hawkins.consumer.component.color.TextColor
import com.netflix.hawkins.consumer.component.color.TextColors
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.resolveColor
import com.netflix.hawkins.consumer.tokens.textStyleOf
import com.netflix.hawkins.consumer.tokens.typography.heading.Heading1
import com.netflix.hawkins.consumer.tokens.typography.heading.Heading2
import com.netflix.hawkins.consumer.tokens.typography.heading.Heading3
import com.netflix.hawkins.consumer.tokens.typography.heading.Heading4
import com.netflix.hawkins.consumer.tokens.typography.heading.Heading5
import com.netflix.hawkins.consumer.tokens.typography.heading.Heading6

/**
 * Default [MarkdownStyles], resolved from the heading typography tokens and the color tokens of a [Theme].
 */
object MarkdownStyleDefaults {
  /**
   * Builds [MarkdownStyles] whose heading styles come from the heading typography tokens and whose
   * link style uses the color of [linkColor] under [theme] with a text decoration. What the style
   * parameters set is merged over these, and no strong style is set.
   */
  @Composable
  fun markdownStyles(
    theme: Theme,
    linkColor: TextColor,
    heading1Style: TextStyle,
    heading2Style: TextStyle,
    heading3Style: TextStyle,
    heading4Style: TextStyle,
    heading5Style: TextStyle,
    heading6Style: TextStyle,
    linkSpanStyle: SpanStyle,
  ): MarkdownStyles {
    // Each heading style is resolved once per call, so every read of a property on the returned
    // object gives the same value.
    val resolvedHeading1 = textStyleOf(Heading1).merge(heading1Style)
    val resolvedHeading2 = textStyleOf(Heading2).merge(heading2Style)
    val resolvedHeading3 = textStyleOf(Heading3).merge(heading3Style)
    val resolvedHeading4 = textStyleOf(Heading4).merge(heading4Style)
    val resolvedHeading5 = textStyleOf(Heading5).merge(heading5Style)
    val resolvedHeading6 = textStyleOf(Heading6).merge(heading6Style)
    // Only color and decoration are set, then what linkSpanStyle sets. Other fields stay
    // unspecified, so link text keeps the font of the span around it. The color depends on theme,
    // so one linkColor can differ per theme.
    val resolvedLink = SpanStyle(
      color = resolveColor(TextColors.token(linkColor), theme),
      textDecoration = TextDecoration.Underline,
    ).merge(linkSpanStyle)
    return object : MarkdownStyles {
      override val heading1: TextStyle = resolvedHeading1
      override val heading2: TextStyle = resolvedHeading2
      override val heading3: TextStyle = resolvedHeading3
      override val heading4: TextStyle = resolvedHeading4
      override val heading5: TextStyle = resolvedHeading5
      override val heading6: TextStyle = resolvedHeading6
      // Null makes the annotator fall back to a span that sets only a font weight.
      override val strongStyle: TextStyle? = null
      override val linkStyle: SpanStyle = resolvedLink
    }
  }
}
