/*
 * Describes the GraphQL object type PinotReminderBillboardEntityTreatment as an Apollo descriptor
 * listing seven interfaces; two of them come from type() calls and one from a definition property.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotReminderBillboardEntityTreatment {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("PinotReminderBillboardEntityTreatment").interfaces(listOf(CloudSaveRequestStatus.type, CloudSaveWriteType.type, NotificationSource.definition, PlayerStatus.type(), PinotContentMetadataContainer.type, PinotContextualEvidenceContainerType.type(), ShareModalConfig.type)).build()
    }
}
