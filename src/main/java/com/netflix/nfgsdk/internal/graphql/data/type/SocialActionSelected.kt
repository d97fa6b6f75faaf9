/*
 * Builds the player lookup union from three object types: NGPPlayerNotFoundError is built here,
 * and the other two come from PreferredLanguageReset and PreferredLanguageSetCached. The union is
 * private and reached only through putMetric() on the companion named set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.UnionType

/**
 * Union that a player lookup (ngpPlayer, ngpPlayers) returns: NGPPlayer, NGPPlayerNotFoundError or
 * NGPPlayerLookupError, as the operation documents spread them. The union's own GraphQL name is
 * not in the documents; NGPPlayerOutcome follows the schema's *Outcome naming (a guess).
 */
class SocialActionSelected {
    companion object set {
        val notFoundErrorType: ObjectType = ObjectType.Builder("NGPPlayerNotFoundError").build()

        private val type: UnionType = UnionType("NGPPlayerOutcome", PreferredLanguageReset.ngpPlayerType,
            notFoundErrorType, PreferredLanguageSetCached.lookupErrorType)

        fun putMetric(): UnionType = type
    }
}
