/*
 * Maps each TokenKeys.Variant to a colour token, returned without resolving it against any theme.
 */
package com.netflix.hawkins.consumer.tokens.core

import com.netflix.hawkins.consumer.tokens.TokenColorValue
import com.netflix.hawkins.consumer.tokens.TokenKeys
import com.netflix.hawkins.d.d.MetricsSource

/** Resolves a component token variant to the colour token it stands for. */
object TokenResolver {
    /** The base variant is the input container colour. */
    fun resolve(variant: TokenKeys.Variant): TokenColorValue = when (variant) {
        // The when has no else branch, so a new variant fails compilation until it is mapped here.
        TokenKeys.Variant.Base -> MetricsSource.ContainerColor
    }
}
