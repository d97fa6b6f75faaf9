// Names: the token names the discovery profile gate's composables use (TokenValues.ColorResolver,
// putMetric.getMetric colours, putMetric.set type styles), handing on to the Hawkins token tables
// and resolver that build.
package com.netflix.hawkins.consumer.tokens

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object TokenValues {
    object ColorResolver {
        /** [token] in the current theme. */
        @Composable
        fun resolve(token: TokenColorValue): Color = resolveColor(token)
    }
}

object putMetric {
    /** The gate's text colours: the title in the primary text colour, the switch-profile row in the secondary. */
    enum class getMetric(token: TokenColorValue) : TokenColorValue by token {
        logError(HawkinsTokens.ColorToken.TextPrimary),
        Exclusive(HawkinsTokens.ColorToken.TextSecondary),
    }

    /** The gate's type styles: the title's headline, the body and the action label. */
    enum class set(token: TokenTypographyValue) : TokenTypographyValue by token {
        rewind(HawkinsTokens.Typography.Headline),
        getMetric(HawkinsTokens.Typography.Body),
        ActionLabel(HawkinsTokens.Typography.Label),
    }
}
