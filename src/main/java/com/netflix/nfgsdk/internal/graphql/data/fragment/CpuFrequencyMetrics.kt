/*
 * Models a nested, read-only result of an Apollo GraphQL fragment that describes a game, with
 * value-based equality over the whole tree. Nested classes hold the sub-objects, and each one
 * supplies its own equals, hashCode and toString. The outer equals and hashCode defer to those
 * methods for every nested property, and to the list and enum implementations for the rest. As a
 * result, two trees compare equal only when every leaf matches. The objects are built once through
 * the constructor, and no property can change after that.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.PinotOrientation as Orientation

/**
 * All twelve properties are nullable, so any part of the fragment may be missing; a missing value
 * and another instance's missing value count as equal.
 */
class CpuFrequencyMetrics(
  val contextualSynopsis: ContextualSynopsis?,
  val orientation: Orientation?,
  val deviceCompatibility: String?,
  val supportedLanguages: List<String>?,
  val version: String?,
  val releaseYear: Int?,
  val taglineMessage: TaglineMessage?,
  val developer: Developer?,
  val features: Features?,
  val horizontalArtworks: List<HorizontalArtwork>?,
  val verticalArtworks: List<VerticalArtwork>?,
  val similarGames: List<SimilarGame?>?
) : Fragment.Data {
  /**
   * Checks identity first, then type, then each property in declaration order, and stops at the
   * first mismatch. List properties compare element by element in order, so the same artworks in a
   * different order make the two instances unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CpuFrequencyMetrics) return false
    if (contextualSynopsis != other.contextualSynopsis) return false
    if (orientation != other.orientation) return false
    if (deviceCompatibility != other.deviceCompatibility) return false
    if (supportedLanguages != other.supportedLanguages) return false
    if (version != other.version) return false
    if (releaseYear != other.releaseYear) return false
    if (taglineMessage != other.taglineMessage) return false
    if (developer != other.developer) return false
    if (features != other.features) return false
    if (horizontalArtworks != other.horizontalArtworks) return false
    if (verticalArtworks != other.verticalArtworks) return false
    if (similarGames != other.similarGames) return false

    return true
  }

  /**
   * Folds the same twelve properties that equals checks into the hash, using the multiply-by-31
   * pattern with 0 for each null. Keeping this set identical to the one in equals keeps equal
   * instances hashing alike.
   */
  override fun hashCode(): Int {
    var result = contextualSynopsis?.hashCode() ?: 0
    result = 31 * result + (orientation?.hashCode() ?: 0)
    result = 31 * result + (deviceCompatibility?.hashCode() ?: 0)
    result = 31 * result + (supportedLanguages?.hashCode() ?: 0)
    result = 31 * result + (version?.hashCode() ?: 0)
    // An Int's hash is its own value, so the year is added directly, and a null year contributes
    // 0.
    result = 31 * result + (releaseYear ?: 0)
    result = 31 * result + (taglineMessage?.hashCode() ?: 0)
    result = 31 * result + (developer?.hashCode() ?: 0)
    result = 31 * result + (features?.hashCode() ?: 0)
    result = 31 * result + (horizontalArtworks?.hashCode() ?: 0)
    result = 31 * result + (verticalArtworks?.hashCode() ?: 0)
    result = 31 * result + (similarGames?.hashCode() ?: 0)
    return result
  }

  /**
   * The printed label is GameDetails rather than the class name, so log output shows that label.
   */
  override fun toString(): String =
      "GameDetails(contextualSynopsis=$contextualSynopsis, orientation=$orientation, deviceCompatibility=$deviceCompatibility, supportedLanguages=$supportedLanguages, version=$version, releaseYear=$releaseYear, taglineMessage=$taglineMessage, developer=$developer, features=$features, horizontalArtworks=$horizontalArtworks, verticalArtworks=$verticalArtworks, similarGames=$similarGames)"

  /**
   * Holds a text together with an evidence key, and either may be null. Two instances with both
   * fields null are equal and hash to 0.
   */
  class ContextualSynopsis(
    val text: String?,
    val evidenceKey: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ContextualSynopsis) return false
      if (text != other.text) return false
      if (evidenceKey != other.evidenceKey) return false

      return true
    }

    override fun hashCode(): Int {
      var result = text?.hashCode() ?: 0
      result = 31 * result + (evidenceKey?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "ContextualSynopsis(text=$text, evidenceKey=$evidenceKey)"
  }

  class TaglineMessage(
    val tagline: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is TaglineMessage) return false
      if (tagline != other.tagline) return false

      return true
    }

    override fun hashCode(): Int = tagline?.hashCode() ?: 0

    override fun toString(): String = "TaglineMessage(tagline=$tagline)"
  }

  class Developer(
    val name: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Developer) return false
      if (name != other.name) return false

      return true
    }

    override fun hashCode(): Int = name?.hashCode() ?: 0

    override fun toString(): String = "Developer(name=$name)"
  }

  /**
   * Compares and hashes all five fields. For example, with modes null, maximumPlayers 4,
   * minimumPlayers 1 and the rest null, the hash goes 0, then 4, then 31*4+1=125, then 3875, then
   * 120125.
   */
  class Features(
    val modes: List<String>?,
    val maximumPlayers: Int?,
    val minimumPlayers: Int?,
    val requiresConnectivity: String?,
    val hasControllerSupport: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Features) return false
      if (modes != other.modes) return false
      if (maximumPlayers != other.maximumPlayers) return false
      if (minimumPlayers != other.minimumPlayers) return false
      if (requiresConnectivity != other.requiresConnectivity) return false
      if (hasControllerSupport != other.hasControllerSupport) return false

      return true
    }

    override fun hashCode(): Int {
      var result = modes?.hashCode() ?: 0
      result = 31 * result + (maximumPlayers ?: 0)
      result = 31 * result + (minimumPlayers ?: 0)
      result = 31 * result + (requiresConnectivity?.hashCode() ?: 0)
      result = 31 * result + (hasControllerSupport?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "Features(modes=$modes, maximumPlayers=$maximumPlayers, minimumPlayers=$minimumPlayers, requiresConnectivity=$requiresConnectivity, hasControllerSupport=$hasControllerSupport)"

    companion object {
      const val COUNT: Int = 8
    }
  }

  /**
   * Has the same shape as VerticalArtwork but is a separate type, so the type check in equals
   * keeps a horizontal and a vertical artwork with the same key and url unequal.
   */
  class HorizontalArtwork(
    val key: String?,
    val url: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is HorizontalArtwork) return false
      if (key != other.key) return false
      if (url != other.url) return false

      return true
    }

    override fun hashCode(): Int {
      var result = key?.hashCode() ?: 0
      result = 31 * result + (url?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "HorizontalArtwork(key=$key, url=$url)"
  }

  class VerticalArtwork(
    val key: String?,
    val url: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is VerticalArtwork) return false
      if (key != other.key) return false
      if (url != other.url) return false

      return true
    }

    override fun hashCode(): Int {
      var result = key?.hashCode() ?: 0
      result = 31 * result + (url?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "VerticalArtwork(key=$key, url=$url)"
  }

  /**
   * All three fields are non-null, so hashCode calls each hash directly with no null fallback.
   * Null entries can only appear as elements of the outer similarGames list, whose equality treats
   * two nulls in the same position as equal.
   */
  class SimilarGame(
    val __typename: String,
    val gameSummary: CpuFrequencyMetricsCollector,
    val gameArtwork: SystemMetricsCollector
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SimilarGame) return false
      if (__typename != other.__typename) return false
      if (gameSummary != other.gameSummary) return false
      if (gameArtwork != other.gameArtwork) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + gameSummary.hashCode()
      result = 31 * result + gameArtwork.hashCode()
      return result
    }

    override fun toString(): String =
        "SimilarGame(__typename=$__typename, gameSummary=$gameSummary, gameArtwork=$gameArtwork)"

    companion object {
      const val COUNT: Int = 8
    }
  }
}
