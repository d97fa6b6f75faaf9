/*
 * Describes, as Apollo compiled selections, the ngpPublicUsers field, which takes a userIds
 * variable and returns a list of non-null results. Each result is one of three types, told apart
 * by __typename. A found user yields its id and an optional public identity handle with
 * fullHandle, while both error types yield userId and a localizedDescription value. The private
 * lists are built leaf first in declaration order, and selections returns the root list.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.ID as GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandle as Handle
import com.netflix.nfgsdk.internal.graphql.data.type.InputKind
import com.netflix.nfgsdk.internal.graphql.data.type.PublicIdentityType as PublicIdentity
import com.netflix.nfgsdk.internal.graphql.data.type.Query
import com.netflix.nfgsdk.internal.graphql.data.type.RequestPlayerAccess

object PublicUsersSelections {
  private val fullHandleSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("fullHandle", GraphQLString.type).build()
  )

  private val handleSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("handle", Handle.type).selections(fullHandleSelections).build()
  )

  /**
   * id is non-null, but publicIdentity and its handle may be absent, so a found user can come back
   * without a handle.
   */
  private val publicUserSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("publicIdentity", PublicIdentity.type).selections(handleSelections).build()
  )

  private val valueSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("value", GraphQLString.type).build()
  )

  /**
   * The not-found and lookup-error types select the same fields but keep separate value lists, so
   * changing one error shape leaves the other as it is.
   */
  private val notFoundSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("userId", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("localizedDescription", InputKind.putMetric).selections(valueSelections).build()
  )

  private val localizedSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("value", GraphQLString.type).build()
  )

  private val lookupErrorSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("userId", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("localizedDescription", InputKind.putMetric).selections(localizedSelections).build()
  )

  /**
   * Each fragment applies only when __typename matches its single listed type; any other type
   * yields __typename alone.
   */
  private val userResultSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("NGPPublicUser", listOf("NGPPublicUser")).selections(publicUserSelections).build(),
    CompiledFragment.Builder("NGPPublicUserNotFoundError", listOf("NGPPublicUserNotFoundError")).selections(notFoundSelections).build(),
    CompiledFragment.Builder("NGPPublicUserLookupError", listOf("NGPPublicUserLookupError")).selections(lookupErrorSelections).build()
  )

  /**
   * Declared after every list it embeds, so those are already built when this initializer runs.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("ngpPublicUsers", RequestPlayerAccess.type.notNull().list()).arguments(
      listOf(
        CompiledArgument.Builder(Query.userIdsArgument).value(
          CompiledVariable("userIds")
        ).build()
      )
    ).selections(userResultSelections).build()
  )

  /**
   * Returns the same list instance on every call.
   */
  @JvmStatic
  fun selections(): List<CompiledSelection> = rootSelections
}
