/*
 * Holds a video's type name, numeric id, unified entity id and optional title, with equality,
 * hashing and text all built from these four fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.i0_2

public class VideoSummaryData(
  public val typename: kotlin.String,
  public val videoId: kotlin.Int,
  public val unifiedEntityId: kotlin.String,
  public val title: kotlin.String?,
) : i0_2 {
  public override fun equals(other: kotlin.Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is VideoSummaryData) return false

    if (this.typename != other.typename) return false
    if (this.videoId != other.videoId) return false
    if (this.unifiedEntityId != other.unifiedEntityId) return false
    if (this.title != other.title) return false
    return true
  }

  public override fun hashCode(): kotlin.Int {
    var result = typename.hashCode()
    result = 31 * result + videoId.hashCode()
    result = 31 * result + unifiedEntityId.hashCode()
    // A null title adds 0, so two objects differing only in a null title versus a title whose hash
    // is 0 share a hash code but still compare unequal.
    result = 31 * result + (title?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): kotlin.String = "VideoSummaryData(__typename=${typename}, videoId=${videoId}, unifiedEntityId=${unifiedEntityId}, title=${title})"
}
