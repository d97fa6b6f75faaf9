package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo.api.json.BufferedSourceJsonReader
import com.apollographql.apollo.api.parseResponse
import com.netflix.nfgsdk.internal.graphql.data.type.SubmitGameModerationInput
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

/** Friendship moderation: reporting a player writes only the set input fields and reads the aliased result. */
class FriendshipOperationsTest {
  /** `mutation NgpFriendshipReportPlayer($input: SubmitGameModerationInput!) { reportPlayer: submitGameModerationRequest(request: $input) { __typename ... on GameModerationResponse { isSuccess } } }` */
  @Test
  fun reportPlayerWritesTheSetFieldsAndReadsTheAliasedResult() {
    val op = NgpFriendshipReportPlayerMutation(SubmitGameModerationInput(
        playerProfileId = Optional.present("p-3"), isInappropriateGameHandle = Optional.present(true)))
    val buffer = Buffer()
    BufferedSinkJsonWriter(buffer).apply {
      beginObject(); op.serializeVariables(this, CustomScalarAdapters.Empty, false); endObject(); flush()
    }
    assertEquals("""{"input":{"playerProfileId":"p-3","isInappropriateGameHandle":true}}""", buffer.readUtf8())

    val reported = op.parseResponse(BufferedSourceJsonReader(Buffer().writeUtf8(
        """{"data":{"reportPlayer":{"__typename":"GameModerationResponse","isSuccess":true}}}""")))
        .dataOrThrow().reportPlayer
    assertEquals("GameModerationResponse", reported.__typename)
    assertEquals(true, reported.onGameModerationResponse.isSuccess)
  }
}
