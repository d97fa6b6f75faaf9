/*
 * Builds an Apollo GraphQL mutation that reports a player by sending a SubmitGameModerationInput
 * to submitGameModerationRequest, under the alias reportPlayer. The data classes mirror the
 * response: Data holds reportPlayer, whose GameModerationResponse branch carries a nullable
 * isSuccess flag. Variables are written by NgpFriendshipReportPlayerMutationVariablesAdapter, and
 * the response is parsed by ReportPlayerAdapter from the aliased import. rootField's compiled
 * selections and mutationText must describe the same fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.ProcFileReaderParseException as NgpFriendshipReportPlayerMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpFriendshipReportPlayerMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.ReportPlayerSelections as NgpFriendshipReportPlayerMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema as MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.SubmitGameModerationInput
import serialization.ResponseWriter

data class NgpFriendshipReportPlayerMutation(
  val input: SubmitGameModerationInput
) : Mutation<NgpFriendshipReportPlayerMutation.Data> {
  /**
   * The property is named after the alias reportPlayer in mutationText, not after the server field
   * submitGameModerationRequest.
   */
  data class Data(
    val reportPlayer: ReportPlayer
  ) : Mutation.Data

  data class ReportPlayer(
    val __typename: String,
    val onGameModerationResponse: OnGameModerationResponse
  )

  /**
   * Because isSuccess is nullable, a missing value is kept distinct from false.
   */
  data class OnGameModerationResponse(
    val isSuccess: Boolean?
  )

  override fun id(): String = "3b8e341d-5f18-4d1d-a7da-04ecbaffa786"

  override fun name(): String = "NgpFriendshipReportPlayer"

  override fun document(): String = mutationText()

  override fun serializeVariables(
    writer: ResponseWriter,
    customScalarAdapters: CustomScalarAdapters,
    withUndefinedValues: Boolean
  ) {
    // Writes input as $input, which the mutation declares as a non-null SubmitGameModerationInput.
    NgpFriendshipReportPlayerMutationVariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters)
  }

  /**
   * The root is typed with MutationType.mutationDefinition, with selections from
   * ReportPlayerSelections.root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.mutationDefinition)
      .selections(NgpFriendshipReportPlayerMutationSelections.root).build()

  override fun adapter(): Adapter<Data> = NgpFriendshipReportPlayerMutationResponseAdapter.ReportPlayerAdapter.obj()

  companion object {
    // The text uses only an inline fragment and no named fragments, so it needs no fragment
    // definitions after the operation.
    fun mutationText(): String =
        "mutation NgpFriendshipReportPlayer(\$input: SubmitGameModerationInput!) { reportPlayer: submitGameModerationRequest(request: \$input) { __typename ... on GameModerationResponse { isSuccess } } }"
  }
}
