/*
 * Builds a PinotPrePostPlayCountdownButton ObjectType once, with no interfaces, and type() returns
 * that shared instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotPrePostPlayCountdownButton {
    public companion object Reference {
        private val type: ObjectType = ObjectType.Builder("PinotPrePostPlayCountdownButton").build()

        public fun type(): ObjectType = type
    }
}
