/*
 * Declares PinotEmptySectionTreatment as an Apollo object type whose sole interface is
 * ErrorType.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotEmptySectionTreatment {
    companion object {
        val type: ObjectType =
            ObjectType.Builder("PinotEmptySectionTreatment")
                .interfaces(listOf(
                    ErrorType.type))
                .build()
    }
}
