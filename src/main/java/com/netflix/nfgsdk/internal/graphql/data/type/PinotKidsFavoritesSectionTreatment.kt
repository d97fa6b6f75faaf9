/*
 * Describes the GraphQL object type PinotKidsFavoritesSectionTreatment as an Apollo descriptor
 * that implements the ErrorType interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotKidsFavoritesSectionTreatment {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("PinotKidsFavoritesSectionTreatment").interfaces(listOf(ErrorType.type)).build()
    }
}
