package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Input fields for confirming a signup account; lets a caller submit consent inputs.
 */
data class NGPSignupAccountConfirmInputFields(
  val consents: Optional<List<ConsentInput>?> = Optional.Absent
)
