/*
 * Builds an Apollo union descriptor named NGPProfileSwitchOutcome with three members, the last
 * read from GamerProfileIdAccess.set as a property.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class GameTermination {

    companion object {

        val type: UnionType = UnionType(
            "NGPProfileSwitchOutcome",
            ControllerNbr.type,

            FetchPlayerAutoGenHandlesEnd.type,
            GamerProfileIdAccess.set
        )
    }
}
