/*
 * Exposes one shared descriptor for the GraphQL object type "DirectDownload", built once in the
 * companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class DirectDownloadType {
    companion object {
        val type =
            ObjectType
                .Builder("DirectDownload")
                .build()
    }
}
