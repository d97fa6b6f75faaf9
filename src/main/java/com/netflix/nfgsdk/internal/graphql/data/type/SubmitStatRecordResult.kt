/*
 * Declares an Apollo InterfaceType descriptor named PinotUnifiedEntityAction, with no parent
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class SubmitStatRecordResult {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("PinotUnifiedEntityAction").build()
  }
}
