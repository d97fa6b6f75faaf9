/*
 * Builds its ObjectType once in the companion, with three interfaces.
 * PinotContentMetadataContainer appears in this list but not in the other card treatments here.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Entity treatment for standard categorical chip.
 */
public class PinotStandardCategoricalChipEntityTreatment {
    /**
     * The private type value is read only through type(), so callers cannot replace the cached
     * instance.
     */
    public companion object Reference {
        private val type: ObjectType =
            ObjectType.Builder("PinotStandardCategoricalChipEntityTreatment").interfaces(
                listOf(
                    CloudSaveWriteType.type,
                    PinotContentMetadataContainer.type,
                    ShareModalConfig.type,
                )
            ).build()

        public fun type(): ObjectType = type
    }
}
