/*
 * Selects __typename first, then one entry per action type name, six in all: start game, resume
 * game, and navigation to achievements, app store, Netflix app and display page. Each entry
 * carries its own private list. Five of those lists select only id, while the app-store list also
 * selects packageName.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.d

import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.r_2
import com.apollographql.apollo.api.s_2
import com.apollographql.apollo.api.w_2
import com.netflix.nfgsdk.internal.graphql.data.type.ID as IdScalar
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as StringScalar

/** Selections of the possible game actions, one fragment per action type. */
object GameActionFragment  {
  /**
   * Only list with a second entry: packageName is typed by StringScalar without the s_2.b wrapper
   * that id gets.
   */
  private val appStoreFields: List<w_2> = listOf<w_2>(q_2.a_2("id", s_2.b(IdScalar.type)).c(), q_2.a_2("packageName", StringScalar.type).c())

  private val achievementsFields: List<w_2> = listOf<w_2>(q_2.a_2("id", s_2.b(IdScalar.type)).c())

  private val displayPageFields: List<w_2> = listOf<w_2>(q_2.a_2("id", s_2.b(IdScalar.type)).c())

  private val netflixAppFields: List<w_2> = listOf<w_2>(q_2.a_2("id", s_2.b(IdScalar.type)).c())

  private val resumeGameFields: List<w_2> = listOf<w_2>(q_2.a_2("id", s_2.b(IdScalar.type)).c())

  private val startGameFields: List<w_2> = listOf<w_2>(q_2.a_2("id", s_2.b(IdScalar.type)).c())

  /**
   * Adding an action type takes a new private list declared above this line and a new entry here
   * naming that type.
   */
  @JvmStatic
  val fields: List<w_2> = listOf<w_2>(q_2.a_2("__typename", s_2.b(StringScalar.type)).c(), r_2.a_2("PinotStartGameAction", listOf("PinotStartGameAction")).b(startGameFields).a(), r_2.a_2("PinotResumeGameAction", listOf("PinotResumeGameAction")).b(resumeGameFields).a(), r_2.a_2("PinotNavigateToAchievementsAction", listOf("PinotNavigateToAchievementsAction")).b(achievementsFields).a(), r_2.a_2("PinotNavigateToAppStoreAction", listOf("PinotNavigateToAppStoreAction")).b(appStoreFields).a(), r_2.a_2("PinotNavigateToNetflixAppAction", listOf("PinotNavigateToNetflixAppAction")).b(netflixAppFields).a(), r_2.a_2("PinotNavigateToDisplayPageAction", listOf("PinotNavigateToDisplayPageAction")).b(displayPageFields).a())
}
