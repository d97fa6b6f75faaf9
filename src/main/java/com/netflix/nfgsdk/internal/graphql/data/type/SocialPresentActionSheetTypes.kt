/*
 * Input holder with one field, base, that stays absent and unsent unless set. Its type argument is
 * non-null, so an explicit null cannot be passed.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as addEnumArrayToJson

data class SocialPresentActionSheetTypes(
    val base: Optional<addEnumArrayToJson> = Optional.absent()
) {
    override fun toString(): String = 
        "PinotCapabilitiesBoxShotEntityTreatmentInput(base=$base)"  
}
