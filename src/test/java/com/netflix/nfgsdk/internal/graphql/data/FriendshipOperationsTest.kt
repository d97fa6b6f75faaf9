/*
 * Checks the report-player and acknowledge-invitation mutations. Each operation's variables are
 * first serialized into a buffer, inside an object the test opens and closes itself, and compared
 * as text. Then a hand-built reply is parsed and the member chosen by its __typename is read. The
 * tests share no state.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo.api.json.BufferedSourceJsonReader
import com.apollographql.apollo.api.parseResponse
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSocial_AcknowledgeNotificationInput
import com.netflix.nfgsdk.internal.graphql.data.type.SubmitGameModerationInput
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Friendship operations: each writes the variables its document declares and parses a reply built from its document. */
class FriendshipOperationsTest {
  /** `mutation NgpFriendshipReportPlayer($input: SubmitGameModerationInput!) { reportPlayer: submitGameModerationRequest(request: $input) { __typename ... on GameModerationResponse { isSuccess } } }` */
  @Test
  fun reportPlayerWritesTheSetFieldsAndReadsTheAliasedResult() {
    // Two of the input's Optional fields are set, and all others are left absent.
    val op = NgpFriendshipReportPlayerMutation(SubmitGameModerationInput(
        playerProfileId = Optional.present("p-3"), isInappropriateGameHandle = Optional.present(true)))
    val buffer = Buffer()
    BufferedSinkJsonWriter(buffer).apply {
      beginObject(); op.serializeVariables(this, CustomScalarAdapters.Empty, false); endObject(); flush()
    }
    // Only the two present fields appear, in the order shown, and absent fields are skipped rather
    // than written as null.
    assertEquals("""{"input":{"playerProfileId":"p-3","isInappropriateGameHandle":true}}""", buffer.readUtf8())

    // The result is read by its alias reportPlayer, which is also the key the reply JSON must use.
    val reported = op.parseResponse(BufferedSourceJsonReader(Buffer().writeUtf8(
        """{"data":{"reportPlayer":{"__typename":"GameModerationResponse","isSuccess":true}}}""")))
        .dataOrThrow().reportPlayer
    assertEquals("GameModerationResponse", reported.__typename)
    // onGameModerationResponse is dereferenced without a null check, so the generated type
    // declares it non-null.
    assertEquals(true, reported.onGameModerationResponse.isSuccess)
  }

  /** `mutation acknowledgeInvitation($input: [NGPSocial_AcknowledgeNotificationInput!]!) { ngpSocial_acknowledgeInvitation(input: $input) { __typename ... on NGPSocial_AcknowledgeNotificationSuccess { notifications { readAt } ngpCurrentPlayer { id } } ... } }` */
  @Test
  fun acknowledgeInvitationWritesEachNotificationAndReadsTheSuccess() {
    // The input is built with id, and the expected JSON shows that value serialized under the key
    // playerId.
    val op = AcknowledgeInvitationMutation(listOf(NGPSocial_AcknowledgeNotificationInput(id = "p-5")))
    val buffer = Buffer()
    BufferedSinkJsonWriter(buffer).apply {
      beginObject(); op.serializeVariables(this, CustomScalarAdapters.Empty, false); endObject(); flush()
    }
    // The list variable is written as a JSON array with one object per input element.
    assertEquals("""{"input":[{"playerId":"p-5"}]}""", buffer.readUtf8())

    val result = op.parseResponse(BufferedSourceJsonReader(Buffer().writeUtf8(
        """{"data":{"ngpSocial_acknowledgeInvitation":{"__typename":"NGPSocial_AcknowledgeNotificationSuccess",""" +
            """"notifications":[{"readAt":"2026-12-15T04:00:00Z"}],"ngpCurrentPlayer":{"id":"me"}}}}""")))
        .dataOrThrow().ngpSocial_acknowledgeInvitation
    // The __typename picks the success member, and the !! fails the test if that member was not
    // filled.
    val success = result.onNGPSocial_AcknowledgeNotificationSuccess!!
    // single() also asserts that notifications holds exactly one entry.
    assertEquals("2026-12-15T04:00:00Z", success.notifications!!.single().readAt)
    assertEquals("me", success.ngpCurrentPlayer?.id)
    // Because the typename named the success type, the error-outcome member stays null.
    assertNull(result.onNGPSocial_ErrorOutcome)
  }
}
