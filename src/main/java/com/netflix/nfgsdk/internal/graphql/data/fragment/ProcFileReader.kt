/*
 * Wraps an optional VideoSummaryData with its type name as a plain value that compares and hashes
 * by both fields. toString labels it MovieOrShowEntity rather than the class name.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.i0_2

public class ProcFileReader(
  public val __typename: String,
  public val videoSummaryData: VideoSummaryData?
) : i0_2 {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProcFileReader) return false
    val reader = other as ProcFileReader
    if (__typename != reader.__typename) return false
    if (videoSummaryData != reader.videoSummaryData) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = __typename.hashCode()
    // A null summary leaves the hash as the type name's hash times 31.
    result = result * 31 + (videoSummaryData?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String {
    val __typename = this.__typename
    val videoSummaryData = this.videoSummaryData
    return "MovieOrShowEntity(__typename=$__typename, videoSummaryData=$videoSummaryData)"
  }
}
