/*
 * Holds a page summary as a plain value: an id, an optional version, session, display text and
 * expiry, plus an optional TrackingInfo that carries a request id and, optionally, game
 * identifiers. All three classes compare, hash and print by every constructor property, so
 * equality follows the nesting from ParseError through TrackingInfo down to
 * OnPinotGamesSdkPageTrackingInfo.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.i0_2

public class ParseError(
  public val expiresTime: Any?,
  public val id: String,
  public val version: String?,
  public val sessionId: String?,
  public val displayString: String?,
  public val trackingInfo: TrackingInfo?
) : i0_2 {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ParseError) return false
    val e = other as ParseError
    if (expiresTime != e.expiresTime) return false
    if (id != e.id) return false
    if (version != e.version) return false
    if (sessionId != e.sessionId) return false
    if (displayString != e.displayString) return false
    if (trackingInfo != e.trackingInfo) return false
    return true
  }

  public override fun hashCode(): Int {
    // Seeds with 0 when expiresTime is null, then folds in id and the nullable fields as result *
    // 31 + hash, each null adding 0. With only id set, the result is the id hash times 31^4
    // (923521), wrapped to Int.
    var result = expiresTime?.hashCode() ?: 0
    result = result * 31 + id.hashCode()
    result = result * 31 + (version?.hashCode() ?: 0)
    result = result * 31 + (sessionId?.hashCode() ?: 0)
    result = result * 31 + (displayString?.hashCode() ?: 0)
    result = result * 31 + (trackingInfo?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String {
    val expiresTime = this.expiresTime
    val id = this.id
    val version = this.version
    val sessionId = this.sessionId
    val displayString = this.displayString
    val trackingInfo = this.trackingInfo
    // The printed label is PinotSectionListPageSummary, not the class name.
    return "PinotSectionListPageSummary(expiresTime=$expiresTime, id=$id, version=$version, sessionId=$sessionId, displayString=$displayString, trackingInfo=$trackingInfo)"
  }

  public class OnPinotGamesSdkPageTrackingInfo(
    public val gameId: String?,
    public val gameUnifiedEntityId: String?
  ) {
    /**
     * Both game ids are optional; two instances with both null are equal and hash to 0.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnPinotGamesSdkPageTrackingInfo) return false
      val info = other as OnPinotGamesSdkPageTrackingInfo
      if (gameId != info.gameId) return false
      if (gameUnifiedEntityId != info.gameUnifiedEntityId) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = gameId?.hashCode() ?: 0
      result = result * 31 + (gameUnifiedEntityId?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String {
      val gameId = this.gameId
      val gameUnifiedEntityId = this.gameUnifiedEntityId
      return "OnPinotGamesSdkPageTrackingInfo(gameId=$gameId, gameUnifiedEntityId=$gameUnifiedEntityId)"
    }
  }

  public class TrackingInfo(
    public val __typename: String,
    public val requestId: String,
    public val onPinotGamesSdkPageTrackingInfo: OnPinotGamesSdkPageTrackingInfo?
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is TrackingInfo) return false
      val trackingInfo = other as TrackingInfo
      if (__typename != trackingInfo.__typename) return false
      if (requestId != trackingInfo.requestId) return false
      if (onPinotGamesSdkPageTrackingInfo != trackingInfo.onPinotGamesSdkPageTrackingInfo) return false
      return true
    }

    /**
     * The type name and requestId are required, while the game-specific part may be null and then
     * adds 0 to the hash.
     */
    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + requestId.hashCode()
      result = result * 31 + (onPinotGamesSdkPageTrackingInfo?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String {
      val __typename = this.__typename
      val requestId = this.requestId
      val onPinotGamesSdkPageTrackingInfo = this.onPinotGamesSdkPageTrackingInfo
      return "TrackingInfo(__typename=$__typename, requestId=$requestId, onPinotGamesSdkPageTrackingInfo=$onPinotGamesSdkPageTrackingInfo)"
    }
  }
}
