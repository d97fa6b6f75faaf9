/*
 * Carries a ripple colour that is already resolved, and converts it into Material's
 * RippleConfiguration.
 */
package com.netflix.hawkins.consumer.component.ripple

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RippleConfiguration
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.TokenColorValue

/** The ripple colour of a component, given directly or as a colour token in a theme. */
data class HawkinsRipple(val color: Color) {
    /**
     * The token is resolved at construction, so the stored colour does not follow later theme
     * changes. Build a new instance when the theme changes.
     */
    constructor(theme: Theme, token: TokenColorValue) : this(token.resolve(theme))
}

/** The Material ripple configuration that draws [ripple]'s colour. */
@OptIn(ExperimentalMaterial3Api::class)
fun toRippleConfiguration(ripple: HawkinsRipple): RippleConfiguration = RippleConfiguration(color = ripple.color)
