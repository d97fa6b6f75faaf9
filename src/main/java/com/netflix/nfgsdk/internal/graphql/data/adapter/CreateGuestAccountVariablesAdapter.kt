/*
 * Writes the two variables of the guest-account signup mutation in a fixed order, each name just
 * before its value.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupCreateGuestAccountMutation
import com.netflix.nfgsdk.internal.graphql.data.type.d.Closed
import p3.g_2

/** Writes the variables of NgpSignupCreateGuestAccount: `$profileIconSize: ProfileIconSize!` and `$locale: String`. */
object CreateGuestAccountVariablesAdapter {
  fun set(writer: g_2, value: NgpSignupCreateGuestAccountMutation, customScalarAdapters: CustomScalarAdapters) {
    writer.name("profileIconSize")
    Closed.putMetric(writer, customScalarAdapters, value.profileIconSize)
    writer.name("locale")
    // locale is optional, so a null locale is still written under its name, as JSON null.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
  }
}
