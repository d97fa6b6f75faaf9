/*
 * Apollo input with one Optional base of type PinotCapabilitiesSectionBaseInput, which the import
 * renames to NestedCarouselCapabilitiesInput only in this file.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesSectionBaseInput as NestedCarouselCapabilitiesInput

data class PinotCapabilitiesNestedCarouselSectionInput(
    val base: Optional<NestedCarouselCapabilitiesInput?>
) {
    /**
     * Leaves base Absent, so the field is left out unless copy supplies it.
     */
    constructor() : this(Optional.Absent)

    override fun toString(): String {
        return "PinotCapabilitiesNestedCarouselSectionInput(" +
                "base=$base" +
                ")"
    }
}
