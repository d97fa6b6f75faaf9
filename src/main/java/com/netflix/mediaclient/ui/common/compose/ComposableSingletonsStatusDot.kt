/*
 * Holds two prebuilt composable lambdas that each draw an 11 dp status dot, one filled and one
 * outlined. Their colours are resolved from design tokens while they compose.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.resolveColor

internal object ComposableSingletonsStatusDot {
  /**
   * The Theme argument is ignored, and the fill colour comes from resolveColor instead.
   */
  internal val circleDot: @Composable (Theme) -> Unit =
    { _: Theme ->
      val modifier = Modifier.size(11.dp)
      Circle(color = resolveColor(HawkinsTokens.Colors.CircleFill),
          modifier = modifier)
    }

  /**
   * It has the same 11 dp size as circleDot, with a 2 dp stroke.
   */
  internal val ringDot: @Composable (Theme) -> Unit =
    { _: Theme ->
      val modifier = Modifier.size(11.dp)
      Ring(color = resolveColor(HawkinsTokens.Colors.RingStroke), thickness = 2.dp, modifier =
          modifier)
    }
}
