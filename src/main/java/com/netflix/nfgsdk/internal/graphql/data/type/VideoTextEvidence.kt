/*
 * Provides an Apollo descriptor for a schema interface type declaring no parent interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class VideoTextEvidence {
    companion object {
      val type: InterfaceType = InterfaceType.Builder("VideoTextEvidence").build()
    }
}
