/*
 * Writes the single userIds variable of the public-users query into the writer's open object,
 * passing its value through Adapters.a wrapped by Adapters.a.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery as UserIdsOperation
import p3.g_2

object UserIdsVariablesAdapter {
  @JvmStatic
  fun write(
    writer: g_2,
    operation: UserIdsOperation,
    scalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("userIds")
    Adapters.a(Adapters.a).toJson(writer,
        scalarAdapters, operation.userIds)
  }
}
