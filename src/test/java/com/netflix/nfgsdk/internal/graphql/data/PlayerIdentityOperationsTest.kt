/*
 * Checks the player identity operations: preferred language save and reset, handle set, handle
 * availability and handle suggestion. In each test the variables helper serializes the operation's
 * variables and compares the text. The parse helper then reads a hand-built reply into Data, and
 * the test reads the member chosen by __typename. The tests share no state.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo.api.json.BufferedSourceJsonReader
import com.apollographql.apollo.api.parseResponse
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Player identity: preferred language is saved with its variable and read back from the reply. */
class PlayerIdentityOperationsTest {
  /**
   * Wraps the serialized fields in an object and flushes before reading, so the result is one
   * complete JSON string.
   */
  private fun variables(op: Operation<*>): String {
    val buffer = Buffer()
    BufferedSinkJsonWriter(buffer).apply {
      beginObject(); op.serializeVariables(this, CustomScalarAdapters.Empty, false); endObject(); flush()
    }
    return buffer.readUtf8()
  }

  /**
   * Returns the typed Data, or throws when the reply carries no data.
   */
  private fun <D : Operation.Data> parse(op: Operation<D>, json: String): D =
      op.parseResponse(BufferedSourceJsonReader(Buffer().writeUtf8(json))).dataOrThrow()

  /** `mutation SavePreferredLanguage($preferredLanguage: String!) { ngpPlayer_savePreferredLanguage(...) { __typename ... } }` */
  @Test
  fun savePreferredLanguageWritesTheLanguageAndReadsTheSavedOne() {
    val op = SavePreferredLanguageMutation("fr-FR")
    // The one declared variable is written under preferredLanguage.
    assertEquals("""{"preferredLanguage":"fr-FR"}""", variables(op))

    val saved = parse(op, """{"data":{"ngpPlayer_savePreferredLanguage":""" +
        """{"__typename":"NGPPlayer_SavePreferredLanguageSuccess","preferredLanguageForGame":"fr-FR"}}}""")
        .ngpPlayer_savePreferredLanguage!!
    // The success typename fills only the success member, which carries the saved language.
    assertEquals("fr-FR", saved.onNGPPlayer_SavePreferredLanguageSuccess?.preferredLanguageForGame)
    // The invalid-language error member stays null because the typename did not match it.
    assertNull(saved.onNGPPlayer_PreferredLanguageInvalidError)
  }

  /** `mutation ResetPreferredLanguage { ngpPlayer_resetPreferredLanguage { __typename ... } }`: the error branch. */
  @Test
  fun resetPreferredLanguageReadsTheErrorBranch() {
    // The reset mutation declares no variables, so only its reply is checked.
    val reset = parse(ResetPreferredLanguageMutation(), """{"data":{"ngpPlayer_resetPreferredLanguage":""" +
        """{"__typename":"NGPPlayer_ResetPreferredLanguageError","description":"no game"}}}""")
        .ngpPlayer_resetPreferredLanguage!!
    // The reply names the error type, so its description is read and the success member is null.
    assertEquals("no game", reset.onNGPPlayer_ResetPreferredLanguageError?.description)
    assertNull(reset.onNGPPlayer_ResetPreferredLanguageSuccess)
  }

  /** `mutation upiSetHandle($handle: String!) { upiSetHandle(handle: $handle) { __typename ... on UPISetHandleSuccess { handle { __typename fullHandle } } ... on UPIHandleModerationError { __typename alert { __typename ...alertFields } } ... } }` */
  @Test
  fun setHandleWritesTheHandleAndReadsTheSuccessOrTheErrorBranch() {
    val op = UpiSetHandleMutation("neo")
    // The handle argument is written under its declared variable name, handle.
    assertEquals("""{"handle":"neo"}""", variables(op))
    // A first reply takes the success branch, with fullHandle nested under handle.
    val set = parse(op, """{"data":{"upiSetHandle":{"__typename":"UPISetHandleSuccess","handle":{"__typename":"UPIHandle","fullHandle":"neo#1"}}}}""").upiSetHandle!!
    assertEquals("neo#1", set.onUPISetHandleSuccess!!.handle!!.fullHandle)
    // The alert is null, yet the typename alone still picks the moderation-error member.
    val refused = parse(op, """{"data":{"upiSetHandle":{"__typename":"UPIHandleModerationError","alert":null}}}""").upiSetHandle!!
    // That member repeats __typename in its own selection, so it exposes the type name too.
    assertEquals("UPIHandleModerationError", refused.onUPIHandleModerationError!!.__typename)
    assertNull(refused.onUPISetHandleSuccess)
  }

  /** `query upiHandleAvailability($handle: String!) { upiHandleAvailability(handle: $handle) { __typename ... on UPIHandleAvailable { localizedDescription { __typename ...localizedStringFields } } ... } }` */
  @Test
  fun handleAvailabilityReadsTheLocalizedDescription() {
    // NoConnectionError takes the handle and writes it under the variable name handle.
    val op = NoConnectionError("neo")
    assertEquals("""{"handle":"neo"}""", variables(op))
    val available = parse(op, """{"data":{"upiHandleAvailability":{"__typename":"UPIHandleAvailable",""" +
        """"localizedDescription":{"__typename":"NGPLocalizedString","value":"neo is free"}}}}""").upiHandleAvailability!!
    // The description holds the localizedStringFields fragment, and value is read from it.
    assertEquals("neo is free", available.onUPIHandleAvailable!!.localizedDescription!!.localizedStringFields.value)
  }

  /** `mutation upiSuggestHandle($prefetch: Boolean!) { ngpPlayer_suggestHandle(prefetch: $prefetch) { __typename ... on NGPPlayer_SuggestedHandle { handle nextAvailableAfterMillis } ... } }` */
  @Test
  fun suggestHandleWritesPrefetchAndReadsTheSuggestion() {
    // ServerError takes the prefetch Boolean.
    val op = ServerError(true)
    assertEquals("""{"prefetch":true}""", variables(op))
    val suggestion = parse(op, """{"data":{"ngpPlayer_suggestHandle":{"__typename":"NGPPlayer_SuggestedHandle",""" +
        """"handle":"neo42","nextAvailableAfterMillis":5000}}}""").ngpPlayer_suggestHandle.onNGPPlayer_SuggestedHandle!!
    // The expected 5000 is an Int, so the list equality holds only when nextAvailableAfterMillis
    // is read as an Int and not a Long.
    assertEquals(listOf<Any>("neo42", 5000), listOf<Any>(suggestion.handle, suggestion.nextAvailableAfterMillis))
  }
}
