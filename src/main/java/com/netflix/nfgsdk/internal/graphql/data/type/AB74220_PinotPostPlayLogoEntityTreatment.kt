/*
 * Declares the GraphQL object type AB74220_PinotPostPlayLogoEntityTreatment to Apollo, with
 * CloudSaveWriteType.type as the only interface in its list.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AB74220_PinotPostPlayLogoEntityTreatment {
    companion object {
        val type: ObjectType =
            ObjectType.Builder("AB74220_PinotPostPlayLogoEntityTreatment")
                .interfaces(listOf(
                    CloudSaveWriteType.type))
                .build()
    }
}
