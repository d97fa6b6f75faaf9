/*
 * Describes the GraphQL object type PushDeviceInfoOutput as an Apollo descriptor implementing no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PushDeviceInfoOutput {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("PushDeviceInfoOutput").build()
    }
}
