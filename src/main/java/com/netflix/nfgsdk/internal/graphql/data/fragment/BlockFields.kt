/*
 * Holds a GraphQL fragment's data: a single block with a status and an untyped, nullable creation
 * time.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.SocialListBlocksStart as BlockStatus

public data class BlockFields(
  public val block: Block,
) : Fragment.Data {
  public data class Block(
    public val status: BlockStatus,
    public val createdAt: Any?,
  )
}
