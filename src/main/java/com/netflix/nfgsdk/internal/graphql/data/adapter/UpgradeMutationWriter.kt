/*
 * Writes the account upgrade mutation's variables: first options, through the imported
 * input-object adapter wrapped with obj(), then locale, through the adapter i.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.i
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.data.type.d.SignedInFailedWithErrorsAdapter as UpgradeOptionsInputAdapter
import p3.g_2

/**
 * Writes the "options" and "locale" variables of the account upgrade mutation.
 */
object UpgradeMutationWriter {
  @JvmStatic
  fun write(writer: g_2, mutation: NgpAccountUpgradeMutation, scalarAdapters: CustomScalarAdapters) {
    writer.name("options")
    UpgradeOptionsInputAdapter.obj()
        .toJson(writer, scalarAdapters, mutation.options)
    // Unlike options, locale goes straight through i with no obj() wrapping, so it is not written
    // as a nested object here.
    writer.name("locale")
    i.toJson(writer, scalarAdapters, mutation.locale)
  }
}
