/*
 * Provides ready-made composable lambdas for a BoxWithConstraints scope, and none of them draws
 * anything. Each lambda is built once, when the object is initialized, by wrapping a private body
 * function under its own fixed key. The public getters return those stored instances, so every
 * caller shares one lambda instead of creating a new one each time. The three bodies without a
 * state parameter only decide whether the composer may skip their group.
 */
package com.netflix.games.social.ui.components.layout.box

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.netflix.games.social.ui.models.UiState

public object EmptyBoxContents {
  /**
   * Built once with tracking switched off, and the cast exposes it as a plain function of scope,
   * composer and change flags.
   */
  private val firstContent: Function3<BoxWithConstraintsScope, Composer, Int, Unit> =
      composableLambdaInstance(
          -827507854,
          false,
          this::firstContentBody,
      ) as Function3<BoxWithConstraintsScope, Composer, Int, Unit>

  private val secondContent: Function3<BoxWithConstraintsScope, Composer, Int, Unit> =
      composableLambdaInstance(
          78772712,
          false,
          this::secondContentBody,
      ) as Function3<BoxWithConstraintsScope, Composer, Int, Unit>

  private val thirdContent: Function3<BoxWithConstraintsScope, Composer, Int, Unit> =
      composableLambdaInstance(
          -1053772158,
          false,
          this::thirdContentBody,
      ) as Function3<BoxWithConstraintsScope, Composer, Int, Unit>

  private val stateContent: Function4<BoxWithConstraintsScope, UiState, Composer, Int, Unit> =
      composableLambdaInstance(
          2119128181,
          false,
          this::stateContentBody,
      ) as Function4<BoxWithConstraintsScope, UiState, Composer, Int, Unit>

  private fun firstContentBody(
    boxWithConstraints: BoxWithConstraintsScope,
    `$composer`: Composer,
    `$changed`: Int
  ) {
    // Nothing to draw; skip the group when the inputs are unchanged.
    if ((`$changed` and 0x51) == 16 && `$composer`.skipping) {
      `$composer`.skipToGroupEnd()
    }
  }

  private fun secondContentBody(
    boxWithConstraints: BoxWithConstraintsScope,
    `$composer`: Composer,
    `$changed`: Int
  ) {
    if ((`$changed` and 0x51) == 16 && `$composer`.skipping) {
      `$composer`.skipToGroupEnd()
    }
  }

  private fun thirdContentBody(
    boxWithConstraints: BoxWithConstraintsScope,
    `$composer`: Composer,
    `$changed`: Int
  ) {
    if ((`$changed` and 0x51) == 16 && `$composer`.skipping) {
      `$composer`.skipToGroupEnd()
    }
  }

  /**
   * This body accepts a UiState as well as the scope, reads neither, and emits nothing.
   */
  private fun stateContentBody(
    boxWithConstraints: BoxWithConstraintsScope,
    state: UiState,
    `$composer`: Composer,
    `$changed`: Int
  ) {
  }

  /**
   * Each call returns the same stored instance, so a content slot sees an identical lambda on
   * every recomposition.
   */
  public fun firstEmptyContent(): Function3<BoxWithConstraintsScope, Composer, Int,
      Unit> = firstContent

  public fun secondEmptyContent(): Function3<BoxWithConstraintsScope, Composer, Int,
      Unit> = secondContent

  public fun thirdEmptyContent(): Function3<BoxWithConstraintsScope, Composer, Int,
      Unit> = thirdContent
}
