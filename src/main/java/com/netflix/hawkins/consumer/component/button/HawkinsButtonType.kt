/*
 * Declares the choices a Hawkins button takes: its colour role, what a text button shows beside
 * its label, where its dimensions come from, and what an icon button shows.
 */
package com.netflix.hawkins.consumer.component.button

import androidx.compose.runtime.Composable
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.button.TokenResolver

/** The colour role of a button; each has its own container, content, border and ripple tokens. */
enum class HawkinsButtonType { Primary, Secondary, Tertiary, Supplemental, Brand }

/** What a text button shows beside its label: a Hawkins icon or any content. */
sealed class HawkinsButtonAsset {
    data class Icon(val icon: HawkinsIcon) : HawkinsButtonAsset()

    /**
     * Not a data class: it wraps a lambda, so two instances are equal only when they are the same
     * object.
     */
    class Content(val content: @Composable () -> Unit) : HawkinsButtonAsset()
}

/** Where a text button takes its dimensions from: the themed button tokens or a custom spec. */
sealed class HawkinsButtonStyle {
    data class Themed(val tokens: TokenResolver.Button) : HawkinsButtonStyle()

    /**
     * Both cases hold the same TokenResolver.Button type; only the case says whether it came from
     * the theme.
     */
    data class Custom(val spec: TokenResolver.Button) : HawkinsButtonStyle()
}

/** What an icon button shows: a Hawkins icon or any content. */
sealed class ButtonContent {
    data class Icon(val icon: HawkinsIcon) : ButtonContent()

    class Custom(val content: @Composable () -> Unit) : ButtonContent()
}
