/*
 * Input holder with two independently optional, nullable fields. Each field left absent is
 * omitted, while an explicit null is sent as null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class StatItem(
    val base: Optional<NetflixGames?> = Optional.absent(),
    val canHandleHiddenEntities: Optional<Boolean?> = Optional.absent()
) {
    override fun toString(): String = 
        "PinotCapabilitiesBillboardSectionTreatmentInput(base=$base, canHandleHiddenEntities=$canHandleHiddenEntities)"  
}
