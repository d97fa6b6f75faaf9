/*
 * Builds the PinotRankedAppIconEntityTreatment ObjectType once with two interfaces,
 * CloudSaveWriteType and ShareModalConfig. Every call to type() returns this cached value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotRankedAppIconEntityTreatment {
    public companion object Reference {
        private val type: ObjectType =
            ObjectType.Builder("PinotRankedAppIconEntityTreatment").interfaces(
                listOf(
                    CloudSaveWriteType.type,
                    ShareModalConfig.type,
                )
            ).build()

        public fun type(): ObjectType = type
    }
}
