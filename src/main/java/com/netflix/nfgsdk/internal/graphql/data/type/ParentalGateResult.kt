/*
 * Groups optional capability inputs per section kind for an input whose toString name is
 * PinotCapabilitiesBySectionInput. Each field is an Optional of a nullable type, which gives three
 * states: Absent leaves the field out, Present(null) sends an explicit null, and Present(value)
 * sends a value. Equality, hashing and toString each cover all eight fields. A field added here
 * must therefore be added to all three methods, or equal objects could hash differently.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.AB74220_PinotCapabilitiesHawkinsFlexLayoutSectionInput as FlexLayoutCapabilities
import com.netflix.nfgsdk.internal.graphql.data.type.AB71816_PinotCapabilitiesContainerSectionInput as ContainerCapabilities
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesNestedCarouselSectionInput as NestedCarouselCapabilities
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesSingleItemSectionInput as SingleItemCapabilities
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesListSectionInput as ListCapabilities
import com.netflix.nfgsdk.internal.graphql.data.type.GallerySectionInput as GalleryCapabilities

/**
 * The aliased imports only rename section input types; pinotCarousel and pinotZeroItems use
 * BridgeMessageDirection and ErrorCodesBlobStore directly.
 */
public class ParentalGateResult(
  public val pinotCarousel: Optional<BridgeMessageDirection?> = Optional.Absent,
  public val pinotGallery: Optional<GalleryCapabilities?> = Optional.Absent,
  public val pinotList: Optional<ListCapabilities?> = Optional.Absent,
  public val pinotSingleItem: Optional<SingleItemCapabilities?> = Optional.Absent,
  public val pinotZeroItems: Optional<ErrorCodesBlobStore?> = Optional.Absent,
  public val pinotNestedCarousel: Optional<NestedCarouselCapabilities?> = Optional.Absent,
  public val ab71816_pinotContainer: Optional<ContainerCapabilities?> = Optional.Absent,
  public val ab74220_pinotHawkinsFlexLayout: Optional<FlexLayoutCapabilities?> = Optional.Absent,
) {
  /**
   * Relies on Optional equality, so one instance holding Optional.Absent and another holding
   * Optional.Present(null) for the same field are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ParentalGateResult) return false
    return pinotCarousel == other.pinotCarousel && pinotGallery == other.pinotGallery &&
        pinotList == other.pinotList && pinotSingleItem == other.pinotSingleItem &&
        pinotZeroItems == other.pinotZeroItems && pinotNestedCarousel == other.pinotNestedCarousel &&
        ab71816_pinotContainer == other.ab71816_pinotContainer &&
        ab74220_pinotHawkinsFlexLayout == other.ab74220_pinotHawkinsFlexLayout
  }

  override fun hashCode(): Int {
    // Seeds with pinotCarousel and folds in the other seven fields in equals order as 31 * result
    // + hash. For example, field hashes 1 then 2 give 31 * 1 + 2 = 33. Int overflow wraps
    // silently.
    var result = pinotCarousel.hashCode()
    result = 31 * result + pinotGallery.hashCode()
    result = 31 * result + pinotList.hashCode()
    result = 31 * result + pinotSingleItem.hashCode()
    result = 31 * result + pinotZeroItems.hashCode()
    result = 31 * result + pinotNestedCarousel.hashCode()
    result = 31 * result + ab71816_pinotContainer.hashCode()
    result = 31 * result + ab74220_pinotHawkinsFlexLayout.hashCode()
    return result
  }

  /**
   * Prints all eight fields in declaration order through each Optional's own toString, so the
   * wrappers appear rather than unwrapped values.
   */
  override fun toString(): String {
    return  "PinotCapabilitiesBySectionInput(" +
            "pinotCarousel=$pinotCarousel, " +
            "pinotGallery=$pinotGallery, " +
            "pinotList=$pinotList, " +
            "pinotSingleItem=$pinotSingleItem, " +
            "pinotZeroItems=$pinotZeroItems, " +
            "pinotNestedCarousel=$pinotNestedCarousel, " +
            "ab71816_pinotContainer=$ab71816_pinotContainer, " +
            "ab74220_pinotHawkinsFlexLayout=$ab74220_pinotHawkinsFlexLayout" +
            ")"
  }
}
