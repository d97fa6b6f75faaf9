/*
 * Defines PinotSection as a GraphQL union of twelve member types gathered from other type holders.
 * Some members are read from properties and others come from function calls, and they follow the
 * union name in the order listed.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class PinotSection {
  companion object {
    public val type: UnionType = UnionType("PinotSection", AchievementDatabase_Impl.type,
        StatsDatabase_Impl.type, ErrorCodesGuestMode.carouselSection,
        DeepLinksApi.set(), GallerySectionType.type, CrashReportingExtendedApi.metric,
        PinotNestedCarouselSection.type, PlayerAccessInfo.type(),
        ProfilesApi.type, PinotEntityNameListSection.type, PinotHawkinsFlexLayoutSectionType.type(),
        AB71816_PinotContainerSection.type)
  }
}
