/*
 * Carries four optional fields of a GraphQL input object and compares them field by field, so two
 * inputs are equal only when every wrapper matches, including whether each one is Absent or
 * Present.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * All fields except growthInputNode take nullable values, so Present(null) can send an explicit
 * null.
 */
class GrowthContextInput(
  val growthInputNode: Optional<GrowthInputNode> = Optional.Absent,
  val growthAction: Optional<GrowthAction?> = Optional.Absent,
  val growthActionName: Optional<String?> = Optional.Absent,
  val sessionId: Optional<String?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GrowthContextInput) return false
    if (growthInputNode != other.growthInputNode) return false
    if (growthAction != other.growthAction) return false
    if (growthActionName != other.growthActionName) return false
    if (sessionId != other.sessionId) return false
    return true
  }

  override fun hashCode(): Int {
    // Folds the hashes as ((a*31+b)*31+c)*31+d with wrapping Int arithmetic, so field order
    // matters.
    var result = growthInputNode.hashCode()
    result = 31 * result + growthAction.hashCode()
    result = 31 * result + growthActionName.hashCode()
    result = 31 * result + sessionId.hashCode()
    return result
  }

  override fun toString(): String =
      "GrowthContextInput(growthInputNode=$growthInputNode, growthAction=$growthAction, growthActionName=$growthActionName, sessionId=$sessionId)"
}
