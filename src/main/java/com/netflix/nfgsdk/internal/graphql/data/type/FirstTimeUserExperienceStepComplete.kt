/*
 * Builds an Apollo object type descriptor implementing ErrorType's type and
 * FirstTimeUserExperienceComplete's interface, so reading it first initializes both companions.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class FirstTimeUserExperienceStepComplete {

    companion object {

        val metric: ObjectType = ObjectType.Builder("PinotMessagingFooterSectionTreatment")
            .interfaces(listOf(
                ErrorType.type,

                FirstTimeUserExperienceComplete.metric
            )).build()
    }
}
