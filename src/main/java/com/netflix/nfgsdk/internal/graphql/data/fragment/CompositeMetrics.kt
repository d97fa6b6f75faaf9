/*
 * Holds one achievement entry from a GraphQL response as Fragment.Data: a name, an optional
 * definition wrapper and a required status wrapper. Each wrapper pairs the response __typename
 * with a nested fragment. Equality, hashing and string forms are written by hand, so instances
 * compare by field values rather than by identity.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

@Suppress(
    "NAME_SHADOWING",
    "UNUSED_ANONYMOUS_PARAMETER",
    "LocalVariableName",
    "RedundantVisibilityModifier",
    "RedundantUnitReturnType",
    "RemoveRedundantQualifierName",
    "UnusedImport",
    "REDUNDANT_PROJECTION",
    "DEPRECATION"
)
class CompositeMetrics(
  val name: String,
  val definition: Definition?,
  val status: Status,
) : Fragment.Data {
  /**
   * Pairs the AchievementDefinition fragment with the __typename it arrived under; two wrappers
   * are equal only when both parts match.
   */
  class Definition(
    val typename: String,
    val achievementDefinition: com.netflix.nfgsdk.internal.graphql.data.fragment.AchievementDefinition,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Definition) return false

      if (typename != other.typename) return false

      if (achievementDefinition != other.achievementDefinition) return false

      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + achievementDefinition.hashCode()
      return result
    }

    override fun toString(): String = "Definition(__typename=$typename, achievementDefinition=$achievementDefinition)"
  }

  /**
   * Same pairing as Definition but for the AchievementStatus fragment; status is required on the
   * outer class, so this wrapper is always present.
   */
  class Status(
    val typename: String,
    val achievementStatus: com.netflix.nfgsdk.internal.graphql.data.fragment.AchievementStatus,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Status) return false

      if (typename != other.typename) return false

      if (achievementStatus != other.achievementStatus) return false

      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + achievementStatus.hashCode()
      return result
    }

    override fun toString(): String = "Status(__typename=$typename, achievementStatus=$achievementStatus)"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is CompositeMetrics) return false

    if (name != other.name) return false

    if (definition != other.definition) return false

    if (status != other.status) return false

    return true
  }

  /**
   * A null definition contributes 0, which keeps hashCode consistent with equals treating two null
   * definitions as equal; e.g. name "a" with no definition gives 31 * "a".hashCode() before status
   * is mixed in.
   */
  override fun hashCode(): Int {
    var result = name.hashCode()
    result = 31 * result + (definition?.hashCode() ?: 0)
    result = 31 * result + status.hashCode()
    return result
  }

  override fun toString(): String = "Achievement(name=$name, definition=$definition, status=$status)"
}
