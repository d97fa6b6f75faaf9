/*
 * Writes the profileIconSize field of a ProfileIconOperation into a g_2 writer, naming the field
 * first and then handing the value to the Closed adapter imported as ProfileIconSizeAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery as ProfileIconOperation
import com.netflix.nfgsdk.internal.graphql.data.type.d.Closed as ProfileIconSizeAdapter

import p3.g_2

/**
 * Object used for writing the profileIconSize field.
 */
object ProfileIconSizeWriter {
   @JvmStatic
   fun writeProfileIconSize(writer : g_2, proxy : ProfileIconOperation, customScalarAdapters : z_2) {
      writer.name("profileIconSize")
      ProfileIconSizeAdapter.toJson(writer,customScalarAdapters, proxy.profileIconSize)
   }
}
