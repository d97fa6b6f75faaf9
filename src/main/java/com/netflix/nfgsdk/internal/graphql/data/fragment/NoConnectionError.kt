/*
 * Models a paged list of sections as plain values. The outer object pairs a type name with an
 * optional Sections connection and a required ParseError summary. Sections holds a total count, an
 * optional list of Edge wrappers and a PageInfo with cursors and paging flags. Every class
 * compares, hashes and prints by all of its constructor properties in declaration order, so
 * equality reaches down through the nested objects and equal instances share a hash code.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.i0_2
import com.netflix.nfgsdk.internal.graphql.data.fragment.SectionEdge as PinotSectionEdge

public class NoConnectionError(
  public val __typename: String,
  public val sections: Sections?,
  public val pinotSectionListPageSummary: ParseError
) : i0_2 {
  /**
   * Checks identity first, then each property in turn, returning false at the first mismatch.
   * Nested values use their own equals, and a null sections only matches another null.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NoConnectionError) return false
    val e = other as NoConnectionError
    if (__typename != e.__typename) return false
    if (sections != e.sections) return false
    if (pinotSectionListPageSummary != e.pinotSectionListPageSummary) return false
    return true
  }

  /**
   * Seeds with the type name's hash and folds in each later field as result * 31 + hash, using 0
   * for a null sections; Int overflow wraps silently.
   */
  public override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = result * 31 + (sections?.hashCode() ?: 0)
    result = result * 31 + pinotSectionListPageSummary.hashCode()
    return result
  }

  public override fun toString(): String {
    val __typename = this.__typename
    val sections = this.sections
    val pinotSectionListPageSummary = this.pinotSectionListPageSummary
    // The printed label is PinotSectionListPage, not the class name, so search logs for that text.
    return "PinotSectionListPage(__typename=$__typename, sections=$sections, pinotSectionListPageSummary=$pinotSectionListPageSummary)"
  }

  public class Sections(
    public val totalCount: Int,
    public val edges: List<Edge>?,
    public val pageInfo: PageInfo
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Sections) return false
      val sections = other as Sections
      if (totalCount != sections.totalCount) return false
      // A null edges list and an empty one are not equal, and they also hash differently: 0 for
      // null against 1 for an empty list.
      if (edges != sections.edges) return false
      if (pageInfo != sections.pageInfo) return false
      return true
    }

    public override fun hashCode(): Int {
      // Seeding with totalCount means, for example, that totalCount 3 with null edges gives (3 *
      // 31 + 0) * 31 + the PageInfo hash, that is 2883 plus that hash.
      var result = totalCount
      result = result * 31 + (edges?.hashCode() ?: 0)
      result = result * 31 + pageInfo.hashCode()
      return result
    }

    public override fun toString(): String {
      val totalCount = this.totalCount
      val edges = this.edges
      val pageInfo = this.pageInfo
      return "Sections(totalCount=$totalCount, edges=$edges, pageInfo=$pageInfo)"
    }
  }

  public class Edge(
    public val __typename: String,
    public val pinotSectionEdge: PinotSectionEdge
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Edge) return false
      val edge = other as Edge
      if (__typename != edge.__typename) return false
      if (pinotSectionEdge != edge.pinotSectionEdge) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + pinotSectionEdge.hashCode()
      return result
    }

    public override fun toString(): String {
      val __typename = this.__typename
      val pinotSectionEdge = this.pinotSectionEdge
      return "Edge(__typename=$__typename, pinotSectionEdge=$pinotSectionEdge)"
    }
  }

  public class PageInfo(
    public val startCursor: String?,
    public val endCursor: String?,
    public val hasNextPage: Boolean,
    public val hasPreviousPage: Boolean
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PageInfo) return false
      val pageInfo = other as PageInfo
      if (startCursor != pageInfo.startCursor) return false
      if (endCursor != pageInfo.endCursor) return false
      if (hasNextPage != pageInfo.hasNextPage) return false
      if (hasPreviousPage != pageInfo.hasPreviousPage) return false
      return true
    }

    /**
     * Boolean hashes are 1231 for true and 1237 for false. Null cursors with hasNextPage true and
     * hasPreviousPage false give 0, then 0, then 0 * 31 + 1231 = 1231, then 1231 * 31 + 1237 =
     * 39398.
     */
    public override fun hashCode(): Int {
      var result = startCursor?.hashCode() ?: 0
      result = result * 31 + (endCursor?.hashCode() ?: 0)
      result = result * 31 + hasNextPage.hashCode()
      result = result * 31 + hasPreviousPage.hashCode()
      return result
    }

    public override fun toString(): String {
      val startCursor = this.startCursor
      val endCursor = this.endCursor
      val hasNextPage = this.hasNextPage
      val hasPreviousPage = this.hasPreviousPage
      return "PageInfo(startCursor=$startCursor, endCursor=$endCursor, hasNextPage=$hasNextPage, hasPreviousPage=$hasPreviousPage)"
    }
  }
}
