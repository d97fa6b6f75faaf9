/*
 * Robolectric compose tests for toAnnotatedMarkdown. Each test builds markdown styles inside
 * setContent, converts a markdown string and keeps the AnnotatedString in a local variable. After
 * waitForIdle, it checks the plain text, the span styles found by the exact substring they cover,
 * and the link annotations.
 */
package com.netflix.hawkins

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.font.FontWeight
import com.netflix.hawkins.consumer.component.color.TextColor
import com.netflix.hawkins.consumer.component.markdown.MarkdownStyleDefaults
import com.netflix.hawkins.consumer.component.markdown.toAnnotatedMarkdown
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.typography.heading.Heading1
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MarkdownTest {
    @get:Rule
    val compose = createComposeRule()

    /** Headings, bold text and links come out as styled runs without their markdown marks. */
    @Test
    fun markdownBecomesStyledText() {
        // Captured inside composition so the assertions can run outside it once the compose rule
        // is idle.
        var result: AnnotatedString? = null
        var clicked: String? = null
        compose.setContent {
            // Every passed style is empty, so the heading size checked below is Heading1's size,
            // not one given here.
            val styles = MarkdownStyleDefaults.markdownStyles(
                Theme.Dark, TextColor.Link,
                TextStyle(), TextStyle(), TextStyle(), TextStyle(), TextStyle(), TextStyle(), SpanStyle(),
            )
            // The last two arguments are a click callback that records the URL and a predicate
            // that returns false for any input.
            result = toAnnotatedMarkdown("# Rules\n\nBe **kind** and [read more](https://example.com/rules)", styles, { clicked = it }, { false })
        }
        compose.waitForIdle()
        val text = result!!
        // trim() removes only the outer whitespace; the blank line between the heading and the
        // paragraph must stay.
        assertEquals("Rules\n\nBe kind and read more", text.text.trim())
        // Spans are matched by the exact text they cover, so a span over Rules plus more text
        // would not count.
        val heading = text.spanStyles.first { text.text.substring(it.start, it.end) == "Rules" }
        assertEquals(Heading1.toTextStyle().fontSize, heading.item.fontSize)
        val bold = text.spanStyles.first { text.text.substring(it.start, it.end) == "kind" }
        assertEquals(FontWeight.Bold, bold.item.fontWeight)
        // single() also asserts that the whole text holds exactly one link annotation.
        val link = text.getLinkAnnotations(0, text.length).single()
        assertEquals("read more", text.text.substring(link.start, link.end))
        // The cast fails the test unless the link is a URL annotation.
        assertEquals("https://example.com/rules", (link.item as LinkAnnotation.Url).url)
    }

    /** An underlined (setext) heading shows its title, not the underline. */
    @Test
    fun underlinedHeadingShowsItsTitle() {
        var result: AnnotatedString? = null
        compose.setContent {
            val styles = MarkdownStyleDefaults.markdownStyles(
                Theme.Dark, TextColor.Link,
                TextStyle(), TextStyle(), TextStyle(), TextStyle(), TextStyle(), TextStyle(), SpanStyle(),
            )
            // The line of = signs marks House rules as a heading and must not show up in the text.
            result = toAnnotatedMarkdown("House rules\n===========\n\nBe kind", styles, {}, { false })
        }
        compose.waitForIdle()
        assertEquals("House rules\n\nBe kind", result!!.text.trim())
    }

    /** Heading and link styles that the caller passes are the ones the text gets. */
    @Test
    fun passedHeadingAndLinkStylesAreUsed() {
        var result: AnnotatedString? = null
        compose.setContent {
            // As the assertions below show, the first TextStyle is what a level-one heading gets
            // and the SpanStyle is the link's.
            val styles = MarkdownStyleDefaults.markdownStyles(
                Theme.Dark, TextColor.Link,
                TextStyle(fontSize = 40.sp), TextStyle(), TextStyle(), TextStyle(), TextStyle(), TextStyle(),
                SpanStyle(color = Color.Red),
            )
            result = toAnnotatedMarkdown("# Rules\n\n[read more](https://example.com/rules)", styles, {}, { false })
        }
        compose.waitForIdle()
        val text = result!!
        val heading = text.spanStyles.first { text.text.substring(it.start, it.end) == "Rules" }
        // 40.sp comes from the passed style rather than Heading1's default size.
        assertEquals(40.sp, heading.item.fontSize)
        val link = text.spanStyles.first { text.text.substring(it.start, it.end) == "read more" }
        // The link's colour is read from its span style, not from its link annotation.
        assertEquals(Color.Red, link.item.color)
    }
}
