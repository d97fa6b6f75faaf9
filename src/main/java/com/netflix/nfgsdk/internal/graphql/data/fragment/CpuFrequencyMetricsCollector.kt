/*
 * Models a game summary returned by an Apollo GraphQL fragment: an identifier, a unified entity
 * id, a title, tags, a content advisory and sub-game information. Equality and hashing are
 * value-based over all seven properties, with Tag as the one nested type. Instances are immutable
 * after construction.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameContentAdvisory as Utilities

/**
 * __typename, gameId, unifiedEntityId, gameContentAdvisory and subGameInfo are non-null and are
 * hashed without null checks, while title and tags fall back to 0 when null.
 */
class CpuFrequencyMetricsCollector(
  val __typename: String,
  val gameId: Int,
  val unifiedEntityId: String,
  val title: String?,
  val tags: List<Tag?>?,
  val gameContentAdvisory: Utilities,
  val subGameInfo: SubGameInfo
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CpuFrequencyMetricsCollector) return false
    if (__typename != other.__typename) return false
    if (gameId != other.gameId) return false
    if (unifiedEntityId != other.unifiedEntityId) return false
    if (title != other.title) return false
    // The tags list may hold null elements, and list equality compares entries position by
    // position, nulls included.
    if (tags != other.tags) return false
    if (gameContentAdvisory != other.gameContentAdvisory) return false
    if (subGameInfo != other.subGameInfo) return false

    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + gameId.hashCode()
    result = 31 * result + unifiedEntityId.hashCode()
    result = 31 * result + (title?.hashCode() ?: 0)
    result = 31 * result + (tags?.hashCode() ?: 0)
    result = 31 * result + gameContentAdvisory.hashCode()
    result = 31 * result + subGameInfo.hashCode()
    return result
  }

  /**
   * The printed label is GameSummary rather than the class name.
   */
  override fun toString(): String =
      "GameSummary(__typename=$__typename, gameId=$gameId, unifiedEntityId=$unifiedEntityId, title=$title, tags=$tags, gameContentAdvisory=$gameContentAdvisory, subGameInfo=$subGameInfo)"

  class Tag(
    val displayName: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Tag) return false
      if (displayName != other.displayName) return false

      return true
    }

    override fun hashCode(): Int = displayName?.hashCode() ?: 0

    override fun toString(): String = "Tag(displayName=$displayName)"
  }
}
