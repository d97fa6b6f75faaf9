/*
 * Lists two date selections, nextStartDate and startDate, both typed by DateTime, where only
 * startDate passes its type through s_2.b first.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.d

import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.s_2
import com.apollographql.apollo.api.w_2
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime as DateScalar
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime

/** Selections of a start date and the next start date. */
object DateRangeFragment  {
  @JvmStatic
  val fields: List<w_2> = run {
        val dateType = DateScalar.Companion
      listOf<w_2>(
          q_2.a_2("nextStartDate", DateTime.type).c(), q_2.a_2("startDate", s_2.b(DateTime.type)).c())
    }
}
