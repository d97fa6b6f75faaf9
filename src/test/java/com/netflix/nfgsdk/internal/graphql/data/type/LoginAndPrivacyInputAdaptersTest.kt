/*
 * Writes two mutation input types through their adapters into map trees. The login credentials
 * omit the optional country code unless it is present. The privacy setting update writes its enum
 * scope as the schema string.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.MapJsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.HistogramBucketAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SocialPresentActionSheetEndAdapter
import org.junit.Assert.assertEquals
import org.junit.Test

class LoginAndPrivacyInputAdaptersTest {
  /**
   * Shared helper: obj() makes the adapter write a JSON object, and root() returns that object as
   * a map for comparison.
   */
  private fun <T> write(adapter: com.apollographql.apollo.api.Adapter<T>, value: T): Any? =
      MapJsonWriter().also { adapter.obj().toJson(it, CustomScalarAdapters.Empty, value) }.root()

  /** NgpLogin declares `$credentials: LoginCredentials!`; countryCode is sent only when present. */
  @Test
  fun loginCredentialsWriteCountryCodeOnlyWhenPresent() {
    // HistogramBucketAdapter is the adapter that writes LoginCredentials here. With countryCode
    // left at its default, only the two required fields appear.
    assertEquals(
        mapOf("userLoginId" to "a@b.c", "password" to "pw"),
        write(HistogramBucketAdapter, LoginCredentials("a@b.c", "pw")))
    assertEquals(
        mapOf("userLoginId" to "a@b.c", "password" to "pw", "countryCode" to "NL"),
        write(HistogramBucketAdapter, LoginCredentials("a@b.c", "pw", Optional.present("NL"))))
  }

  /** NpgPrivacySettingUpdate declares `$input: NGPPlayerPrivacy_UpdatePrivacySettingInput!`. */
  @Test
  fun privacySettingWritesTheScopeAsItsSchemaValue() {
    // The enum constant FRIENDS is written as the plain string "FRIENDS", next to the setting
    // name.
    assertEquals(
        mapOf("setting" to "presence", "scope" to "FRIENDS"),
        write(SocialPresentActionSheetEndAdapter,
            NGPPlayerPrivacy_UpdatePrivacySettingInput("presence", SocialPresentActionSheetStart.FRIENDS)))
  }
}
