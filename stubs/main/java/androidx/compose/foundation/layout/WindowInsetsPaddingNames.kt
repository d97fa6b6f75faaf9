// Stand-in for Compose Foundation's window insets padding under the obfuscated name the social
// action sheet calls: e1_2.c(modifier) keeps the modifier clear of the status bar (chosen here).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

object e1_2 {
    fun c(modifier: Modifier): Modifier = modifier.statusBarsPadding()
}
