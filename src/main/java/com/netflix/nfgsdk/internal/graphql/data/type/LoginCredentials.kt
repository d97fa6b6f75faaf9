package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Input LoginCredentials of the NgpLogin mutation, as its adapter (HistogramBucketAdapter) writes it.
 */
data class LoginCredentials(
  val userLoginId: String,
  val password: String,
  val countryCode: Optional<String?> = Optional.Absent,
)
