/*
 * Checks the generate-link mutation. It serializes the input variable and compares the text, then
 * parses two replies with the same operation: a success and a payload-size error. The member
 * matching each reply's __typename is the only one that gets filled.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo.api.json.BufferedSourceJsonReader
import com.apollographql.apollo.api.parseResponse
import com.netflix.nfgsdk.internal.graphql.data.type.ApiEnd
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Link sharing: the generate-link mutation writes its input and reads the outcome its typename names. */
class LinkSharingOperationsTest {
  /** `mutation NgpLinkSharingGenerateLink($input: NGPLinks_GenerateLinkInput!) { ngpLinks_generateLink(input: $input) { __typename ... on NGPLinks_GenerateLinkSuccess { link { url } } ... } }` */
  @Test
  fun generateLinkWritesThePayloadAndReadsTheLinkOrTheSizeError() {
    // ApiEnd carries the payload as an Optional string that itself holds JSON text.
    val op = NgpLinkSharingGenerateLinkMutation(ApiEnd(payload = Optional.present("{\"room\":7}")))
    val buffer = Buffer()
    BufferedSinkJsonWriter(buffer).apply {
      beginObject(); op.serializeVariables(this, CustomScalarAdapters.Empty, false); endObject(); flush()
    }
    // payload is a string, so its inner quotes are escaped in the written JSON rather than nested
    // as an object.
    assertEquals("""{"input":{"payload":"{\"room\":7}"}}""", buffer.readUtf8())

    val link = op.parseResponse(BufferedSourceJsonReader(Buffer().writeUtf8(
        """{"data":{"ngpLinks_generateLink":{"__typename":"NGPLinks_GenerateLinkSuccess","link":{"url":"https://example.test/l/1"}}}}""")))
        .dataOrThrow().ngpLinks_generateLink
    // The success member holds the link, and its url is read through nullable steps.
    assertEquals("https://example.test/l/1", link.onGenerateLinkSuccess?.link?.url)
    assertNull(link.onPayloadSizeLimitExceededError)

    // The same operation object parses a second reply, because parsing does not depend on earlier
    // parses.
    val tooBig = op.parseResponse(BufferedSourceJsonReader(Buffer().writeUtf8(
        """{"data":{"ngpLinks_generateLink":{"__typename":"NGPLinks_PayloadSizeLimitExceededError","developerMessage":"too big"}}}""")))
        .dataOrThrow().ngpLinks_generateLink
    assertEquals("too big", tooBig.onPayloadSizeLimitExceededError?.developerMessage)
    assertNull(tooBig.onGenerateLinkSuccess)
    // Both other members stay null, so each reply fills exactly one of the three.
    assertNull(tooBig.onLinkError)
  }
}
