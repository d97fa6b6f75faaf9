/*
 * Builds one Apollo ObjectType named NGPPlayer_PreferredLanguageInvalidError, with no interfaces,
 * and diff() returns that shared instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ApiStartMobile {
    companion object set {
        private val diff: ObjectType = ObjectType.Builder("NGPPlayer_PreferredLanguageInvalidError").build()

        fun diff(): ObjectType = diff
    }
}
