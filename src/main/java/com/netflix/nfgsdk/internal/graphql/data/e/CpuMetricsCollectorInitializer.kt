/*
 * Describes, as Apollo compiled selections, the root field ngpPlayers, whose playerIds argument is
 * bound to the $userIds variable. The field returns a list of non-null player results. Each
 * element selects __typename plus one fragment per concrete type: NGPPlayer selects id and
 * presence details, and the two error types select playerId and localizedDescription.value. The
 * lists are declared leaf first because each initializer reads lists defined above it, and
 * getMetric returns the assembled instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.ControllerId as AppType
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.ExternalControllerDisconnected
import com.netflix.nfgsdk.internal.graphql.data.type.BooleanScalarType as GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.ID as GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.InputKind
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPresence_PlayerPresence as PlayerPresence
import com.netflix.nfgsdk.internal.graphql.data.type.ControllerName as PresenceApp
import com.netflix.nfgsdk.internal.graphql.data.type.Query
import com.netflix.nfgsdk.internal.graphql.data.type.SocialActionSelected

/**
 * Every list here is built once when the object initializes. Each list must appear before any list
 * that nests it, or its initializer would read an unset property.
 */
public object CpuMetricsCollectorInitializer {
  /**
   * The app's type and title, both nullable.
   */
  private val typeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("type", AppType.type).build(),
    CompiledField.Builder("title", GraphQLString.type).build()
  )

  /**
   * All presence fields are nullable, so a player whose presence is known may still lack any of
   * them.
   */
  private val statusSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("status", ExternalControllerDisconnected.type).build(),
    CompiledField.Builder("activeAt", DateTime.type).build(),
    CompiledField.Builder("app", PresenceApp.type).selections(typeSelections).build(),
    CompiledField.Builder("isPlayingSameGame", GraphQLBoolean.type).build()
  )

  /**
   * Only id is non-null. presence itself may be absent.
   */
  private val presenceSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("presence", PlayerPresence.type).selections(statusSelections).build()
  )

  /**
   * Same shape as valueSelections, held as a separate instance for the not-found fragment.
   */
  private val descriptionValueSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("value", GraphQLString.type).build()
  )

  /**
   * The selections used when an element's __typename is NGPPlayerNotFoundError. playerId is
   * non-null, and localizedDescription is nullable.
   */
  private val playerSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("playerId", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("localizedDescription", InputKind.putMetric).selections(descriptionValueSelections).build()
  )

  /**
   * Nested under localizedDescription for the lookup-error fragment.
   */
  private val valueSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("value", GraphQLString.type).build()
  )

  /**
   * Same shape as playerSelections, but reached through the NGPPlayerLookupError type condition.
   */
  private val playerByIdSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("playerId", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("localizedDescription", InputKind.putMetric).selections(valueSelections).build()
  )

  /**
   * Each type condition lists only its own type name, so at most one of the three fragments
   * matches a given __typename.
   */
  private val ngpPlayersSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("NGPPlayer", listOf("NGPPlayer")).selections(presenceSelections).build(),
    CompiledFragment.Builder("NGPPlayerNotFoundError", listOf("NGPPlayerNotFoundError")).selections(playerSelections).build(),
    CompiledFragment.Builder("NGPPlayerLookupError", listOf("NGPPlayerLookupError")).selections(playerByIdSelections).build()
  )

  /**
   * .notNull().list() makes the elements non-null while leaving the list itself nullable.
   */
  private val queryFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("ngpPlayers", SocialActionSelected.set.putMetric().notNull().list()).arguments(listOf(
      CompiledArgument.Builder(Query.playerIdsArgument)
      .value(CompiledVariable("userIds"))
      .build()
    )).selections(ngpPlayersSelections).build()
  )

  /**
   * Root field selections.
   */
  @JvmStatic
  @get:JvmName("getMetric")
  public val getMetric: List<CompiledSelection>
    get() = queryFields
}
