/*
 * Re-spans text so that, for Thai or Arabic locales, runs of ASCII digits keep the default font
 * family while every other run uses the locale's own family. Both public functions read the locale
 * from the Context and map its language to a family. They return early when that family is the
 * default; otherwise they split the text with splitPattern and style each run.
 */
package com.netflix.hawkins.consumer.tokens.fonts

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import com.netflix.nfgsdk.R
import java.util.Locale
import kotlin.text.Regex

/**
 * Each match is either a run of digits (group 1) or a run of non-digits (group 2), so consecutive
 * matches cover the whole input with no gaps: "ab12c" yields "ab", "12", "c".
 */
private val splitPattern = Regex("([0-9]+)|([^0-9]+)")

fun AnnotatedString.resolveAnnotated(context: Context): AnnotatedString {
    val defaultFont = context.currentLocale().fontFamilyFor()
    // For any other language the receiver is returned unchanged, existing spans included.
    if (defaultFont == DefaultFonts.defaultFontFamily(FontFamily.Companion)) return this

    val output = AnnotatedString.Builder()

    // Split the string based on digits
    splitPattern.findAll(this).forEach {
        val digit = (it.groups[1] != null)

        output.withStyle(
            SpanStyle(
                fontFamily = if (digit) DefaultFonts.defaultFontFamily(FontFamily.Companion) else defaultFont,
            )
        ) {
            // Match ranges are inclusive while TextRange ends are exclusive, hence the + 1;
            // subSequence keeps the original spans inside the run, so old styles and the new font
            // family both apply.
            append(subSequence(TextRange(it.range.first, it.range.last + 1)))
        }
    }

    return output.toAnnotatedString()
}

private fun Locale.fontFamilyFor(): FontFamily {
    return when (language) {
        // SemiBold reuses the bold file, so the two weights render alike.
        Locale("th").language -> FontFamily(
            Font(
                R.font.graphik_th_medium_ttf,
                FontWeight.Normal,
                FontStyle.Normal
            ),
            Font(
                R.font.graphik_th_bold_ttf,
                FontWeight.Bold,
                FontStyle.Normal
            ),
            Font(
                R.font.graphik_th_bold_ttf,
                FontWeight.SemiBold,
                FontStyle.Normal
            ),
        )
        Locale("ar").language -> FontFamily(
            Font(
                R.font.kufi_regular_ttf,
                FontWeight.Normal,
                FontStyle.Normal
            ),
            Font(
                R.font.kufi_bold_ttf,
                FontWeight.Bold,
                FontStyle.Normal
            ),
            Font(
                R.font.kufi_bold_ttf,
                FontWeight.SemiBold,
                FontStyle.Normal
            ),
        )
        else -> DefaultFonts.defaultFontFamily(FontFamily.Companion)
    }
}

private fun Context.currentLocale(): Locale {
    return this.resources
        ?.configuration
        ?.locales
        ?.get(0)
        ?: Locale.getDefault()
}

fun String.resolveString(context: Context): AnnotatedString {
    val defaultFont = context.currentLocale().fontFamilyFor()
    if (defaultFont == DefaultFonts.defaultFontFamily(FontFamily.Companion)) return AnnotatedString(this)

    val output = AnnotatedString.Builder()

    // Split the string based on digits
    splitPattern.findAll(this).forEach {
        val digit = (it.groups[1] != null)

        output.withStyle(
            SpanStyle(
                fontFamily = if (digit) DefaultFonts.defaultFontFamily(FontFamily.Companion) else defaultFont,
            )
        ) {
            // The plain string has no spans, so each run is appended as text; an empty string
            // gives an empty result.
            append(it.value)
        }
    }

    return output.toAnnotatedString()
}
