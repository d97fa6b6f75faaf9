package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// Schema type of the GraphQL object PinotEpisodicPodcastSectionTreatment
class PinotEpisodicPodcastSectionTreatment {
  companion object {
    /**
     * ErrorType is the only listed interface, as with PinotExtraSmallSectionTreatment.
     */
    val type: ObjectType = ObjectType.Builder("PinotEpisodicPodcastSectionTreatment")
        .interfaces(listOf(ErrorType.type)).build()
  }
}
