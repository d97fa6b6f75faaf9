// Names: Hawkins text under the obfuscated name the discovery profile gate calls
// (component.text.getMetric.set), handing on to HawkinsText.
package com.netflix.hawkins.consumer.component.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.netflix.hawkins.consumer.tokens.TokenTypographyValue

object getMetric {
    @Composable
    fun set(
        text: String,
        color: Color,
        modifier: Modifier,
        typography: TokenTypographyValue,
        textAlign: TextAlign? = null,
    ) = HawkinsText(text, color, modifier, typography, textAlign = textAlign)
}
