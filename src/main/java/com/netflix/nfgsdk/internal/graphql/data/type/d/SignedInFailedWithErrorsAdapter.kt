/*
 * Writes NGPSignupOptions, aliased here as SignedInFailedWithErrors, into a JSON object that the
 * caller has opened, as up to three optional keys that each pass through the same Adapters.i
 * chain. Key names do not follow accessor names, so the code below is the only record of which
 * accessor feeds which key. The keys come out in the fixed order iTunesIdentifier, locale,
 * storeCountry.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupOptions as SignedInFailedWithErrors
import p3.f_2
import p3.g_2

object SignedInFailedWithErrorsAdapter : Adapter<SignedInFailedWithErrors> {
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): SignedInFailedWithErrors {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: SignedInFailedWithErrors) {
    // Each accessor is called twice, once for the check and once for the cast, so the cast depends
    // on the second call still returning a Present.
    if (value.set() is Optional.Present) {
      writer.name("iTunesIdentifier")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.set() as Optional.Present)
    }
    if (value.putMetric() is Optional.Present) {
      // The "locale" key is fed by putMetric(), not by any accessor named after locale.
      writer.name("locale")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.putMetric() as Optional.Present)
    }
    if (value.storeCountry() is Optional.Present) {
      writer.name("storeCountry")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.storeCountry() as Optional.Present)
    }
  }
}
