/*
 * Holds the compiled object type built under the name TaglineMessage; the builder is given no
 * fields, interfaces or keys.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Object type of Game.taglineMessage (selected as { tagline }). The GraphQL name is not in the
 * documents; it is taken from the field (a guess).
 */
class TaglineMessage {
    companion object {
        val type: ObjectType = ObjectType.Builder("TaglineMessage").build()
    }
}
