/*
 * Exposes one shared descriptor for the GraphQL object type "IrmaContinueWatchingEntityTreatment",
 * built once in the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class IrmaContinueWatchingEntityTreatmentType {
    companion object {
        /**
         * Declares the four interfaces this type implements, in the order listed.
         */
        val type =
            ObjectType
                .Builder("IrmaContinueWatchingEntityTreatment")
                .interfaces(
                    listOf(
                        CommandValue.type,
                        IrmaUnifiedEntityWrapper.type,
                        Node.type,
                        CloudSaveWriteType.type,
                    ),
                ).build()
    }
}
