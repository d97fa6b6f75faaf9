/*
 * Builds an Apollo object type descriptor, PinotBillboardSectionTreatment, whose only declared
 * interface is ErrorType's type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class FriendshipStatus {

    companion object {

        val type: ObjectType = ObjectType.Builder("PinotBillboardSectionTreatment")
            .interfaces(listOf(
                ErrorType.type
            )).build()
    }
}
