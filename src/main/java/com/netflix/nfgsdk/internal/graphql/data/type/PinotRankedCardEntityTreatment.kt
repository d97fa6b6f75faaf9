/*
 * Describes the PinotRankedCardEntityTreatment schema object type in its companion, listing the
 * three interfaces it implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotRankedCardEntityTreatment {

    companion object {

        val type: ObjectType = ObjectType.Builder(name =
            "PinotRankedCardEntityTreatment").interfaces(listOf(
        CloudSaveWriteType.type, NotificationSource.definition,
        ShareModalConfig.type,
    )).build()
    }
}
