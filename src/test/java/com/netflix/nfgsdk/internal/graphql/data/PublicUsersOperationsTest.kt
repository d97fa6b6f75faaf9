/*
 * Builds the public-users query for two ids and checks that serializing its variables gives a JSON
 * object holding just the id list. It then parses a two-element reply and checks that each element
 * fills only the inline-fragment branch named by its __typename. Writing and reading share only
 * the one operation instance.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo.api.json.BufferedSourceJsonReader
import com.apollographql.apollo.api.parseResponse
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
      // serializeVariables writes name/value members into an object the caller has already opened,
      // so beginObject and endObject must wrap it. flush pushes the writer's output into the
      // buffer before readUtf8 drains it.
      beginObject(); op.serializeVariables(this, CustomScalarAdapters.Empty, false); endObject(); flush()
    }
    assertEquals("""{"userIds":["u-1","u-2"]}""", buffer.readUtf8())

    // ngpPublicUsers is nullable, hence the !! below. Its elements come back in reply order, which
    // the index checks rely on.
    val users = op.parseResponse(BufferedSourceJsonReader(Buffer().writeUtf8(
        """{"data":{"ngpPublicUsers":[""" +
            """{"__typename":"NGPPublicUser","id":"u-1","publicIdentity":{"__typename":"UPIPublicIdentity","handle":{"fullHandle":"ann#1"}}},""" +
            """{"__typename":"NGPPublicUserNotFoundError","userId":"u-2","localizedDescription":{"value":"no such user"}}]}}"""))).dataOrThrow()
        .ngpPublicUsers!!
    assertEquals("ann#1", users[0].onNGPPublicUser?.publicIdentity?.handle?.fullHandle)
    assertNull(users[0].onNGPPublicUserNotFoundError)
    assertEquals("u-2", users[1].onNGPPublicUserNotFoundError?.userId)
    assertEquals("no such user", users[1].onNGPPublicUserNotFoundError?.localizedDescription?.value)
    assertNull(users[1].onNGPPublicUser)
  }
}
