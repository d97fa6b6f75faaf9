// Names: the colour resolver under the obfuscated name the discovery profile gate calls
// (tokens.color.putMetric.set), handing on to the Hawkins resolver that builds.
package com.netflix.hawkins.consumer.tokens.color

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.TokenColorValue
import com.netflix.hawkins.consumer.tokens.resolveColor

object putMetric {
    /** [token] in the current theme. */
    @Composable
    fun set(token: TokenColorValue): Color = resolveColor(token)
}
