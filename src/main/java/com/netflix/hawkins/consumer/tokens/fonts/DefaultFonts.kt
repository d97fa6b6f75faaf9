/*
 * Gives Compose's platform default font family, FontFamily.Default, on every call.
 */
package com.netflix.hawkins.consumer.tokens.fonts

import androidx.compose.ui.text.font.FontFamily

/** The family used for every locale without its own font (see [resolveString]). */
object DefaultFonts {
    fun defaultFontFamily(companion: FontFamily.Companion): FontFamily = FontFamily.Default
}
