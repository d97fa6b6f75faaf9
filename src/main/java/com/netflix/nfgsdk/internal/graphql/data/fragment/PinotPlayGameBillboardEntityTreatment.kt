/*
 * Carries a billboard treatment's optional display text, an impression token for logging, and a
 * nullable list of possibly null buttons.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.i0_2

data class PinotPlayGameBillboardEntityTreatment(
  val displayString: String?,
  val loggingData: LoggingData?,
  val buttons: List<Button?>?,
) : i0_2 {
  data class Button(
    val __typename: String,
    val pinotButton: PinotButton,
  )

  data class LoggingData(
    val impressionToken: String?,
  )
}
