/*
 * Builds the PinotPlayGameBillboardEntityTreatment ObjectType once with three interfaces, and
 * type() returns that cached value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotPlayGameBillboardEntityTreatment {
    public companion object Reference {
        /**
         * The list order follows the order written here, and the list is built only once, when the
         * companion initializes.
         */
        private val type: ObjectType =
            ObjectType.Builder("PinotPlayGameBillboardEntityTreatment").interfaces(
                listOf(
                    CloudSaveWriteType.type,
                    NotificationSource.definition,
                    ShareModalConfig.type,
                )
            ).build()

        public fun type(): ObjectType = type
    }
}
