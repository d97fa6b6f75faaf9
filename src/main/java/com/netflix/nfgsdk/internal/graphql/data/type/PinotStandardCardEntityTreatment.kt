/*
 * Builds the PinotStandardCardEntityTreatment ObjectType once with three interfaces:
 * CloudSaveWriteType, NotificationSource and ShareModalConfig. Every type() call returns that same
 * value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotStandardCardEntityTreatment {
    public companion object Reference {
        private val type: ObjectType =
            ObjectType.Builder("PinotStandardCardEntityTreatment").interfaces(listOf(CloudSaveWriteType.type,
                    NotificationSource.definition, ShareModalConfig.type)).build()

        public fun type(): ObjectType = type
    }
}
