/*
 * Checks the three friendship-invitation mutations. Each test builds an operation from its input
 * object, compares the serialized variables text, then parses a reply whose __typename picks one
 * branch of the result union. The variables and parse helpers hold the shared round trip, so the
 * tests differ only in the input type, the chosen branch and which other branches must stay null.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo.api.json.BufferedSourceJsonReader
import com.apollographql.apollo.api.parseResponse
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_AcceptInvitationInput
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_RejectInvitationInput
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_SendInvitationInput
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Social: each operation writes the variables its document declares and parses a reply built from its document. */
class SocialOperationsTest {
  private fun variables(op: Operation<*>): String {
    val buffer = Buffer()
    BufferedSinkJsonWriter(buffer).apply {
      // serializeVariables writes members only, so the object is opened and closed here. flush
      // moves the text into the buffer before readUtf8.
      beginObject(); op.serializeVariables(this, CustomScalarAdapters.Empty, false); endObject(); flush()
    }
    return buffer.readUtf8()
  }

  /**
   * dataOrThrow returns the Data or throws, so a reply the adapters cannot read fails the test at
   * this call.
   */
  private fun <D : Operation.Data> parse(op: Operation<D>, json: String): D =
      op.parseResponse(BufferedSourceJsonReader(Buffer().writeUtf8(json))).dataOrThrow()

  /** `mutation NgpFriendshipRejectInvitation($input: NGPFriendship_RejectInvitationInput!) { ngpFriendship_rejectInvitation(input: $input) { __typename ... } }` */
  @Test
  fun rejectInvitationWritesInputAndReadsTheBranchNamedByTypename() {
    val op = NgpFriendshipRejectInvitationMutation(NGPFriendship_RejectInvitationInput(senderId = "p-7"))
    assertEquals("""{"input":{"senderId":"p-7"}}""", variables(op))

    val data = parse(op, """{"data":{"ngpFriendship_rejectInvitation":""" +
        """{"__typename":"NGPFriendship_InvitationNotFoundError","description":"gone"}}}""")
    val result = data.ngpFriendship_rejectInvitation
    assertEquals("gone", result.onNGPFriendship_InvitationNotFoundError?.description)
    assertNull(result.onNGPFriendship_RejectInvitationSuccess)
    // Both the success and the general error branches are checked, since any branch other than the
    // one named by __typename must be null.
    assertNull(result.onNGPFriendship_RejectInvitationError)
  }

  /** `mutation NgpFriendshipAcceptInvitation($input: NGPFriendship_AcceptInvitationInput!) { ngpFriendship_acceptInvitation(input: $input) { __typename ... } }` */
  @Test
  fun acceptInvitationWritesInputAndReadsTheLimitError() {
    val op = CpuFrequencyMetrics(NGPFriendship_AcceptInvitationInput(senderId = "p-9"))
    assertEquals("""{"input":{"senderId":"p-9"}}""", variables(op))

    val result = parse(op, """{"data":{"ngpFriendship_acceptInvitation":""" +
        """{"__typename":"NGPFriendship_CurrentPlayerFriendshipLimitError","description":"full"}}}""")
        .ngpFriendship_acceptInvitation
    // Using ?. rather than !! means a missing branch fails as an assertion mismatch instead of a
    // NullPointerException.
    assertEquals("full", result.onNGPFriendship_CurrentPlayerFriendshipLimitError?.description)
    assertNull(result.onNGPFriendship_AcceptInvitationSuccess)
  }

  /** `mutation NgpFriendshipSendInvitation($input: NGPFriendship_SendInvitationInput!) { ngpFriendship_sendInvitation(input: $input) { __typename ... } }` */
  @Test
  fun sendInvitationWritesInputAndReadsTheSuccess() {
    val op = CpuFrequencyMetricsCollector(NGPFriendship_SendInvitationInput(receiverId = "p-4"))
    assertEquals("""{"input":{"receiverId":"p-4"}}""", variables(op))

    val result = parse(op, """{"data":{"ngpFriendship_sendInvitation":""" +
        """{"__typename":"NGPFriendship_SendInvitationSuccess","receiverId":"p-4"}}}""")
        .ngpFriendship_sendInvitation
    // The success branch returns the receiver id, which must match the p-4 written in the input.
    assertEquals("p-4", result.onNGPFriendship_SendInvitationSuccess?.receiverId)
    assertNull(result.onNGPFriendship_DuplicateInvitationError)
  }
}
