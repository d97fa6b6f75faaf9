/*
 * Holds the token keys and the corner shape for one component. Every key property is assigned from
 * the one declared before it, so all of them resolve to TokenKeys.Key.Default. The init block runs
 * once, on first access to the object, and it discards every value it computes.
 */
package com.netflix.hawkins.ui.theme.tokens

import com.netflix.hawkins.consumer.tokens.TokenKeys
import com.netflix.hawkins.consumer.tokens.core.TokenResolver
import androidx.compose.ui.unit.dp

internal object ComponentTokens {

    /**
     * Root of the chain: each key below copies its predecessor, so changing this one assignment
     * changes every key in the object.
     */
    val baseKey = TokenKeys.Key.Default
    val accentKey = baseKey
    val highlightKey = accentKey
    /**
     * Shape comes from CornerSize, whose shape property gives a 4 dp RoundedCornerShape for every
     * entry.
     */
    val shape = CornerSize.CornerExtraSmallTop

    val borderKey = highlightKey
    val borderFocusedKey = borderKey
    val borderHoveredKey = borderFocusedKey
    val borderDisabledKey = borderHoveredKey
    val borderErrorKey = borderDisabledKey

    val contentKey = borderErrorKey
    val contentFocusedKey = contentKey
    val contentHoveredKey = contentFocusedKey
    val contentDisabledKey = contentHoveredKey
    val contentErrorKey = contentDisabledKey

    val labelKey = contentErrorKey
    val labelFocusedKey = labelKey
    val labelHoveredKey = labelFocusedKey
    val labelDisabledKey = labelHoveredKey
    val labelErrorKey = labelDisabledKey

    val iconKey = labelErrorKey
    val iconFocusedKey = iconKey
    val iconHoveredKey = iconFocusedKey
    val iconDisabledKey = iconHoveredKey
    val iconErrorKey = iconDisabledKey

    val hintKey = iconErrorKey
    val hintFocusedKey = hintKey
    val hintHoveredKey = hintFocusedKey
    val hintDisabledKey = hintHoveredKey
    val hintErrorKey = hintDisabledKey

    /**
     * Only two trailing keys exist, and both still trace back to baseKey.
     */
    val trailingKey = hintErrorKey
    val trailingFocusedKey = trailingKey

    init {
        // These values are evaluated but not kept in any property.
        1.0f.dp
        56.0f.dp
        1.0f.dp
        2.0f.dp
        1.0f.dp
        // The same variant is passed to resolve three times, between dp conversions; any side
        // effects of resolve happen during object initialization.
        val base = TokenKeys.Variant.Base
        TokenResolver.resolve(base)
        TokenResolver.resolve(base)
        20.0f.dp
        TokenResolver.resolve(base)
        24.0f.dp
    }
}
