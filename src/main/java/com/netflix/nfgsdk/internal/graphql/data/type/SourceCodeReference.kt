/*
 * Input holder with a nullable type argument, so base can be absent, present with a value, or
 * present as an explicit null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as addEnumArrayToJson

data class SourceCodeReference(
    val base: Optional<addEnumArrayToJson?> = Optional.absent()
) {
    override fun toString(): String = 
        "PinotCapabilitiesChannelBoxshotEntityTreatmentInput(base=$base)"  
}
