/*
 * Wraps an optional Entities value, which pairs a type name with a DeviceBatteryMetrics
 * connection, as plain values that compare, hash and print by their fields. Equality reaches into
 * DeviceBatteryMetrics through that type's own equals.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.i0_2

public class ProcFileReaderParseException(
  public val entities: Entities?
) : i0_2 {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProcFileReaderParseException) return false
    val e = other as ProcFileReaderParseException
    if (entities != e.entities) return false
    return true
  }

  public override fun hashCode(): Int {
    // With no entities the hash is 0, so all instances without entities share one hash and are
    // equal to each other.
    return entities?.hashCode() ?: 0
  }

  public override fun toString(): String {
    val entities = this.entities
    // The printed label is PinotCarouselSection, not the class name.
    return "PinotCarouselSection(entities=$entities)"
  }

  public class Entities(
    public val __typename: String,
    public val pinotEntityConnection: DeviceBatteryMetrics
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Entities) return false
      val entities = other as Entities
      if (__typename != entities.__typename) return false
      if (pinotEntityConnection != entities.pinotEntityConnection) return false
      return true
    }

    public override fun hashCode(): Int {
      // pinotEntityConnection is required, so its hash is always folded in as the type name's hash
      // * 31 + the connection hash.
      var result = __typename.hashCode()
      result = result * 31 + pinotEntityConnection.hashCode()
      return result
    }

    public override fun toString(): String {
      val __typename = this.__typename
      val pinotEntityConnection = this.pinotEntityConnection
      return "Entities(__typename=$__typename, pinotEntityConnection=$pinotEntityConnection)"
    }
  }
}
