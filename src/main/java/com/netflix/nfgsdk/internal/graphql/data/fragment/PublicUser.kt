/*
 * Holds a user id with an optional public identity and a nested handle. Every level compares by
 * field values, so equal data gives equal objects and equal hash codes, and a null nested part
 * counts as 0 in the hash.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.i0_2

class PublicUser(
  val id: String,
  val publicIdentity: PublicIdentity?
) : i0_2 {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PublicUser) return false

    if (id != other.id) return false
    if (publicIdentity != other.publicIdentity) return false

    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    // For a user whose publicIdentity is null, this gives 31 * id.hashCode() + 0.
    result = 31 * result + (publicIdentity?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      """PublicUser(id=$id, publicIdentity=$publicIdentity)"""

  class PublicIdentity(
    val typename: String,
    val handle: Handle?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PublicIdentity) return false

      if (typename != other.typename) return false
      if (handle != other.handle) return false

      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + (handle?.hashCode() ?: 0)
      return result
    }

    /**
     * The typename field is printed under the label __typename.
     */
    override fun toString(): String =
        """PublicIdentity(__typename=$typename, handle=$handle)"""
  }

  class Handle(
    val fullHandle: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Handle) return false

      if (fullHandle != other.fullHandle) return false

      return true
    }

    /**
     * Any Handle with a null fullHandle hashes to 0 and equals any other such Handle.
     */
    override fun hashCode(): Int = fullHandle?.hashCode() ?: 0

    override fun toString(): String =
        """Handle(fullHandle=$fullHandle)"""
  }
}
