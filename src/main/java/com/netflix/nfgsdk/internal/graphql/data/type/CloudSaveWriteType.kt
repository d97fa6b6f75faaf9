/*
 * Declares a parent-less interface type, implemented by CloudSaveDbRecord and extended by
 * CloudSaveRequestStatus.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class CloudSaveWriteType {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("PinotBaseEntityTreatment")
        .build()
  }
}
