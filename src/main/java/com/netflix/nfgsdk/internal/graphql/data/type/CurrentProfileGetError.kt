/*
 * Holds an Apollo GraphQL union type made from three member types that other type classes supply.
 * getMetric() returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class CurrentProfileGetError {
  companion object diff {
    /**
     * The union's member list is read from those classes when this companion first loads.
     */
    private val getMetric: UnionType = UnionType("NGPPlayer_SavePreferredLanguageOutcome", CreateDeepLinkStart.metric, CreateDeepLinkEnd.metric, ApiStartMobile.diff())

    fun getMetric(): UnionType = getMetric
  }
}
