/*
 * Converts the reset-preferred-language mutation response between JSON and
 * ResetPreferredLanguageOperation.Data. ResetPreferredLanguageAdapter handles the top-level field
 * and delegates its object to ResetLanguageResultAdapter. That adapter reads __typename and then
 * tests it against two type names to decide which nested adapters run. PreferredLanguageAdapter
 * fills the success branch with preferredLanguageForGame, and DescriptionAdapter fills the error
 * branch with description. On write, __typename comes first, followed by the fields of whichever
 * branches are non-null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.g0
import com.apollographql.apollo.api.f
import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.d

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.n_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.ResetPreferredLanguageMutation as ResetPreferredLanguageOperation

import p3.f_2
import p3.g_2

/**
 * Class for adapting the reset preferred language response data to the data models.
 */
object ResetLanguageAdapter {
   object ResetPreferredLanguageAdapter : a_2<ResetPreferredLanguageOperation.Data> {
      override fun fromJson(reader: f_2, customScalarAdapters: z_2): ResetPreferredLanguageOperation.Data {
         var metrics : ResetPreferredLanguageOperation.NgpPlayer_resetPreferredLanguage? = null
         // A repeated field overwrites metrics, so the last value read wins.
         while (reader.g0(RESPONSE_NAMES) == 0) {
            metrics = b_2.b(b_2.c(ResetLanguageResultAdapter, true)).fromJson(reader, customScalarAdapters)as ResetPreferredLanguageOperation.NgpPlayer_resetPreferredLanguage?
         }
         // There is no missing-field check here, so if the loop never ran, Data is built with a
         // null result.
         return ResetPreferredLanguageOperation.Data(metrics)
      }

      override fun toJson(writer: g_2, customScalarAdapters: z_2, value: ResetPreferredLanguageOperation.Data) {
         writer.name("ngpPlayer_resetPreferredLanguage")
         b_2.b(b_2.c(ResetLanguageResultAdapter, true)).toJson(writer, customScalarAdapters, value.ngpPlayer_resetPreferredLanguage)
      }

      val RESPONSE_NAMES = listOf("ngpPlayer_resetPreferredLanguage")
   }

