/*
 * Defines no types of its own. Each nested object forwards to a holder defined elsewhere, such as
 * ID.type or Query.playerIdsArgument, so the ngpPlayers selections share instances with the other
 * player operations.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledType

// The names `NgpPlayersSelections.kt` (the ngpPlayers operation) gives the schema types and the argument it
// selects with, pointing at the holders the other NGPPlayer operations use.

object Types {
    /**
     * Fully qualified so it reads the package-level StringType; a bare name here would refer to
     * this property itself.
     */
    val StringType = com.netflix.nfgsdk.internal.graphql.data.type.StringType
}

object PlayerTypes {
    object PlayerId {
        fun type(): CompiledType = ID.type
    }
}

object LocalizedTypes {
    object Localized {
        fun description(): CompiledType = InputKind.putMetric
    }
}

object ObjectTypes {
    object Player {
        /** ngpPlayers' argument, bound to the operation's $userIds. */
        fun playerType(): CompiledArgumentDefinition = Query.playerIdsArgument
    }
}

object Fields {
    object PlayersField {
        /**
         * SocialActionSelected's companion is named set, so the union is reached through
         * set.putMetric().
         */
        fun type(): CompiledType = SocialActionSelected.set.putMetric()
    }
}
