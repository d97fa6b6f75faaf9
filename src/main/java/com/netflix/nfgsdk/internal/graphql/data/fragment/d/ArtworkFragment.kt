/*
 * Describes one selection, artwork, typed by the LoggerState alias, whose single argument pairs
 * ArtworkOwnerType.firstParamsArgument with the name imageParamsForGamesIcon and whose nested
 * entries come from keyUrlFields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.d

import com.apollographql.apollo.api.p_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.w_2
import com.apollographql.apollo.api.y_2
import com.netflix.nfgsdk.internal.graphql.data.type.Game as ArtworkOwnerType
import com.netflix.nfgsdk.internal.graphql.data.type.LoggerState as ArtworkType
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as StringScalar

/** Selections of the game icon artwork (key and url). */
object ArtworkFragment  {
  /**
   * Must stay above fields, because Kotlin runs object initializers in source order and fields
   * would otherwise read this list while it is still null.
   */
  private val keyUrlFields: List<w_2> = listOf<w_2>(q_2.a_2("key", StringScalar.type).c(), q_2.a_2("url", StringScalar.type).c())

  @JvmStatic
  val fields: List<w_2> = listOf<w_2>(q_2.a_2("artwork", ArtworkType.type).a("artwork").b(listOf(p_2.a_2(ArtworkOwnerType.firstParamsArgument).b(y_2("imageParamsForGamesIcon")).a())).d(keyUrlFields).c())
}
