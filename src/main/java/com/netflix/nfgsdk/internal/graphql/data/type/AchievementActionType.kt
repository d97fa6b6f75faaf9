/*
 * Declares object type PinotBannerSectionTreatment implementing ErrorType.type, which
 * AchievementDatabase lists among its union members.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementActionType {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotBannerSectionTreatment")
            .interfaces(listOf(ErrorType.type))
            .build()
    }
}
