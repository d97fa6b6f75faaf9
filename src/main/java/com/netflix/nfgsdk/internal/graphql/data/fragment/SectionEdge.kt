/*
 * Holds a section edge: an id, a cursor, and an optional Node pairing __typename with optional
 * PinotSectionData; toString uses the PinotSectionEdge label.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.i0_2

data class SectionEdge(
  public val id: String,
  public val cursor: String,
  public val node: Node?
) : i0_2 {
  public override fun toString(): String = "PinotSectionEdge(id=$id, cursor=$cursor, node=$node)"

  public data class Node(
    public val __typename: String,
    public val pinotSectionData: PinotSectionData?
  ) {
    public override fun toString(): String = "Node(__typename=$__typename, pinotSectionData=$pinotSectionData)"
  }
}
