/*
 * Covers the friends list, remove-friend and two player-lookup operations with a
 * serialize-then-parse round trip. The variables helper writes an operation's variables into an
 * object and returns its text, and parse runs a reply string through the operation's response
 * adapter and returns Data. Lookup results are unions, so each check confirms that only the branch
 * named by __typename is filled.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo.api.json.BufferedSourceJsonReader
import com.apollographql.apollo.api.parseResponse
import com.netflix.nfgsdk.internal.graphql.data.type.ControllerId
import com.netflix.nfgsdk.internal.graphql.data.type.ExternalControllerDisconnected
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_RemoveFriendInput
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageResetCached
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Friends list, remove friend and the player lookups: each writes the variables its document
 * declares and parses a reply built from its document. (A reply carrying playerFields cannot be
 * read: the fragment adapter's id field name is hidden.)
 */
class SocialListOperationsTest {
  /**
   * The braces come from this helper, so an operation without variables still yields {}.
   */
  private fun variables(op: Operation<*>): String {
    val buffer = Buffer()
    BufferedSinkJsonWriter(buffer).apply {
      beginObject(); op.serializeVariables(this, CustomScalarAdapters.Empty, false); endObject(); flush()
    }
    return buffer.readUtf8()
  }

  /**
   * dataOrThrow returns the parsed Data or throws, so a reply that does not fit the operation's
   * adapters fails here.
   */
  private fun <D : Operation.Data> parse(op: Operation<D>, json: String): D =
      op.parseResponse(BufferedSourceJsonReader(Buffer().writeUtf8(json))).dataOrThrow()

  /** `query NgpFriendshipFriends { ngpCurrentPlayer { __typename ... on NGPCurrentPlayer { id friendships { ... } } } }` and `mutation NgpFriendshipRemoveFriend($input: NGPFriendship_RemoveFriendInput!)` */
  @Test
  fun friendsListReadsTheCurrentPlayerAndRemoveFriendWritesThePlayer() {
    val friends = NgpFriendshipFriendsQuery()
    // The friends query declares no variables, so only the helper's own braces are written.
    assertEquals("{}", variables(friends))
    val player = parse(friends, """{"data":{"ngpCurrentPlayer":{"__typename":"NGPCurrentPlayer","id":"me","friendships":[]}}}""")
        .ngpCurrentPlayer!!
    assertEquals("NGPCurrentPlayer", player.__typename)
    // onNGPCurrentPlayer is read without ?. or !!, so it is non-null when __typename is
    // NGPCurrentPlayer.
    assertEquals("me", player.onNGPCurrentPlayer.id)
    // An empty friendships array parses to an empty list, not null.
    assertTrue(player.onNGPCurrentPlayer.friendships.isEmpty())

    val remove = RemoveFriendMutation(NGPFriendship_RemoveFriendInput("p-9"))
    assertEquals("""{"input":{"playerId":"p-9"}}""", variables(remove))
    // The JSON key ngpFriendship_removeFriend becomes the property ngpFriendshipRemoveFriend,
    // which is read without !! and so is non-null.
    val removed = parse(remove, """{"data":{"ngpFriendship_removeFriend":{"__typename":"NGPFriendship_FriendshipNotFoundError","description":"no such friend"}}}""")
        .ngpFriendshipRemoveFriend
    assertEquals("no such friend", removed.onNGPFriendship_FriendshipNotFoundError!!.description)
    assertNull(removed.onNGPFriendship_RemoveFriendSuccess)
  }

  /** `query NgpPlayersPresence($userIds: [ID!]!) { ngpPlayers(playerIds: $userIds) { __typename ... on NGPPlayer { id presence { ... } } ... on NGPPlayerLookupError { ... } } }` */
  @Test
  fun playerLookupsWriteTheirKeysAndReadEachUnionMember() {
    val presence = NgpPlayersPresenceQuery(listOf("p-1", "p-2"))
    assertEquals("""{"userIds":["p-1","p-2"]}""", variables(presence))
    val players = parse(presence, """{"data":{"ngpPlayers":[""" +
        """{"__typename":"NGPPlayer","id":"p-1","presence":{"status":"ONLINE","activeAt":"2026-12-15T05:00:00Z","app":{"type":"GAME","title":"Quavorio"},"isPlayingSameGame":true}},""" +
        """{"__typename":"NGPPlayerLookupError","playerId":"p-2","localizedDescription":{"value":"lookup failed"}}]}}""")
        .ngpPlayers!!
    val online = players[0].onNGPPlayer!!
    assertEquals("p-1", online.id)
    // The status and app type strings are mapped onto their enum constants, ONLINE and GAME.
    assertEquals(ExternalControllerDisconnected.ONLINE, online.presence!!.status)
    assertEquals(ControllerId.GAME, online.presence!!.app!!.type)
    assertNull(players[0].onNGPPlayerLookupError)
    assertEquals("p-2", players[1].onNGPPlayerLookupError!!.playerId)
    assertNull(players[1].onNGPPlayer)

    val byHandle = NgpPlayerByHandleQuery(PreferredLanguageResetCached(handle = Optional.present("ann#0001")))
    // The input object has its own handle field, so the handle variable holds an object with a
    // handle key. Wrapping the value in Optional.present is what makes that inner field written at
    // all.
    assertEquals("""{"handle":{"handle":"ann#0001"}}""", variables(byHandle))
    val missing = parse(byHandle, """{"data":{"ngpPlayer":{"__typename":"NGPPlayerNotFoundError","playerId":"ann#0001","localizedDescription":{"value":"not found"}}}}""")
        .ngpPlayer!!
    assertEquals("ann#0001", missing.onNGPPlayerNotFoundError!!.playerId)
    assertNull(missing.onNGPPlayer)
  }
}
