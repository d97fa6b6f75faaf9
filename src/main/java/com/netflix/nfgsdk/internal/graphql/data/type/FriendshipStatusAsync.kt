/*
 * Builds an Apollo object type descriptor implementing four interfaces, one of which comes from
 * calling PinotContextualEvidenceContainerType.type() rather than reading a property.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class FriendshipStatusAsync {

    companion object {

        val type: ObjectType = ObjectType.Builder("PinotBoxshotDestinationEntityTreatment")
            .interfaces(listOf(
                CloudSaveWriteType.type,
                NotificationSource.definition,

                PinotContextualEvidenceContainerType.type(),
                ShareModalConfig.type
            )).build()
    }
}
