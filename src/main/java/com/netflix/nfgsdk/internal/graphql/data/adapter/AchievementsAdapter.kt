/*
 * Converts the achievements query response between JSON and AchievementsOperation.Data, in both
 * directions. AchievementsDataAdapter handles the top-level ngpAchievements list and hands each
 * element to TypenameAdapter through wrappers built from b_2. TypenameAdapter reads __typename and
 * then passes the same reader to StatusItemAdapter, so each NgpAchievement carries both the type
 * name and the parsed fragment. Writing mirrors reading: ngpAchievements first, and inside each
 * element __typename before the fragment fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.g0
import com.apollographql.apollo.api.f

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery as AchievementsOperation
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatusItemAdapters as AchievementFragmentResponseAdapter

import p3.f_2
import p3.g_2

/**
 * Object for adapting the graphQL response for the achievements data.
 */
object AchievementsAdapter {
   /**
    * Reads and writes the single ngpAchievements field, building every list element with
    * TypenameAdapter.
    */
   object AchievementsDataAdapter : a_2<AchievementsOperation.Data> {
      override fun fromJson(reader: f_2, customScalarAdapters: z_2): AchievementsOperation.Data {
         var ngpAchievements : List<AchievementsOperation.NgpAchievement>? = null
         // Each pass that returns 0 overwrites ngpAchievements, so a field that appears twice
         // keeps the last value read.
         while (reader.g0(RESPONSE_NAMES) == 0) {
            ngpAchievements = b_2.a(b_2.c(TypenameAdapter, true)).fromJson(reader, customScalarAdapters)
         }
         // If the loop never assigned the list, f_2.a is called with the reader and the missing
         // field name before Data is built.
         if (ngpAchievements == null) {
            com.apollographql.apollo.api.f_2.a(reader, "ngpAchievements")
         }
         return AchievementsOperation.Data(ngpAchievements)
      }

      override fun toJson(writer: g_2, customScalarAdapters: z_2, value: AchievementsOperation.Data) {
         writer.name("ngpAchievements")
         b_2.a(b_2.c(TypenameAdapter, true)).toJson(writer, customScalarAdapters, value.ngpAchievements)
      }

      /**
       * fromJson matches field names through this list, but toJson writes the name as a literal,
       * so a rename must change both places.
       */
      val RESPONSE_NAMES = listOf("ngpAchievements")
   }

   /**
    * Builds one NgpAchievement from its own __typename plus the fields that StatusItemAdapter
    * reads from the same reader.
    */
   object TypenameAdapter : a_2<AchievementsOperation.NgpAchievement> {
      override fun fromJson(reader: f_2, customScalarAdapters: z_2): AchievementsOperation.NgpAchievement {
         var typename: String? = null
         while (reader.g0(RESPONSE_NAMES) == 0) {
            typename = b_2.a.fromJson(reader, customScalarAdapters)
         }
         // The typename loop runs first and the fragment is read only after this call, on the same
         // reader; reordering these steps changes what the fragment adapter receives.
         reader.f()
         val achievementFragment = AchievementFragmentResponseAdapter.StatusItemAdapter.fromJson(reader, customScalarAdapters)
         if (typename == null) {
            com.apollographql.apollo.api.f_2.a(reader, "__typename")
         }
         return AchievementsOperation.NgpAchievement(typename, achievementFragment)
      }

      override fun toJson(writer: g_2, customScalarAdapters: z_2, value: AchievementsOperation.NgpAchievement) {
         writer.name("__typename")
         b_2.a.toJson(writer, customScalarAdapters, value.__typename)
         // The fragment writes its fields after __typename, inside the same object, with no field
         // name of its own.
         AchievementFragmentResponseAdapter.StatusItemAdapter.toJson(writer, customScalarAdapters, value.achievement)
      }

      val RESPONSE_NAMES = listOf("__typename")
   }
}
