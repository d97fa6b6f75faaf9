/*
 * Holds the ContentAdvisoryInterface interface type so that compiled selections can name it. The
 * class has no other members.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class ContentAdvisoryInterface {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("ContentAdvisoryInterface").build()
  }
}
