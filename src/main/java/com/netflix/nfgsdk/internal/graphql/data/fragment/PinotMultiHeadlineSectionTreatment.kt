/*
 * Models a multi-headline section treatment with a required id, optional headline texts, an
 * optional list of per-orientation settings and an optional banner whose artwork carries a URL.
 * Each class replaces identity equality with a field-by-field comparison. Each also builds a
 * matching hash by the usual multiply-by-31 chain, so content-equal instances behave alike as set
 * members or map keys. The nesting follows the data: the outer class owns the metadata list and
 * the banner, and Banner owns Artwork.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.i0_2
import com.netflix.nfgsdk.internal.graphql.data.type.PinotOrientation as Orientation

class PinotMultiHeadlineSectionTreatment(
  val id: String,
  val headline: String?,
  val subHeadline: String?,
  val orientationMetadata: List<OrientationMetadatum?>?,
  val banner: Banner?
) : i0_2 {
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is PinotMultiHeadlineSectionTreatment) return false

                if (id != other.id) return false
                if (headline != other.headline) return false
                if (subHeadline != other.subHeadline) return false
                // Lists compare element by element, so the order of orientationMetadata and any
                // null entries in it count toward equality.
                if (orientationMetadata != other.orientationMetadata) return false
                if (banner != other.banner) return false

                return true
        }

        override fun hashCode(): Int {
                // Worked example with only id set: an id hashing to 1 becomes 31, 961, 29791 and
                // then 923521, as each null field adds 0 after the multiplication.
                var result = id.hashCode()
                result = 31 * result + (headline?.hashCode() ?: 0)
                result = 31 * result + (subHeadline?.hashCode() ?: 0)
                result = 31 * result + (orientationMetadata?.hashCode() ?: 0)
                result = 31 * result + (banner?.hashCode() ?: 0)
                return result
        }

        override fun toString(): String {
                return "PinotMultiHeadlineSectionTreatment(id=$id, headline=$headline, subHeadline=$subHeadline, orientationMetadata=$orientationMetadata, banner=$banner)"
        }

  class OrientationMetadatum(
    val orientation: Orientation,
    val showGradient: Boolean
  ) {
          override fun equals(other: Any?): Boolean {
                  if (this === other) return true
                  if (other !is OrientationMetadatum) return false

                  // orientation is compared by reference with !== rather than through equals, so
                  // only the very same Orientation instance counts as a match.
                  if (orientation !== other.orientation) return false
                  if (showGradient != other.showGradient) return false

                  return true
          }

          override fun hashCode(): Int {
                  var result = orientation.hashCode()
                  // showGradient adds the Boolean's own hash, so a true entry and a false entry
                  // with the same orientation hash differently.
                  result = 31 * result + showGradient.hashCode()
                  return result
          }

          override fun toString(): String {
                  return "OrientationMetadatum(orientation=$orientation, showGradient=$showGradient)"
          }
  }

  class Banner(
    val artwork: Artwork?
  ) {
          override fun equals(other: Any?): Boolean {
                  if (this === other) return true
                  if (other !is Banner) return false

                  if (artwork != other.artwork) return false

                  return true
          }

          override fun hashCode(): Int {
                  // A Banner without artwork and a Banner whose artwork has no URL both hash to 0,
                  // yet equals still tells them apart, because null is not equal to an Artwork.
                  return artwork?.hashCode() ?: 0
          }

          override fun toString(): String {
                  return "Banner(artwork=$artwork)"
          }
  }

  class Artwork(
    val url: String?
  ) {
          override fun equals(other: Any?): Boolean {
                  if (this === other) return true
                  if (other !is Artwork) return false

                  if (url != other.url) return false

                  return true
          }

          override fun hashCode(): Int {
                  return url?.hashCode() ?: 0
          }

          override fun toString(): String {
                  return "Artwork(url=$url)"
          }
  }
}
