package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Input fields for signup registration
 */
data class NGPSignupRegistrationInputFields(
  /**
   * Email for the new account
   */
  val email: Optional<String?> = Optional.Absent,
  /**
   * Password for the new account
   */
  val password: Optional<String?> = Optional.Absent,
  /**
   * Consent inputs
   */
  val consents: Optional<List<ConsentInput>?> = Optional.Absent
)
