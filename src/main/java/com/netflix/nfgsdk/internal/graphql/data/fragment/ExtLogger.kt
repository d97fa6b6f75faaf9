/*
 * Holds a player record with a required id, an optional public identity and an optional profile
 * icon. ExtLogger implements i0_2 and defines equality and hashing by hand over those same three
 * properties. The nested types are data classes, so their equality is structural and they override
 * only toString.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.i0_2

class ExtLogger(
val id: String,

val publicIdentity: PublicIdentity?,

val profileIcon: ProfileIcon?
) : i0_2 {
  /**
   * Compares id, publicIdentity and profileIcon in that order and returns false at the first
   * difference; the nested values compare through their data-class equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ExtLogger) return false
    if (this.id != other.id) {
      return false
    }
    if (this.publicIdentity != other.publicIdentity) {
      return false
    }
    if (this.profileIcon != other.profileIcon) {
      return false
    }
    return true
  }

  /**
   * Combines the three hashes with factor 31, counting null as 0. With both optional properties
   * null, the result is 961 * id.hashCode() under Int wraparound. It uses the same properties as
   * equals, so equal objects hash alike.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + (publicIdentity?.hashCode() ?: 0)
    result = 31 * result + (profileIcon?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "PlayerFields(id=$id, publicIdentity=$publicIdentity, profileIcon=$profileIcon)"

  data class Handle(
    @get:JvmName("fullHandle")
    val fullHandle: String?
  ) {
    override fun toString(): String = "Handle(fullHandle=$fullHandle)"
  }

  data class PublicIdentity(
    @get:JvmName("handle")
    val handle: Handle?
  ) {
    override fun toString(): String = "PublicIdentity(handle=$handle)"
  }

  /**
   * url is typed Any and cannot be null.
   */
  data class OnNGPPlayerProfileIcon(
    @get:JvmName("url")
    val url: Any
  ) {
    override fun toString(): String = "OnNGPPlayer_ProfileIcon(url=$url)"
  }

  data class OnNGPPlayerProfileIconUnavailableError(
    @get:JvmName("message")
    val message: String
  ) {
    override fun toString(): String = "OnNGPPlayer_ProfileIconUnavailableError(message=$message)"
  }

  /**
   * __typename is required, while both variant properties are nullable and either may be null on
   * its own.
   */
  data class ProfileIcon(
    @get:JvmName("__typename")
    val __typename: String,
    @get:JvmName("onNGPPlayer_ProfileIcon")
    val onNGPPlayerProfileIcon: OnNGPPlayerProfileIcon?,
    @get:JvmName("onNGPPlayer_ProfileIconUnavailableError")
    val onNGPPlayerProfileIconUnavailableError: OnNGPPlayerProfileIconUnavailableError?
  ) {
    override fun toString(): String = "ProfileIcon(__typename=$__typename, onNGPPlayer_ProfileIcon=$onNGPPlayerProfileIcon, onNGPPlayer_ProfileIconUnavailableError=$onNGPPlayerProfileIconUnavailableError)"
  }
}
