/*
 * Writes the variables of CredentialsOperation into a JsonWriter as four name/value pairs, in the
 * order credentials, recaptchaResult, profileIconSize, locale. Each value goes to its own adapter
 * together with customScalarAdapters. Nothing here opens or closes an object, so the caller must
 * already be inside a JSON object. Each name() call must be followed by exactly one value.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.b_2
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginMutation as CredentialsOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.HistogramBucketAdapter as CredentialsTypeAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.Closed as ProfileIconSizeTypeAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.getReader as RecaptchaResultTypeAdapter
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

object CredentialsInputAdapter {
  @JvmStatic
  public fun write(
    writer: ResponseWriter,
    card: CredentialsOperation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("credentials")
    b_2.d(CredentialsTypeAdapter, false, 1, null).toJson(writer, customScalarAdapters,
        card.credentials)
    writer.name("recaptchaResult")
    b_2.b(b_2.d(RecaptchaResultTypeAdapter, false, 1, null)).toJson(writer, customScalarAdapters,
        card.recaptchaResult)
    writer.name("profileIconSize")
    ProfileIconSizeTypeAdapter.toJson(writer, customScalarAdapters, card.profileIconSize)
    writer.name("locale")
    b_2.i.toJson(writer, customScalarAdapters, card.locale)
  }
}
