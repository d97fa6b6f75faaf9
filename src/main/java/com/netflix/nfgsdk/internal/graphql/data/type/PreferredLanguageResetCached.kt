package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * NGPPlayer input
 *
 * @param id - player ID
 * @param handle - player handle
 */
public data class PreferredLanguageResetCached(
  public val id: Optional<String?> = Optional.Absent,
  public val handle: Optional<String?> = Optional.Absent,
) {
  /**
   * Output is labelled NGPPlayerInput and shows each Optional wrapper as it is, not its inner
   * value.
   */
  override fun toString(): String = buildString {
    append("NGPPlayerInput(")
    append("id=")
    append(id)
    append(", ")
    append("handle=")
    append(handle)
    append(")")
  }
}
