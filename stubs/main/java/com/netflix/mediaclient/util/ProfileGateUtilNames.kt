// Names: the obfuscated names the discovery profile gate's composables tag their nodes and find the
// game's icon by (getClockTicksPerSecond.diff, ModifierTags.tag, CompositeMetrics.getMetric),
// handing on to withSemanticsTag and getGameIconRes.
package com.netflix.mediaclient.util

import android.content.Context
import androidx.compose.ui.Modifier

object getClockTicksPerSecond {
    fun diff(modifier: Modifier, tag: String): Modifier = modifier.withSemanticsTag(tag)
}

object ModifierTags {
    fun tag(modifier: Modifier, tag: String): Modifier = modifier.withSemanticsTag(tag)

    /** The name the landscape discovery home tags its nodes by. */
    fun withTag(modifier: Modifier, tag: String): Modifier = modifier.withSemanticsTag(tag)
}

object CompositeMetrics {
    /** The drawable resource of the game's own icon. */
    fun getMetric(context: Context): Int = getGameIconRes(context)
}
