/*
 * Describes the GraphQL object type ab73761_PinotShortSynopsisBoxshotEntityTreatment for Apollo
 * with five interfaces: the PinotReminderBillboardEntityTreatment list without its first and third
 * entries.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ab73761_PinotShortSynopsisBoxshotEntityTreatment {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("ab73761_PinotShortSynopsisBoxshotEntityTreatment").interfaces(listOf(CloudSaveWriteType.type, PlayerStatus.type(), PinotContentMetadataContainer.type, PinotContextualEvidenceContainerType.type(), ShareModalConfig.type)).build()
    }
}
