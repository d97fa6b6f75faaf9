/*
 * Describes one GraphQL query that fetches in-game configuration for an optional list of custom
 * context pairs. Apollo calls serializeVariables to write params as the $params variable, then
 * sends the shared document and decodes the reply through adapter() into Data. Data holds one
 * NgpInGameConfig with the untyped overriddenInGameConfig value. Equality and hashing depend only
 * on params.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.InGameConfigQuery_ResponseAdapter as NgpInGameConfigQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.ParamsWriter as NgpInGameConfigQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.InGameConfigSelections as NgpInGameConfigQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.LocalNotificationScheduled as NGPInGameConfigCustomContextKeyValuePair

/**
 * A GraphQL query for in-game configuration.
 */
public class NgpInGameConfigQuery(
  public val params: List<NGPInGameConfigCustomContextKeyValuePair>?,
) : Query<NgpInGameConfigQuery.Data> {
  public override fun id(): String = "b2104b6c-d4f7-479b-8d97-f58bf23522e1"

  /**
   * Returns the companion constant, so every instance shares one document string whatever its
   * params.
   */
  public override fun document(): String = document

  public override fun name(): String = "NgpInGameConfig"

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The aliased variables writer receives the whole query and reads params from it.
    NgpInGameConfigQueryVariablesAdapter.write(writer, this, customScalarAdapters)
  }

  public override fun adapter(): Adapter<Data> = NgpInGameConfigQueryResponseAdapter.InGameConfigAdapter.obj()

  /**
   * Roots the compiled selection tree at "data" with the schema's Query type, so Apollo can match
   * response fields to the selections.
   */
  public override fun rootField(): CompiledField =
      CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Query.type)
      .selections(NgpInGameConfigQuerySelections.root)
      .build()

  public override fun toString(): String = "NgpInGameConfigQuery(params=$params)"

  /**
   * A null params hashes to 0, and lists hash element by element, which keeps this consistent with
   * the list comparison in equals.
   */
  public override fun hashCode(): Int = params.hashCode()

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpInGameConfigQuery) return false
    if (params != other.params) return false
    return true
    }

  public data class Data(
    public val ngpInGameConfig: NgpInGameConfig,
  ) : Query.Data

  /**
   * overriddenInGameConfig is typed Any?, so callers must check its runtime type and handle null
   * before use.
   */
  public data class NgpInGameConfig(
    public val overriddenInGameConfig: Any?,
  )

  public companion object {
    public val document: String =
        "query NgpInGameConfig(${'$'}params: [NGPInGameConfigCustomContextKeyValuePair]) { ngpInGameConfig(customContext: ${'$'}params) { overriddenInGameConfig } }"
  }
}
