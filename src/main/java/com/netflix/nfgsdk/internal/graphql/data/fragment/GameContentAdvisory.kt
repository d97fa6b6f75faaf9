/*
 * Holds an optional content advisory with certification, board, maturity and description fields
 * and a list of Reason entries. Each Reason pairs an icon id with text, and every one of these
 * fields may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.i0_2

data class GameContentAdvisory(
    val contentAdvisory: ContentAdvisory?
) : i0_2 {
  data class ContentAdvisory(
      val certificationValue: String?,
      val certificationRatingId: Int?,
      val boardId: Int?,
      val boardName: String?,
      val i18nRating: String?,
      val maturityLevel: Int?,
      val reasons: List<Reason>?,
      val maturityDescription: String?,
      val shortDescription: String?
  )

  data class Reason(
      val iconId: Int?,
      val text: String?
  )
}
