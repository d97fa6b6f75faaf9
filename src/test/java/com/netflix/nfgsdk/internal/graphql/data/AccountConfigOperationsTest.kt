/*
 * Tests two generated Apollo operations without a network. variables() writes an operation's
 * variables inside a JSON object to an okio buffer. parse() reads a reply string through the
 * operation's response adapter and throws when the data is missing. Each test compares the written
 * variables to an exact string and checks fields of the parsed data.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo.api.json.BufferedSourceJsonReader
import com.apollographql.apollo.api.parseResponse
import com.netflix.nfgsdk.internal.graphql.data.type.JSONException
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceInfo
import com.netflix.nfgsdk.internal.graphql.data.type.SyntheticAllocationPayload
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Account and config: operations write their variables and parse replies built from their documents. */
class AccountConfigOperationsTest {
  private fun variables(op: Operation<*>): String {
    val buffer = Buffer()
    BufferedSinkJsonWriter(buffer).apply {
      // serializeVariables writes only fields, so the enclosing object is opened and closed here.
      // flush pushes the output into the buffer before it is read.
      beginObject(); op.serializeVariables(this, CustomScalarAdapters.Empty, false); endObject(); flush()
    }
    return buffer.readUtf8()
  }

  private fun <D : Operation.Data> parse(op: Operation<D>, json: String): D =
      op.parseResponse(BufferedSourceJsonReader(Buffer().writeUtf8(json))).dataOrThrow()

  /** `mutation AllocateSyntheticTests($appData: SyntheticAllocationPayload!) { allocateSyntheticTests(payload: $appData) { testId cell } }` */
  @Test
  fun allocateSyntheticTestsWritesOnlyPresentPayloadFieldsAndReadsTheCells() {
    val op = AllocateSyntheticTestsMutation(SyntheticAllocationPayload(
        appVersion = Optional.present("1.2"), appVersionState = Optional.present(JSONException.NEW_INSTALL)))
    // Only the two present Optional fields are written; payload fields left absent do not appear
    // at all.
    assertEquals("""{"appData":{"appVersion":"1.2","appVersionState":"NEW_INSTALL"}}""", variables(op))

    val tests = parse(op, """{"data":{"allocateSyntheticTests":[{"testId":7,"cell":2},{"testId":9,"cell":1}]}}""")
        .allocateSyntheticTests!!
    // Each testId pairs with its cell in reply order: 7 with 2, 9 with 1.
    assertEquals(listOf(7 to 2, 9 to 1), tests.map { it.testId to it.cell })
  }

  /** `query RefreshAccount($profileIconSize: ProfileIconSize!) { account { __typename ...accountFields } }` */
  @Test
  fun refreshAccountWritesTheIconSizeAndReadsAnAbsentAccountAsNull() {
    val op = RefreshAccountQuery(PresenceInfo.SQUARE_64)
    assertEquals("""{"profileIconSize":"SQUARE_64"}""", variables(op))

    // An account of null parses to null rather than failing.
    assertNull(parse(op, """{"data":{"account":null}}""").account)
    val account = parse(op, """{"data":{"account":{"__typename":"Account","ownerGuid":"owner-2","profiles":[]}}}""").account!!
    // ownerGuid is read through the accountFields fragment that the query spreads.
    assertEquals("owner-2", account.accountFields.ownerGuid)
  }
}
