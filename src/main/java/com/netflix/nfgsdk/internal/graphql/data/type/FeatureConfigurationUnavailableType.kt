/*
 * Exposes one shared descriptor for the GraphQL object type "FeatureConfigurationUnavailable",
 * built once in the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class FeatureConfigurationUnavailableType {
    companion object {
        val type =
            ObjectType
                .Builder("FeatureConfigurationUnavailable")
                .build()
    }
}
