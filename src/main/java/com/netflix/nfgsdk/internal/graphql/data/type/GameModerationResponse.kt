/*
 * Describes the GraphQL object type GameModerationResponse as an Apollo descriptor implementing no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class GameModerationResponse {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("GameModerationResponse").build()
    }
}
