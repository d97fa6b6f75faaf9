/*
 * Checks the privacy operations: reading settings, updating a setting, and adding or removing a
 * player block. Each test serializes the variables into a buffer inside an object it opens itself
 * and compares the text. It then parses hand-built replies and reads the member chosen by
 * __typename. The block test writes variables for both mutations in one loop, then parses one
 * reply for each. The tests share no state.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo.api.json.BufferedSourceJsonReader
import com.apollographql.apollo.api.parseResponse
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerPrivacy_AddPlayerBlockInput
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerPrivacy_RemovePlayerBlockInput
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerPrivacy_UpdatePrivacySettingInput
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresentActionSheetStart
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Privacy: each operation writes the variables its document declares and parses a reply built from its document. */
class PrivacyOperationsTest {
  /** `query NpgPrivacySetting { ngpCurrentPlayer { privacySettings { settings { id scope } } } }` */
  @Test
  fun privacySettingReadsEachSettingWithItsScope() {
    // The settings query declares no variables.
    val op = NpgPrivacySettingQuery()
    val buffer = Buffer()
    BufferedSinkJsonWriter(buffer).apply {
      beginObject(); op.serializeVariables(this, CustomScalarAdapters.Empty, false); endObject(); flush()
    }
    // With no variables, only the enclosing braces the test wrote itself remain.
    assertEquals("{}", buffer.readUtf8())

    val data = op.parseResponse(BufferedSourceJsonReader(Buffer().writeUtf8(
        """{"data":{"ngpCurrentPlayer":{"privacySettings":{"settings":[""" +
            """{"id":"presence","scope":"FRIENDS"},{"id":"profile","scope":"YOU"}]}}}}"""))).dataOrThrow()
    // The settings list and each of its elements are nullable, hence the !! on the list and on
    // each element below.
    val settings = data.ngpCurrentPlayer!!.privacySettings.settings!!
    assertEquals(listOf("presence", "profile"), settings.map { it!!.id })
    // The scope strings "FRIENDS" and "YOU" are mapped by name onto SocialPresentActionSheetStart
    // constants.
    assertEquals(listOf(SocialPresentActionSheetStart.FRIENDS, SocialPresentActionSheetStart.YOU), settings.map { it!!.scope })
  }

  /** `mutation NpgPrivacySettingUpdate($input: NGPPlayerPrivacy_UpdatePrivacySettingInput!) { ngpPlayerPrivacy_updatePrivacySetting(input: $input) { __typename ... on NGPPlayerPrivacy_UpdatePrivacySettingSuccess { setting } ... on NGPPlayerPrivacy_UpdatePrivacySettingError { description } } }` */
  @Test
  fun privacySettingUpdateWritesSettingAndScopeAndReadsTheError() {
    // The input takes the setting id and then the scope enum by position.
    val op = NpgPrivacySettingUpdateMutation(NGPPlayerPrivacy_UpdatePrivacySettingInput("presence", SocialPresentActionSheetStart.YOU))
    val buffer = Buffer()
    BufferedSinkJsonWriter(buffer).apply {
      beginObject(); op.serializeVariables(this, CustomScalarAdapters.Empty, false); endObject(); flush()
    }
    // The scope enum is written as its name, "YOU".
    assertEquals("""{"input":{"setting":"presence","scope":"YOU"}}""", buffer.readUtf8())

    val result = op.parseResponse(BufferedSourceJsonReader(Buffer().writeUtf8(
        """{"data":{"ngpPlayerPrivacy_updatePrivacySetting":{"__typename":"NGPPlayerPrivacy_UpdatePrivacySettingError","description":"not allowed"}}}""")))
        .dataOrThrow().ngpPlayerPrivacy_updatePrivacySetting
    // The error typename fills only the error member with its description.
    assertEquals("not allowed", result.onNGPPlayerPrivacy_UpdatePrivacySettingError?.description)
    // The success member stays null because the typename did not match it.
    assertNull(result.onNGPPlayerPrivacy_UpdatePrivacySettingSuccess)
  }

  /** `mutation NgpPlayerPrivacyAddBlock(...) { ngpPlayerPrivacy_addPlayerBlock(input: $input) { __typename ... } }` and `mutation NgpPlayerPrivacyRemoveBlock(...) { ngpPlayerPrivacy_removePlayerBlock(input: $input) { __typename ... } }` */
  @Test
  fun blockAndUnblockWriteThePlayerAndReadTheirOutcomes() {
    // The add and remove inputs both take only the player id, by position.
    val add = NgpPlayerPrivacyAddBlockMutation(NGPPlayerPrivacy_AddPlayerBlockInput("p-8"))
    val remove = NgpPlayerPrivacyRemoveBlockMutation(NGPPlayerPrivacy_RemovePlayerBlockInput("p-8"))
    // Both mutations go through one loop, which proves they write the same input shape under
    // playerId.
    for (op in listOf(add, remove)) {
      val buffer = Buffer()
      BufferedSinkJsonWriter(buffer).apply {
        beginObject(); op.serializeVariables(this, CustomScalarAdapters.Empty, false); endObject(); flush()
      }
      assertEquals("""{"input":{"playerId":"p-8"}}""", buffer.readUtf8())
    }

    // A duplicate-block reply is parsed by the add mutation.
    val added = add.parseResponse(BufferedSourceJsonReader(Buffer().writeUtf8(
        """{"data":{"ngpPlayerPrivacy_addPlayerBlock":{"__typename":"NGPPlayerPrivacy_DuplicatePlayerBlockError","description":"already blocked"}}}""")))
        .dataOrThrow().ngpPlayerPrivacy_addPlayerBlock
    // The duplicate error's description is read, and the success member stays null below.
    assertEquals("already blocked", added.onNGPPlayerPrivacy_DuplicatePlayerBlockError?.description)
    assertNull(added.onNGPPlayerPrivacy_AddPlayerBlockSuccess)

    val removed = remove.parseResponse(BufferedSourceJsonReader(Buffer().writeUtf8(
        """{"data":{"ngpPlayerPrivacy_removePlayerBlock":{"__typename":"NGPPlayerPrivacy_RemovePlayerBlockSuccess","unblockedId":"p-8"}}}""")))
        .dataOrThrow().ngpPlayerPrivacy_removePlayerBlock
    // The remove mutation's members are named without the type prefix, unlike the add mutation's
    // members, so the success is read as onRemovePlayerBlockSuccess.
    assertEquals("p-8", removed.onRemovePlayerBlockSuccess?.unblockedId)
    // The not-found member stays null because the reply named the success type.
    assertNull(removed.onPlayerBlockNotFoundError)
  }
}
