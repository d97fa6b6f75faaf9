package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class CrashReportingApi {
  public companion object {
    /**
     * This has six interfaces, so fragments on any of them select this type.
     */
    public val metric: ObjectType =
        ObjectType.Builder("PinotGamesEducationBillboardEntityTreatment")
            .interfaces(listOf(CloudSaveRequestStatus.metric,
                CloudSaveWriteType.metric, NotificationSource.metric,
                PlayerStatus.metric, EducationBillboardInterface.metric,
                ShareModalConfig.metric))
            .build()
  }
}
