/*
 * Carries one optional TimingEventArgs field that stays Optional.Absent unless supplied.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class ShowParentalGate(
  val androidParams: Optional<TimingEventArgs> = Optional.Absent
) {
  /**
   * Labels the output with a fixed name plus the field value.
   */
  override fun toString(): String =
      """NGPSdkConfigParams(androidParams=${androidParams})"""
}
