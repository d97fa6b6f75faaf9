/*
 * Input holder whose base field is non-nullable, so Present always carries an AuthType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PlayerIdentityServiceStatus(
  val base: Optional<AuthType> = Optional.Absent
)
