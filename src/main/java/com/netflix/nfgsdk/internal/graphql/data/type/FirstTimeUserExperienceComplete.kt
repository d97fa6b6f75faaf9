/*
 * Holds a fieldless Apollo interface type descriptor that object types in this package list among
 * their interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class FirstTimeUserExperienceComplete {

    companion object {

        val metric: InterfaceType = InterfaceType.Builder("PinotMessagingBaseSectionTreatment").build()

    }
}
