/*
 * Holds one cached composable lambda that shows a HawkinsTooltip with a bottom-center notch, its
 * text built from the suggest_handle_tooltip string resource; the BoxScope and dismiss listener it
 * receives are not used.
 */
package com.netflix.mediaclient.ui.identity

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer

import b1.e_2

import com.netflix.mediaclient.ui.widget.tooltip.HawkinsTooltipKt
import com.netflix.mediaclient.ui.widget.tooltip.HawkinsTooltipNotchPlacement
import com.netflix.mediaclient.ui.widget.tooltip.TooltipDismissListener
import com.netflix.nfgsdk.R

import f0.c_2

import kotlin.jvm.functions.Function4

object `ComposableSingletons$IdentityFragmentKt` {

  /**
   * The number in the field name is also passed as the first argument to the wrapping call.
   */
  internal val `lambda$2090723622`: Function4<BoxScope, TooltipDismissListener, Composer, Int, Unit> = c_2.c(
    2090723622, false,
    { scope: BoxScope, dismissListener: TooltipDismissListener, `$composer`: Composer, `$changed`: Int ->
      // Skip recomposition when the inputs are unchanged and the composer allows skipping
      if ((`$changed` and 641) != 128 || !`$composer`.s()) {
        HawkinsTooltipKt.HawkinsTooltip(
          e_2.a(R.string.suggest_handle_tooltip, `$composer`, 0),
          HawkinsTooltipNotchPlacement.BottomCenter,
          null,
          false,
          null,
          `$composer`,
          3120,
          20
        )
      } else {
        // Reached only when the masked change flags equal 128 and the composer check passes.
        `$composer`.A()
      }
      Unit
    }
  ) as Function4<BoxScope, TooltipDismissListener, Composer, Int, Unit>
}
