/*
 * Checks both push-consent mutations in both directions. Each operation's variables are serialized
 * into an object and compared as text, and then a reply string is parsed through the same
 * operation into its Data. The two private helpers carry that shared round trip, so each test
 * supplies only the operation and the reply JSON.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo.api.json.BufferedSourceJsonReader
import com.apollographql.apollo.api.parseResponse
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

/** Push consent: revoking writes the device token and reads each info's success flag back. */
class PushConsentOperationsTest {
  private fun variables(op: Operation<*>): String {
    val buffer = Buffer()
    BufferedSinkJsonWriter(buffer).apply {
      // The caller opens and closes the object because serializeVariables writes only the members.
      // Without flush, the buffer would still be empty when read.
      beginObject(); op.serializeVariables(this, CustomScalarAdapters.Empty, false); endObject(); flush()
    }
    return buffer.readUtf8()
  }

  private fun <D : Operation.Data> parse(op: Operation<D>, json: String): D =
      op.parseResponse(BufferedSourceJsonReader(Buffer().writeUtf8(json))).dataOrThrow()

  /** `mutation NgpRevokePushConsent($pushDeviceToken: String!) { revokePushConsent(revoke: {...}) { infos { success } } }` */
  @Test
  fun revokePushConsentWritesTheTokenAndReadsNullableInfos() {
    val op = NgpRevokePushConsentMutation("fcm-token-1")
    assertEquals("""{"pushDeviceToken":"fcm-token-1"}""", variables(op))

    val infos = parse(op, """{"data":{"revokePushConsent":{"infos":[{"success":true},null,{"success":null}]}}}""")
        .revokePushConsent.infos
    // infos is a nullable list of nullable items, so it?.success turns both a null element and a
    // null success into null. For example, [{success:true}, null, {success:null}] maps to [true,
    // null, null].
    assertEquals(listOf(true, null, null), infos!!.map { it?.success })
  }

  /** `mutation NgpRegisterPushConsent($pushDeviceToken: String!, $appVersion: String!, $sdkVersion: String!, $isEasyModeEnabled: Boolean!, ...) { registerPushConsent(register: {...}) { infos { success } } }` */
  @Test
  fun registerPushConsentWritesTheDeviceSettingsAndReadsTheInfos() {
    val op = RegisterPushConsentMutation("fcm-token-1", "1.2", "3.4", false, true, false, true, false)
    // Positional arguments land in declaration order. The fourth, false, becomes
    // isEasyModeEnabled, and the next four fill alert, badge, sound and vibrate.
    assertEquals("""{"pushDeviceToken":"fcm-token-1","appVersion":"1.2","sdkVersion":"3.4","isEasyModeEnabled":false,""" +
        """"isAlertEnabled":true,"isBadgeEnabled":false,"isSoundEnabled":true,"isVibrateEnabled":false}""", variables(op))

    val infos = parse(op, """{"data":{"registerPushConsent":{"infos":[{"success":true}]}}}""").registerPushConsent.infos
    assertEquals(listOf(true), infos!!.map { it?.success })
  }
}
