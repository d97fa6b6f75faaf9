/*
 * Describes the NpgPrivacySetting GraphQL query for an Apollo client, which asks for the current
 * player's privacy settings as id and scope pairs. It takes no input, so instances carry no state
 * and all compare equal. The response adapter parses the reply into the nested Data,
 * NgpCurrentPlayer, PrivacySettings and Setting classes, along the tree built by rootField().
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.PrivacySettingsResponseAdapter as NpgPrivacySettingQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.e.getBatteryLevel as NpgPrivacySettingQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresentActionSheetStart as PrivacySettingScope
import com.netflix.nfgsdk.internal.graphql.data.type.Query as QueryType
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

class NpgPrivacySettingQuery : Query<NpgPrivacySettingQuery.Data> {
  public override fun id(): String = "3ce76884-0a54-4b37-9314-b12c5479619c"

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = "NpgPrivacySetting"

  // The query has no variables to write.
  public override fun serializeVariables(
    writer: ResponseWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  public override fun adapter(): Adapter<Data> = NpgPrivacySettingQueryResponseAdapter.Data.obj()

  /**
   * The child selections come from calling diff() on the imported selections object rather than
   * from a stored list; the root is typed by QueryType.type.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder("data",
      QueryType.type).selections(NpgPrivacySettingQuerySelections.diff()).build()

  /**
   * Equality is by runtime class only, so any two instances of this class are equal; hashCode uses
   * the class hash to stay consistent with that.
   */
  public override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  public override fun hashCode(): Int = this::class.hashCode()

  /**
   * ngpCurrentPlayer is nullable, so a reply with no current player parses to Data(null).
   */
  public data class Data(
    public val ngpCurrentPlayer: NgpCurrentPlayer?,
  ) : Query.Data

  public data class NgpCurrentPlayer(
    public val privacySettings: PrivacySettings,
  )

  /**
   * Both the list and its elements are nullable, so callers must handle a missing list as well as
   * null entries inside it.
   */
  public data class PrivacySettings(
    public val settings: List<Setting?>?,
  )

  /**
   * Each entry pairs a non-null id with a non-null scope read into the PrivacySettingScope type.
   */
  public data class Setting(
    public val id: String,
    public val scope: PrivacySettingScope,
  )

  public companion object {
    public val OPERATION_DOCUMENT: String
      get() = "query NpgPrivacySetting { ngpCurrentPlayer { privacySettings { settings { id scope } } } }"
  }
}
