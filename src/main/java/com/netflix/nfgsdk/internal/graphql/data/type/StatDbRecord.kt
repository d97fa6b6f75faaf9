/*
 * Input holder with a single optional, nullable base of type NetflixGames that is absent by
 * default, so it is omitted.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class StatDbRecord(
    val base: Optional<NetflixGames?> = Optional.absent()
) {
    override fun toString(): String = 
        "PinotCapabilitiesCategoricalSectionTreatmentInput(base=$base)"  
}
