/*
 * Defines a GraphQL query that looks up one player by an input value named handle, together with
 * the typed classes its response is parsed into. The Apollo runtime sends the query using the
 * document text, the operation id and name, and a root field built from
 * NgpPlayerByHandleQuerySelections. It maps the returned JSON into Data through
 * NgpPlayerByHandleQueryResponseAdapter. Variables go out through
 * NgpPlayerByHandleQueryVariablesAdapter, which receives this query instance and reads handle from
 * it. The response nests as Data, then NgpPlayer, then one holder per inline fragment in the
 * document, and every class compares by value over all its fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.InterfaceProxyHelper as NgpPlayerByHandleQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.c.AuthFailureError as NgpPlayerByHandleQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.e.getClockTicksPerSecond as NgpPlayerByHandleQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.FriendshipFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.ExtLogger as PlayerFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFields
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageResetCached as NGPPlayerInput
import com.netflix.nfgsdk.internal.graphql.data.type.Query as QueryType
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

/**
 * The one constructor argument is the only variable, and it fills $handle. The document declares
 * $handle as NGPPlayerInput!, so the Kotlin type is non-null to match.
 */
class NgpPlayerByHandleQuery(
    val handle: NGPPlayerInput
) : Query<NgpPlayerByHandleQuery.Data> {
  /**
   * obj() wraps the generated adapter so that it reads a JSON object, and the runtime uses the
   * result to build Data from the response's data.
   */
  override fun adapter(): Adapter<Data> = NgpPlayerByHandleQueryResponseAdapter.PlayerFieldAdapter.obj()

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Returns a fixed operation identifier that does not depend on handle.
   */
  override fun id(): String = "4ea6d487-d06d-4ddf-872b-620f738595e7"

  /**
   * This name has to match the operation name NgpPlayerByHandle written in OPERATION_DOCUMENT.
   */
  override fun name(): String = "NgpPlayerByHandle"

  /**
   * A new CompiledField is built on each call. It is named data and typed as the schema's Query
   * type, and its child selections come from NgpPlayerByHandleQuerySelections.diff().
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = QueryType.type
      )
      .selections(NgpPlayerByHandleQuerySelections.diff())
      .build()

  /**
   * withDefaultValues is not passed to the variables adapter, so only the writer, this query and
   * the scalar adapters decide what gets written.
   */
  override fun serializeVariables(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    NgpPlayerByHandleQueryVariablesAdapter.write(writer, this, customScalarAdapters)
  }

  /**
   * Two queries are equal exactly when their handle values are equal. hashCode below also hashes
   * only handle, so equal queries always hash alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpPlayerByHandleQuery) return false
    return handle == other.handle
  }

  override fun hashCode(): Int = handle.hashCode()

  override fun toString(): String = "NgpPlayerByHandleQuery(handle=$handle)"

  /**
   * Top-level result holder for the single ngpPlayer field. That field may be null, and hashCode
   * then falls back to 0.
   */
  class Data(
      val ngpPlayer: NgpPlayer?
  ) : Query.Data {
    override fun toString(): String = "Data(ngpPlayer=$ngpPlayer)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      return ngpPlayer == other.ngpPlayer
    }

    override fun hashCode(): Int = ngpPlayer?.hashCode() ?: 0

    companion object {
      const val VERSION: Int = 8
    }
  }

  /**
   * Pairs the concrete result type name with one nullable field for each type condition in the
   * document: NGPPlayer, NGPPlayerNotFoundError and NGPPlayerLookupError. Which of them are set is
   * left to the response adapter.
   */
  class NgpPlayer(
      val __typename: String,
      val onNGPPlayer: OnNGPPlayer?,
      val onNGPPlayerNotFoundError: OnNGPPlayerNotFoundError?,
      val onNGPPlayerLookupError: OnNGPPlayerLookupError?
  ) {
    override fun toString(): String = "NgpPlayer(__typename=$__typename, onNGPPlayer=$onNGPPlayer, " +
        "onNGPPlayerNotFoundError=$onNGPPlayerNotFoundError, " +
        "onNGPPlayerLookupError=$onNGPPlayerLookupError)"

    /**
     * Checks the fields in declaration order and stops at the first difference. Nullable fields
     * compare with ==, so two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpPlayer) return false
      if (__typename != other.__typename) return false
      if (onNGPPlayer != other.onNGPPlayer) return false
      if (onNGPPlayerNotFoundError != other.onNGPPlayerNotFoundError) return false
      return onNGPPlayerLookupError == other.onNGPPlayerLookupError
    }

    /**
     * Uses the usual 31-multiplier fold, with 0 standing in for null. For example, if all three
     * branches are null and __typename hashes to h, the steps give 31h, then 961h, then 29791h,
     * with Int overflow wrapping silently.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onNGPPlayer?.hashCode() ?: 0)
      result = 31 * result + (onNGPPlayerNotFoundError?.hashCode() ?: 0)
      result = 31 * result + (onNGPPlayerLookupError?.hashCode() ?: 0)
      return result
    }

    companion object {
      const val VERSION: Int = 8
    }
  }

  /**
   * Holds the five named fragments that the document spreads under NGPPlayer. None of them is
   * nullable, so equals and hashCode here need no null fallback.
   */
  class OnNGPPlayer(
      val __typename: String,
      val playerFields: PlayerFields,
      val presenceFields: PresenceFields,
      val friendshipFields: FriendshipFields,
      val socialEvidenceFields: SocialEvidenceFields,
      val blockFields: BlockFields
  ) {
    override fun toString(): String =
        "OnNGPPlayer(__typename=$__typename, playerFields=$playerFields, " +
        "presenceFields=$presenceFields, friendshipFields=$friendshipFields, " +
        "socialEvidenceFields=$socialEvidenceFields, blockFields=$blockFields)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPPlayer) return false
      if (__typename != other.__typename) return false
      if (playerFields != other.playerFields) return false
      if (presenceFields != other.presenceFields) return false
      if (friendshipFields != other.friendshipFields) return false
      if (socialEvidenceFields != other.socialEvidenceFields) return false
      return blockFields == other.blockFields
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + playerFields.hashCode()
      result = 31 * result + presenceFields.hashCode()
      result = 31 * result + friendshipFields.hashCode()
      result = 31 * result + socialEvidenceFields.hashCode()
      result = 31 * result + blockFields.hashCode()
      return result
    }

    companion object {
      const val VERSION: Int = 8
    }
  }

  /**
   * Error branch carrying the playerId from the response and an optional localized message. The
   * document requests only value inside localizedDescription.
   */
  class OnNGPPlayerNotFoundError(
      val __typename: String,
      val playerId: String,
      val localizedDescription: LocalizedDescription?
  ) {
    override fun toString(): String =
        "OnNGPPlayerNotFoundError(__typename=$__typename, playerId=$playerId, " +
        "localizedDescription=$localizedDescription)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPPlayerNotFoundError) return false
      if (__typename != other.__typename) return false
      if (playerId != other.playerId) return false
      return localizedDescription == other.localizedDescription
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + playerId.hashCode()
      result = 31 * result + (localizedDescription?.hashCode() ?: 0)
      return result
    }
  }

  /**
   * Has the same shape as OnNGPPlayerNotFoundError but is a separate class. Because equals checks
   * the class first, instances of the two never compare equal, even with identical fields.
   */
  class OnNGPPlayerLookupError(
      val __typename: String,
      val playerId: String,
      val localizedDescription: LocalizedDescription1?
  ) {
    override fun toString(): String =
        "OnNGPPlayerLookupError(__typename=$__typename, playerId=$playerId, " +
        "localizedDescription=$localizedDescription)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPPlayerLookupError) return false
      if (__typename != other.__typename) return false
      if (playerId != other.playerId) return false
      return localizedDescription == other.localizedDescription
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + playerId.hashCode()
      result = 31 * result + (localizedDescription?.hashCode() ?: 0)
      return result
    }
  }

  /**
   * Wraps the message under the not-found branch. value is nullable, and an empty wrapper hashes
   * to 0.
   */
  class LocalizedDescription(
      val value: String?
  ) {
    override fun toString(): String = "LocalizedDescription(value=$value)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LocalizedDescription) return false
      return value == other.value
    }

    override fun hashCode(): Int = value?.hashCode() ?: 0
  }

  /**
   * Wraps the message under the lookup-error branch. Its equals accepts only
   * LocalizedDescription1, so it never equals a LocalizedDescription holding the same text.
   */
  class LocalizedDescription1(
      val value: String?
  ) {
    override fun toString(): String = "LocalizedDescription1(value=$value)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LocalizedDescription1) return false
      return value == other.value
    }

    override fun hashCode(): Int = value?.hashCode() ?: 0
  }

  companion object {
    /**
     * Declared as a getter with no backing field, so the expression runs on every access. The \$
     * escapes keep Kotlin from interpolating the GraphQL variable names. The text holds the
     * operation followed by the five fragment definitions it spreads. Within them, profileIcon is
     * requested at size SQUARE_320 and has its own branch for an unavailable icon that returns
     * only message.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query NgpPlayerByHandle(\$handle: NGPPlayerInput!) { ngpPlayer(input: \$handle) { " +
        "__typename ... on NGPPlayer { __typename ...playerFields ...presenceFields " +
        "...friendshipFields ...socialEvidenceFields ...blockFields } ... on " +
        "NGPPlayerNotFoundError { __typename playerId localizedDescription { value } } ... on " +
        "NGPPlayerLookupError { __typename playerId localizedDescription { value } } } } " +
        " fragment playerFields on NGPPlayer { id publicIdentity { handle { fullHandle } } " +
        "profileIcon(input: { size: SQUARE_320 } ) { __typename ... on NGPPlayer_ProfileIcon { " +
        "url } ... on NGPPlayer_ProfileIconUnavailableError { message } } }  fragment " +
        "presenceFields on NGPPlayer { presence { status app { game { gameId title } } " +
        "activeAt } }  fragment friendshipFields on NGPPlayer { friendship { status } }  " +
        "fragment socialEvidenceFields on NGPPlayer { socialEvidence { type } }  " +
        "fragment blockFields on NGPPlayer { block { status createdAt } }"
  }
}
