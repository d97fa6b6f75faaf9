/*
 * Models a pressable element: an optional display string plus a required OnPress whose anyAction
 * is parsed by ButtonAdapters from the same JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.i0_2
import com.netflix.nfgsdk.internal.graphql.data.fragment.AnyAction as Metrics

data class Button(
  public val __typename: String,
  public val displayString: String?,
  public val onPress: OnPress
) : i0_2 {
  /**
   * toString prints the PinotHawkinsButton label, not the class name.
   */
  public override fun toString(): String = "PinotHawkinsButton(__typename=$__typename, displayString=$displayString, onPress=$onPress)"

  public data class OnPress(
    public val __typename: String,
    public val anyAction: Metrics
  ) {
    public override fun toString(): String = "OnPress(__typename=$__typename, anyAction=$anyAction)"
  }
}
