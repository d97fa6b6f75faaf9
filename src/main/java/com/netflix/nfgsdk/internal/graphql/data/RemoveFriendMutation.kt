/*
 * Builds the GraphQL mutation that removes a friendship, sending one
 * NGPFriendship_RemoveFriendInput object as the $input variable. The class supplies the operation
 * text, name and id, writes the input through the variables adapter, and reads responses into Data
 * through the RemoveFriend response adapter. The result field is a union told apart by __typename.
 * Each of the three nested On classes mirrors one inline fragment in the document: a success
 * carrying playerId, a not-found error, and a general remove error, each error carrying a
 * description.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.m0_2
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.RemoveFriendResponseAdapter as RemoveFriendMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.RemoveFriendMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.RemoveFriendSelections as RemoveFriendMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_RemoveFriendInput as SimpleOperation
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

/**
 * Mutation to remove a friendship
 */
public data class RemoveFriendMutation(
  public val input: SimpleOperation,
) : m0_2<RemoveFriendMutation.Data> {
  /**
   * Reads the companion getter, so the text is rebuilt and trimmed on each call.
   */
  public override fun document(): String = document

  public override fun name(): String = "NgpFriendshipRemoveFriend"

  /**
   * Fixed identifier shared by all instances, whatever the input holds.
   */
  public override fun id(): String = "e58f3bca-cc16-495d-98cb-783fee96acd0"

  public override fun serializeVariables(
    writer: ResponseWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The adapter receives this instance, and withDefaultValues is not forwarded.
    RemoveFriendMutationVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  /**
   * obj() wraps the adapter so that the response object is read into Data.
   */
  public override fun adapter(): Adapter<Data> = RemoveFriendMutationResponseAdapter.RemoveFriendAdapter.obj()

  /**
   * The root field is named "data" and typed by LoggingSchema.mutationDefinition, and its
   * selections must match the fields the document requests.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder("data", LoggingSchema.mutationDefinition).selections(RemoveFriendMutationSelections.selections).build()

  public override fun toString(): String = "NgpFriendshipRemoveFriendMutation(input=$input)"

  /**
   * Unlike the progress query, the result field here is not nullable, so Data always holds a
   * RemoveFriend value.
   */
  public data class Data(
    public val ngpFriendshipRemoveFriend: RemoveFriend,
  ) : com.apollographql.apollo.api.Mutation.Data {
    public override fun toString(): String = "Data(ngpFriendship_removeFriend=$ngpFriendshipRemoveFriend)"
  }

  /**
   * Response for removeFriend request
   */
  public data class RemoveFriend(
    public val __typename: String,
    public val onNGPFriendship_RemoveFriendSuccess: OnNGPFriendship_RemoveFriendSuccess?,
    public val onNGPFriendship_FriendshipNotFoundError: OnNGPFriendship_FriendshipNotFoundError?,
    public val onNGPFriendship_RemoveFriendError: OnNGPFriendship_RemoveFriendError?,
  ) {
    /**
     * Uses the GraphQL field name ngpFriendship_removeFriend in the printed text.
     */
    public override fun toString(): String =
      "NgpFriendship_removeFriend(__typename=${__typename}, onNGPFriendship_RemoveFriendSuccess=$onNGPFriendship_RemoveFriendSuccess" +
        ", onNGPFriendship_FriendshipNotFoundError=$onNGPFriendship_FriendshipNotFoundError, onNGPFriendship_RemoveFriendError=" +
        "$onNGPFriendship_RemoveFriendError)"
  }

  /**
   * Friendship not found error
   */
  public data class OnNGPFriendship_FriendshipNotFoundError(
    public val description: String?,
  )

  /**
   * Error response from removeFriend
   */
  public data class OnNGPFriendship_RemoveFriendError(
    public val description: String?,
  )

  /**
   * playerId is nullable even on success, so callers must handle a success that carries no id.
   */
  public data class OnNGPFriendship_RemoveFriendSuccess(
    public val playerId: String?,
  )

  public companion object {
    /**
     * ${'$'} keeps $input literal, so it is not read as a Kotlin template. The two error fragments
     * both request only description, which is why their classes have the same shape.
     */
    public val document: String
      get() = """
      mutation NgpFriendshipRemoveFriend(${'$'}input: NGPFriendship_RemoveFriendInput!) { ngpFriendship_removeFriend(input: ${'$'}input) { __typename ... on NGPFriendship_RemoveFriendSuccess { playerId } ... on NGPFriendship_FriendshipNotFoundError { description } ... on NGPFriendship_RemoveFriendError { description } } }
      """.trimIndent()
  }
}
