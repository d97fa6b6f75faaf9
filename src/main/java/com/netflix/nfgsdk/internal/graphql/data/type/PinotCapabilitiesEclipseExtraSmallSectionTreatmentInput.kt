/*
 * Input wrapper whose single field is left out of requests unless set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesEclipseExtraSmallSectionTreatmentInput(val base: Optional<NetflixGames?> = Optional.absent())
