/*
 * Checks the generated NgpPublicUsersQuery against Apollo's JSON layer, with no network. The first
 * test serializes the variables into an object and compares the text. It then parses a response
 * holding one found user and one not-found error, and checks that each element exposes only the
 * fragment its __typename names. The second test builds data from the query's own selections with
 * buildData and reads the id back through the generated adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DefaultFakeResolver
import com.apollographql.apollo.api.buildData
import com.apollographql.apollo.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo.api.json.BufferedSourceJsonReader
import com.apollographql.apollo.api.parseResponse
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpPublicUsersQuery_ResponseAdapter
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Public users lookup: writes the ids its document declares and parses one outcome per id. */
class PublicUsersOperationsTest {
  /** `query NgpPublicUsers($userIds: [ID!]!) { ngpPublicUsers(userIds: $userIds) { __typename ... on NGPPublicUser { ... } ... on NGPPublicUserNotFoundError { ... } ... } }` */
  @Test
  fun publicUsersWritesTheIdsAndReadsEachOutcomeByTypename() {
    val op = NgpPublicUsersQuery(listOf("u-1", "u-2"))
    val buffer = Buffer()
    BufferedSinkJsonWriter(buffer).apply {
      // serializeVariables writes only the fields, so the test wraps them in an object itself;
      // flush moves the written bytes into the buffer before readUtf8.
      beginObject(); op.serializeVariables(this, CustomScalarAdapters.Empty, false); endObject(); flush()
    }
    assertEquals("""{"userIds":["u-1","u-2"]}""", buffer.readUtf8())

    // Each list element carries its own __typename, which decides which inline fragment is filled;
    // dataOrThrow fails the test here if no data comes back.
    val users = op.parseResponse(BufferedSourceJsonReader(Buffer().writeUtf8(
        """{"data":{"ngpPublicUsers":[""" +
            """{"__typename":"NGPPublicUser","id":"u-1","publicIdentity":{"__typename":"UPIPublicIdentity","handle":{"fullHandle":"ann#1"}}},""" +
            """{"__typename":"NGPPublicUserNotFoundError","userId":"u-2","localizedDescription":{"value":"no such user"}}]}}"""))).dataOrThrow()
        .ngpPublicUsers!!
    assertEquals("ann#1", users[0].onNGPPublicUser?.publicIdentity?.handle?.fullHandle)
    // A found user leaves the error fragment null, and the error element below leaves the user
    // fragment null.
    assertNull(users[0].onNGPPublicUserNotFoundError)
    assertEquals("u-2", users[1].onNGPPublicUserNotFoundError?.userId)
    assertEquals("no such user", users[1].onNGPPublicUserNotFoundError?.localizedDescription?.value)
    assertNull(users[1].onNGPPublicUser)
  }

  /** A found user built from the query's selections, as Apollo's data builders build one, reads back its id. */
  @Test
  fun aFoundUserBuiltFromTheSelectionsKeepsItsId() {
    // The map supplies __typename and the fields the found-user fragment selects, with
    // publicIdentity given explicitly as null. The Data adapter then reads the built map into the
    // generated type.
    val data = buildData(NgpPublicUsersQuery_ResponseAdapter.Data, NgpPublicUsersQuery(listOf("u-1")).rootField().selections, "Query",
        mapOf("__typename" to "Query", "ngpPublicUsers" to listOf(mapOf("__typename" to "NGPPublicUser", "id" to "u-1", "publicIdentity" to null))),
        DefaultFakeResolver(emptyList()), CustomScalarAdapters.Empty)
    assertEquals("u-1", data.ngpPublicUsers!![0].onNGPPublicUser?.id)
  }
}
