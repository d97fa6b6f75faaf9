/*
 * Models an input object whose fields default to Optional.Absent, keeping unset apart from
 * explicit null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as BaseEntityTreatmentInput

data class SmallGameUpdateInput(
    val base: Optional<BaseEntityTreatmentInput?> = Optional.Absent,
    val canHandleActions: Optional<List<ValidateInput>?> = Optional.Absent
) {
    /**
     * Output uses the schema input name, which differs from this class name, so log lines match
     * the server schema.
     */
    override fun toString(): String =
        "PinotCapabilitiesSmallGameUpdateWithAppIconEntityTreatmentInput(base=$base, canHandleActions=$canHandleActions)"
}