   /**
    * Holds __typename together with two optional branch objects, at most one per expected type
    * name.
    */
   object ResetLanguageResultAdapter : a_2<ResetPreferredLanguageOperation.NgpPlayer_resetPreferredLanguage> {
      override fun fromJson(reader: f_2, customScalarAdapters: z_2): ResetPreferredLanguageOperation.NgpPlayer_resetPreferredLanguage {
         var typename : String? = null
         while (reader.g0(RESPONSE_NAMES) == 0) {
            typename = b_2.a.fromJson(reader, customScalarAdapters)
         }
         // checkNotNull throws IllegalStateException with this message, so a result without
         // __typename never reaches the type checks below.
         checkNotNull(typename) { "__typename was not found" }


         // Success
         var onNGPPlayer_ResetPreferredLanguageSuccess : ResetPreferredLanguageOperation.OnNGPPlayer_ResetPreferredLanguageSuccess? = null
         // n_2.b receives the expected type name, the typename just read and two values from
         // customScalarAdapters. Only when it returns true is the success object read; otherwise
         // onNGPPlayer_ResetPreferredLanguageSuccess stays null.
         if (n_2.b(n_2.f("NGPPlayer_ResetPreferredLanguageSuccess"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
            reader.f()
            onNGPPlayer_ResetPreferredLanguageSuccess = PreferredLanguageAdapter.fromJson(reader, customScalarAdapters)
         }

         // Error
         var onNGPPlayer_ResetPreferredLanguageError : ResetPreferredLanguageOperation.OnNGPPlayer_ResetPreferredLanguageError? = null
         // This is a separate if, not an else branch, so it is evaluated even after the success
         // check passed. If both returned true, reader.f() would be called twice and both branches
         // filled.
         if (n_2.b(n_2.f("NGPPlayer_ResetPreferredLanguageError"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
            reader.f()
            onNGPPlayer_ResetPreferredLanguageError = DescriptionAdapter.fromJson(reader, customScalarAdapters)
         }

         // Any branch whose check returned false is passed as null.
         return ResetPreferredLanguageOperation.NgpPlayer_resetPreferredLanguage(typename, onNGPPlayer_ResetPreferredLanguageSuccess,onNGPPlayer_ResetPreferredLanguageError)
      }

      /**
       * The branch adapters write their own fields straight after __typename without a wrapping
       * name, so a value with both branches null writes only __typename.
       */
      override fun toJson(writer: g_2, customScalarAdapters: z_2, value: ResetPreferredLanguageOperation.NgpPlayer_resetPreferredLanguage) {
         writer.name("__typename")
         b_2.a.toJson(writer, customScalarAdapters, value.__typename)
         value.onNGPPlayer_ResetPreferredLanguageSuccess?.let {
            PreferredLanguageAdapter.toJson(writer, customScalarAdapters, it) }

         value.onNGPPlayer_ResetPreferredLanguageError?.let {
            DescriptionAdapter.toJson(writer, customScalarAdapters, it) }

      }

      val RESPONSE_NAMES = listOf("__typename")
   }

   object PreferredLanguageAdapter : a_2<ResetPreferredLanguageOperation.OnNGPPlayer_ResetPreferredLanguageSuccess> {
      override fun fromJson(reader: f_2, customScalarAdapters: z_2): ResetPreferredLanguageOperation.OnNGPPlayer_ResetPreferredLanguageSuccess {
         var preferredLanguageForGame : String? = null

         while (reader.g0(RESPONSE_NAMES) == 0) {
            preferredLanguageForGame = b_2.a.fromJson(reader, customScalarAdapters)
         }

         // The lambda runs only when the value is null. require then throws
         // IllegalArgumentException with the lambda's result as its message, unless f_2.a throws
         // first.
         require(preferredLanguageForGame != null) {
            com.apollographql.apollo.api.f_2.a(reader, "preferredLanguageForGame")
         }

         return ResetPreferredLanguageOperation.OnNGPPlayer_ResetPreferredLanguageSuccess(preferredLanguageForGame)
      }

      override fun toJson(writer: g_2, customScalarAdapters: z_2, value: ResetPreferredLanguageOperation.OnNGPPlayer_ResetPreferredLanguageSuccess) {
         writer.name("preferredLanguageForGame")
         b_2.a.toJson(writer, customScalarAdapters, value.preferredLanguageForGame)
      }

      val RESPONSE_NAMES = listOf("preferredLanguageForGame")
   }

   /**
    * description is read through b_2.i and has no null check, so an error object without that
    * field yields a null errorDescription instead of failing.
    */
   object DescriptionAdapter : a_2<ResetPreferredLanguageOperation.OnNGPPlayer_ResetPreferredLanguageError> {
      override fun fromJson(reader: f_2, customScalarAdapters: z_2): ResetPreferredLanguageOperation.OnNGPPlayer_ResetPreferredLanguageError {
         var errorDescription : String? = null
         while (reader.g0(RESPONSE_NAMES) == 0) {
            errorDescription = b_2.i.fromJson(reader, customScalarAdapters)
         }

         return ResetPreferredLanguageOperation.OnNGPPlayer_ResetPreferredLanguageError(errorDescription)
      }

      override fun toJson(writer: g_2, customScalarAdapters: z_2, value: ResetPreferredLanguageOperation.OnNGPPlayer_ResetPreferredLanguageError) {
         writer.name("description")
         b_2.i.toJson(writer, customScalarAdapters, value.description)
      }

      /**
       * fromJson looks fields up through this list, while toJson writes the literal name, so both
       * must change together.
       */
      val RESPONSE_NAMES = listOf("description")

   }
}
