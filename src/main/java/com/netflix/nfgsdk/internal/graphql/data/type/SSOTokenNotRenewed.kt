/*
 * Declares the SSOTokenNotRenewed schema object type, which lists no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SSOTokenNotRenewed {

    companion object {

        val type: ObjectType = ObjectType.Builder(name = "SSOTokenNotRenewed")
            .build()
    }
}
