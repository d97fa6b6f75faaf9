package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.BufferedSourceJsonReader
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.exception.ApolloException
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** `fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }` */
class PageInfoFragmentTest {
  private fun parse(json: String) = PageInfoAdapters.PageInfoAdapter.obj().fromJson(
      BufferedSourceJsonReader(Buffer().writeUtf8(json)), CustomScalarAdapters.Empty)

  @Test
  fun parsesTheFieldsOfTheDocument() {
    val info = parse("""{"hasNextPage":true,"hasPreviousPage":false,"startCursor":"c1","endCursor":null}""")
    assertEquals(PageInfo(hasNextPage = true, hasPreviousPage = false, startCursor = "c1", endCursor = null), info)
  }

  @Test
  fun missingRequiredFlagFails() {
    assertThrows(ApolloException::class.java) { parse("""{"hasPreviousPage":false,"startCursor":"c1"}""") }
  }
}
