/*
 * Describes one GraphQL query in Apollo's operation form, which asks for presence details of a
 * list of player IDs, and the immutable classes that a response is read into. A caller builds the
 * query with userIds. serializeVariables hands the query to VariablesSerializer, and document()
 * supplies the query text from the companion object. adapter() and rootField() tie the response to
 * Data and to the selection set. Data holds a nullable list of NgpPlayer, the nested classes
 * follow the field nesting of that text, and every class here defines equals, hashCode and
 * toString by hand over its constructor fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.s0_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.c.NgpPlayersQuery_ResponseAdapter as Adapters
import com.netflix.nfgsdk.internal.graphql.data.c.UserIdsAdapter as VariablesSerializer
import com.netflix.nfgsdk.internal.graphql.data.e.CpuMetricsCollectorInitializer as NgpPlayersPresenceQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.ControllerId as AppType
import com.netflix.nfgsdk.internal.graphql.data.type.ExternalControllerDisconnected as PresenceStatus
import com.netflix.nfgsdk.internal.graphql.data.type.Query as RootQueryType
import p3.g_2

/**
 * Queries are equal, and hash alike, only through userIds, and List equality goes element by
 * element, so listOf("a","b") and listOf("b","a") give two different queries.
 */
class NgpPlayersPresenceQuery(
  val userIds: List<String>,
) : s0_2<NgpPlayersPresenceQuery.Data> {
  /**
   * Typed as a_2<Data>, so reading a response through it yields a Data; it is built from
   * Adapters.NgpPlayersAdapter with the flag false.
   */
  override fun adapter(): a_2<Data> = b_2.d(Adapters.NgpPlayersAdapter,
      false)

  override fun document(): String = document

  override fun equals(other: Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is NgpPlayersPresenceQuery) return false
    if (userIds != other.userIds) return false
    return true
  }

  override fun hashCode(): kotlin.Int = userIds.hashCode()

  /**
   * Fixed value, the same for every instance whatever userIds holds.
   */
  override fun id(): String = "49dd24d8-9c25-42c1-8fea-756e7873c3ec"

  /**
   * Matches the operation name written in document, so the name and the text agree.
   */
  override fun name(): String = "NgpPlayersPresence"

  /**
   * Gives the selection in compiled form: a field named "data" typed by RootQueryType.type, with
   * its selections taken from NgpPlayersPresenceQuerySelections.getMetric.
   */
  override fun rootField(): com.apollographql.apollo.api.CompiledField = q_2.a_2("data", RootQueryType.type).d(NgpPlayersPresenceQuerySelections.getMetric).c()

  override fun serializeVariables(writer: g_2, scalarAdapters: z_2,
      withUnknownFields: kotlin.Boolean) {
    // Passes the whole query instance, not just userIds, so the serializer reads the variables
    // from it.
    VariablesSerializer.serializeVariables(writer, this, scalarAdapters)
  }

  override fun toString(): String =
      "NgpPlayersPresenceQuery(userIds=${userIds})"

  /**
   * Built from the app { type title } selection inside presence.
   */
  class App(
    val type: AppType?,
    val title: String?,
  ) {
    override fun equals(other: Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is App) return false
      // type is compared by reference (!==), while title uses structural equality.
      if (type !== other.type) return false
      if (title != other.title) return false
      return true
    }

    override fun hashCode(): kotlin.Int {
      var result = type?.hashCode() ?: 0
      // Folds as 31 * typeHash + titleHash, with 0 for null, so App(null, null) hashes to 0.
      result = 31 * result + (title?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "App(type=${type}, title=${title})"
  }

  /**
   * Root of a parsed response, with one entry per element of the ngpPlayers field.
   */
  class Data(
    val ngpPlayers: List<NgpPlayer>?,
  ) : com.apollographql.apollo.api.Query.Data {
    override fun equals(other: Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (ngpPlayers != other.ngpPlayers) return false
      return true
    }

    /**
     * A null list and an empty list are unequal and hash differently: null gives 0, while
     * emptyList().hashCode() is 1.
     */
    override fun hashCode(): kotlin.Int = ngpPlayers?.hashCode() ?: 0

    override fun toString(): String = "Data(ngpPlayers=${ngpPlayers})"
  }

  /**
   * Used by OnNGPPlayerNotFoundError, and the same shape as LocalizedDescription1, but equals
   * checks the class first, so LocalizedDescription("x") never equals LocalizedDescription1("x").
   */
  class LocalizedDescription(
    val value: String?,
  ) {
    override fun equals(other: Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is LocalizedDescription) return false
      if (value != other.value) return false
      return true
    }

    override fun hashCode(): kotlin.Int = value?.hashCode() ?: 0

    override fun toString(): String = "LocalizedDescription(value=${value})"
  }

  /**
   * Used only by OnNGPPlayerLookupError, kept as a separate class from LocalizedDescription.
   */
  class LocalizedDescription1(
    val value: String?,
  ) {
    override fun equals(other: Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is LocalizedDescription1) return false
      if (value != other.value) return false
      return true
    }

    override fun hashCode(): kotlin.Int = value?.hashCode() ?: 0

    override fun toString(): String = "LocalizedDescription1(value=${value})"
  }

  /**
   * __typename is non-null, and the three nullable members mirror the inline fragments on
   * NGPPlayer, NGPPlayerNotFoundError and NGPPlayerLookupError in document.
   */
  class NgpPlayer(
    val __typename: String,
    val onNGPPlayer: OnNGPPlayer?,
    val onNGPPlayerNotFoundError: OnNGPPlayerNotFoundError?,
    val onNGPPlayerLookupError: OnNGPPlayerLookupError?,
  ) {
    override fun equals(other: Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is NgpPlayer) return false
      if (__typename != other.__typename) return false
      if (onNGPPlayer != other.onNGPPlayer) return false
      if (onNGPPlayerNotFoundError != other.onNGPPlayerNotFoundError) return false
      if (onNGPPlayerLookupError != other.onNGPPlayerLookupError) return false
      return true
    }

    override fun hashCode(): kotlin.Int {
      var result = __typename.hashCode()
      result = 31 * result + (onNGPPlayer?.hashCode() ?: 0)
      result = 31 * result + (onNGPPlayerNotFoundError?.hashCode() ?: 0)
      // Members are folded in declaration order with factor 31 and Int overflow wraps; when all
      // three fragments are null the result is __typename.hashCode() * 29791.
      result = 31 * result + (onNGPPlayerLookupError?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "NgpPlayer(__typename=${__typename}, onNGPPlayer=${onNGPPlayer}, onNGPPlayerNotFoundError=${onNGPPlayerNotFoundError}, onNGPPlayerLookupError=${onNGPPlayerLookupError})"
  }

  /**
   * id is required and presence optional, matching the id and presence fields of the NGPPlayer
   * fragment.
   */
  class OnNGPPlayer(
    val id: String,
    val presence: Presence?,
  ) {
    override fun equals(other: Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is OnNGPPlayer) return false
      if (id != other.id) return false
      if (presence != other.presence) return false
      return true
    }

    override fun hashCode(): kotlin.Int {
      var result = id.hashCode()
      result = 31 * result + (presence?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "OnNGPPlayer(id=${id}, presence=${presence})"
  }

  /**
   * Holds its own __typename because the fragment selects __typename again; playerId is required
   * and localizedDescription may be null.
   */
  class OnNGPPlayerLookupError(
    val __typename: String,
    val playerId: String,
    val localizedDescription: LocalizedDescription1?,
  ) {
    override fun equals(other: Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is OnNGPPlayerLookupError) return false
      if (__typename != other.__typename) return false
      if (playerId != other.playerId) return false
      if (localizedDescription != other.localizedDescription) return false
      return true
    }

    override fun hashCode(): kotlin.Int {
      var result = __typename.hashCode()
      result = 31 * result + playerId.hashCode()
      result = 31 * result + (localizedDescription?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "OnNGPPlayerLookupError(__typename=${__typename}, playerId=${playerId}, localizedDescription=${localizedDescription})"
  }

  /**
   * Same fields as OnNGPPlayerLookupError, but a distinct class, so the two never compare equal
   * even with identical values.
   */
  class OnNGPPlayerNotFoundError(
    val __typename: String,
    val playerId: String,
    val localizedDescription: LocalizedDescription?,
  ) {
    override fun equals(other: Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is OnNGPPlayerNotFoundError) return false
      if (__typename != other.__typename) return false
      if (playerId != other.playerId) return false
      if (localizedDescription != other.localizedDescription) return false
      return true
    }

    override fun hashCode(): kotlin.Int {
      var result = __typename.hashCode()
      result = 31 * result + playerId.hashCode()
      result = 31 * result + (localizedDescription?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "OnNGPPlayerNotFoundError(__typename=${__typename}, playerId=${playerId}, localizedDescription=${localizedDescription})"
  }

  /**
   * Mirrors the presence selection; every field may be null.
   */
  class Presence(
    val status: PresenceStatus?,
    val activeAt: Any?,
    val app: App?,
    val isPlayingSameGame: kotlin.Boolean?,
  ) {
    override fun equals(other: Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is Presence) return false
      // status is compared by reference, while activeAt, typed Any?, relies on whatever equals its
      // runtime object has.
      if (status !== other.status) return false
      if (activeAt != other.activeAt) return false
      if (app != other.app) return false
      if (isPlayingSameGame != other.isPlayingSameGame) return false
      return true
    }

    override fun hashCode(): kotlin.Int {
      var result = status?.hashCode() ?: 0
      result = 31 * result + (activeAt?.hashCode() ?: 0)
      result = 31 * result + (app?.hashCode() ?: 0)
      result = 31 * result + (isPlayingSameGame?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "Presence(status=${status}, activeAt=${activeAt}, app=${app}, isPlayingSameGame=${isPlayingSameGame})"
  }

  companion object {
    /**
     * A getter, so the string is produced on each access. The \$ escapes keep $userIds literal in
     * the text, and [ID!]! declares a non-null list of non-null IDs, which lines up with the
     * non-null List<String> of userIds.
     */
    val document: String
      get() = "query NgpPlayersPresence(\$userIds: [ID!]!) { ngpPlayers(playerIds: \$userIds) { __typename ... on NGPPlayer { id presence { status activeAt app { type title } isPlayingSameGame } } ... on NGPPlayerNotFoundError { __typename playerId localizedDescription { value } } ... on NGPPlayerLookupError { __typename playerId localizedDescription { value } } } }"
  }
}
