/*
 * Apollo fragment data for a gallery section whose optional entities hold a __typename and a
 * non-null PinotEntityConnection fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.DeviceBatteryMetrics as PinotEntityConnection

data class PinotGallerySection(
    val entities: Entities?
): Fragment.Data {

    data class Entities(
        val __typename: String,
        val pinotEntityConnection: PinotEntityConnection
    ) {

        companion object {

            const val VALUE: Int = 8
        }
    }
}
