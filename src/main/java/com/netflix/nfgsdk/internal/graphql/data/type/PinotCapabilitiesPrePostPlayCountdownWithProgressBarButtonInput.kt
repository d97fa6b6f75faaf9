/*
 * Input value with a single base field, left unset (Optional.Absent) unless supplied.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesPrePostPlayCountdownWithProgressBarButtonInput(
    val base: Optional<AuthType?> = Optional.Absent
)
