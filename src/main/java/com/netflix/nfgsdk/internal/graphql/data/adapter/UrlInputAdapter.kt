/*
 * Writes one field, the url of the given value, under the name "url" by passing it with
 * customScalarAdapters to b_2.a.toJson.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.NgpLinkSharingGetLinkContextQuery as UrlInput

import p3.g_2

object UrlInputAdapter {
    @JvmStatic
    fun toJson(writer: g_2, value: UrlInput, customScalarAdapters: z_2) {
        writer.name("url")
        b_2.a.toJson(writer, customScalarAdapters, value.url)
    }
}
