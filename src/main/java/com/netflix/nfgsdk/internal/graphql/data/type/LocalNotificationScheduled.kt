package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * A custom context key value pair of the in-game config.
 *
 * @param key: the key of the context
 * @param value: the value of the context
 */
public data class LocalNotificationScheduled(
  public val key: Optional<String?> = Optional.Absent,
  public val `value`: Optional<String?> = Optional.Absent,
) {
  /**
   * Prints the schema input name. Absent fields are omitted from serialized input, unlike
   * Present(null), which sends null.
   */
  override fun toString(): String = "NGPInGameConfigCustomContextKeyValuePair(key=$key, value=$value)"
}
