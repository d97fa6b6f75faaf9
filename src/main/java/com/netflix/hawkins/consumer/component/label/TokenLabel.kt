/*
 * Renders a text label whose colour and text style come from theme tokens chosen per TokenVariant.
 * TokenLabel picks the variant's pressed and disabled colour tokens, tracks pressing through a
 * remembered MutableInteractionSource, and resolves tokens against the given theme with colorOf
 * and textStyleOf. A clickable label rests in the metricFor colour and turns to stable while
 * pressed; a non-clickable one uses addition with struck-through text and no click handling.
 */
package com.netflix.hawkins.consumer.component.label

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextDecoration

import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Tokens
import com.netflix.hawkins.consumer.tokens.LocalTheme
import com.netflix.hawkins.consumer.tokens.resolveColor as colorOf
import com.netflix.hawkins.consumer.tokens.textStyleOf

/**
 * A label with token-driven colour and pressed/disabled treatment.
 * - [variant] picks a semantic variant; the colours resolve accordingly.
 * - [clickable] = false renders as static text in the disabled colour; otherwise the label is
 *   clickable and switches colour and typography while pressed.
 */
@Composable
public fun TokenLabel(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    theme: Theme = LocalTheme.current,
    variant: TokenVariant = TokenVariant.Primary,
    clickable: Boolean = true
) {
    // stable holds the variant's pressed colour token and is read only while the clickable label
    // is pressed; Secondary, for example, yields LabelSecondaryPressed.
    val stable =
        when (variant) {
            TokenVariant.Primary -> Tokens.ColorToken.LabelPrimaryPressed
            TokenVariant.Secondary -> Tokens.ColorToken.LabelSecondaryPressed
        }
    // addition holds the variant's disabled colour token and is read only by the non-clickable
    // branch.
    val addition =
        when (variant) {
            TokenVariant.Primary -> Tokens.ColorToken.LabelPrimaryDisabled
            TokenVariant.Secondary -> Tokens.ColorToken.LabelSecondaryDisabled
        }
    // The clickable modifier below receives this same source, so its press events drive isPressed;
    // remember keeps it across recompositions so the pressed state survives.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // While pressed, LabelEmphasis replaces LabelStandard until release.
    val textStyleState =
        if (isPressed) Tokens.TypographyToken.LabelEmphasis else Tokens.TypographyToken.LabelStandard
    if (clickable) {
        Text(
            text = text,
            modifier =
                modifier.clickable(
                    interactionSource = remember { interactionSource },
                    indication = null,
                    onClickLabel = text,
                    role = Role.Button,
                    onClick = onClick
                ),
            color =
                if (isPressed) colorOf(stable, theme)
                else colorOf(metricFor(variant), theme),
            style = textStyleOf(textStyleState)
        )
    } else {
        // This branch ignores onClick and isPressed, so the text always shows emphasis typography
        // with a line through it.
        Text(
            text = text,
            modifier = modifier,
            color = colorOf(addition, theme),
            style = textStyleOf(Tokens.TypographyToken.LabelEmphasis)
                .copy(textDecoration = TextDecoration.LineThrough)
        )
    }
}

/* Default colour token of a variant. */
public fun metricFor(variant: TokenVariant): Tokens.ColorToken =
    when (variant) {
        // TokenLabel uses this as a clickable label's colour when it is not pressed.
        TokenVariant.Primary -> Tokens.ColorToken.LabelPrimary
        TokenVariant.Secondary -> Tokens.ColorToken.LabelSecondary
    }
