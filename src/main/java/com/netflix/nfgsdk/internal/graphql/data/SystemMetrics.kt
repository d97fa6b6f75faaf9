/*
 * Defines a GraphQL mutation operation for Apollo that carries three nullable tokens. The id, name
 * and document methods identify the request, and serializeVariables writes the tokens as JSON
 * variables. adapter() parses the response into the nested Data classes, and rootField() supplies
 * the compiled selections for that response. Each nested class mirrors one selection in
 * QUERY_DOCUMENT, with one nullable field for each inline fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.SystemMetricsResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.GameplaySessionOperationVariablesAdapter as SystemMetricsVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.e.SystemMetricsLoggerDelegate
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixTraceEventTypeSample
import com.netflix.nfgsdk.internal.graphql.data.type.Selected

data class SystemMetrics(
  val ngpToken: String?,
  val gamerAccessToken: String?,
  val gameplaySessionId: String?
) : Mutation<SystemMetrics.Data> {
  /**
   * Returns a fixed identifier that does not depend on the variables, so every instance reports
   * the same id.
   */
  override fun id(): String {
    return "66552e08-86cd-453f-a9ad-fb9bca015280"
  }

  override fun name(): String {
    // Returns a name that matches the mutation name in QUERY_DOCUMENT, not the Kotlin class name.
    return "NgpCheckAccess"
  }

  override fun document(): String {
    return QUERY_DOCUMENT
  }

  override fun adapter(): Adapter<Data> {
    // obj() wraps the response adapter so that it reads and writes Data as a JSON object.
    return SystemMetricsResponseAdapter.CheckAccessAdapter.obj()
  }

  // The boolean flag is not forwarded to the variables adapter.
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // The with block brings the adapter's writeMetrics extension into scope and passes this whole
    // instance, so the three token properties become the operation's variables.
    with(SystemMetricsVariablesAdapter) { writer.writeMetrics(this@SystemMetrics, customScalarAdapters) }
  }

  override fun rootField(): CompiledField {
    // The root field is named "data" and typed by the schema's mutation definition, and its
    // selection set comes from the delegate's metric list.
    val builder = CompiledField.Builder("data", LoggingSchema.mutationDefinition)
    val content = SystemMetricsLoggerDelegate.metric
    return builder.selections(content).build()
  }

  override fun toString(): String {
    // Prints all three tokens as plain text.
    return "NgpCheckAccessMutation(ngpToken=$ngpToken, gamerAccessToken=$gamerAccessToken, gameplaySessionId=$gameplaySessionId)"
  }

  /**
   * ngpCheckAccess is nullable, so code reading Data must handle a missing result.
   */
  data class Data(val ngpCheckAccess: NgpCheckAccess?) : Mutation.Data

  /**
   * __typename holds the concrete result type, and each of the two fields that follow corresponds
   * to one of the two inline fragments on that type.
   */
  data class NgpCheckAccess(
    val __typename: String,
    val onNGPAccess: OnNGPAccess?,
    val onNGPAccessDeniedError: OnNGPAccessDeniedError?
  )

  data class OnNGPAccess(
    val ngpTokenExpirationEpoch: Double?,
    val renewedAccessToken: RenewedAccessToken?,
    val limits: Limits
  )

  data class RenewedAccessToken(val token: String)

  data class Limits(
    val __typename: String,
    val onNGPLimits: OnNGPLimits?,
    val onNGPLimitsExceededError: OnNGPLimitsExceededError?
  )

  data class OnNGPLimits(val ngpToken: String)

  data class OnNGPLimitsExceededError(
    val reason: Selected?,
    val localizedString: LocalizedString?
  )

  data class LocalizedString(val value: String?)

  data class OnNGPAccessDeniedError(
    val action: NetflixTraceEventTypeSample,
    val localizedString: LocalizedString1?,
    val player: Player?
  )

  data class LocalizedString1(val value: String?)

  data class Player(val activeEnforcement: ActiveEnforcement?)

  /**
   * enforcementId appears here and again in each fragment class because the document selects it
   * both outside and inside every fragment.
   */
  data class ActiveEnforcement(
    val __typename: String,
    val enforcementId: String,
    val onNGPEnforcement_Ban: Ban?,
    val onNGPEnforcement_Suspension: Suspension?,
    val onNGPEnforcement_Warning: Warning?
  )

  data class Ban(val enforcementId: String) {
    override fun toString(): String {
      return "OnNGPEnforcement_Ban(enforcementId=$enforcementId)"
    }
  }

  /**
   * restrictedUntil is held as Any, so callers must check its runtime type before using it.
   */
  data class Suspension(
    val enforcementId: String,
    val restrictedUntil: Any
  ) {
    override fun toString(): String {
      return "OnNGPEnforcement_Suspension(enforcementId=$enforcementId, restrictedUntil=$restrictedUntil)"
    }
  }

  data class Warning(val enforcementId: String) {
    override fun toString(): String {
      return "OnNGPEnforcement_Warning(enforcementId=$enforcementId)"
    }
  }

  companion object {
    /**
     * ${'$'} puts a literal dollar sign in the string, so the GraphQL variable names are not
     * treated as Kotlin string templates.
     */
    val QUERY_DOCUMENT =
      "mutation NgpCheckAccess(${'$'}ngpToken: String, ${'$'}gamerAccessToken: String, ${'$'}gameplaySessionId: String) { ngpCheckAccess(ngpPlayToken: ${'$'}ngpToken, gamerAccessToken: ${'$'}gamerAccessToken, gameplaySessionId: ${'$'}gameplaySessionId) { __typename ... on NGPAccess { ngpTokenExpirationEpoch renewedAccessToken { token } limits { __typename ... on NGPLimits { ngpToken } ... on NGPLimitsExceededError { reason localizedString { value } } } } ... on NGPAccessDeniedError { action localizedString { value } player { activeEnforcement { __typename enforcementId ... on NGPEnforcement_Ban { enforcementId } ... on NGPEnforcement_Suspension { enforcementId restrictedUntil } ... on NGPEnforcement_Warning { enforcementId } } } } } }"
  }
}
