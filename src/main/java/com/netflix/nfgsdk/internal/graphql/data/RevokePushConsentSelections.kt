/*
 * Compiled selection tree for revokePushConsent, whose result is read only as a nullable infos
 * list of items with a nullable success flag, the same shape the register selection reads.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.BooleanScalarType as BooleanType
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.PushDeviceInfoOutput as PushConsentInfoType
import com.netflix.nfgsdk.internal.graphql.data.type.RevokePushConsentResponse as RevokePushConsentResultType

/**
 * Compiled selection set of the `revokePushConsent` field.
 */
object RevokePushConsentSelections {
  private val successField: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "success",
    type = BooleanType.type
  ).build()
)
  private val infosField: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "infos",
    type = PushConsentInfoType.type.list()
  ).selections(successField).build()
)
  /**
   * The argument is a flat object, unlike the nested pushDeviceInfo used for registration: token
   * comes from the pushDeviceToken variable and osType is fixed to ANDROID, so the same device
   * token variable drives both register and revoke.
   */
  private val revokePushConsent: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "revokePushConsent",
    type = RevokePushConsentResultType.type.notNull()
  ).arguments(listOf(
      CompiledArgument.Builder(
        LoggingSchema.revokeDefinition
      ).value(mapOf("token" to CompiledVariable("pushDeviceToken"), "osType" to "ANDROID")).build()
    )).selections(infosField).build()
)
  @JvmStatic
  @get:JvmName("selections")
  val selections: List<CompiledSelection> = revokePushConsent
}
