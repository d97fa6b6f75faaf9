package com.netflix.hawkins.consumer.component.local

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RippleConfiguration
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.TokenColorValue

/** A colour token paired with the theme it is to be resolved in. */
data class ThemedColor(val theme: Theme, val token: TokenColorValue)

/** Values that a themed colour provides to the Material composition locals. */
object LocalValues {
    /** The ripple configuration drawing the resolved colour. */
    @OptIn(ExperimentalMaterial3Api::class)
    fun from(color: ThemedColor): RippleConfiguration = RippleConfiguration(color = color.token.resolve(color.theme))
}
