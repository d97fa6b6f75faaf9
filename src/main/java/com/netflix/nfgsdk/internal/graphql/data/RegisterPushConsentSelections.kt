/*
 * Describes registerPushConsent as a compiled selection tree: its one argument carries a nested
 * pushDeviceInfo object built mostly from operation variables, and the result's infos list is read
 * down to each item's success flag. Both infos and success are nullable, so a response may leave
 * either of them out.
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
import com.netflix.nfgsdk.internal.graphql.data.type.RegisterPushConsentResponse as SocialApi

/**
 * Compiled selection set of the `registerPushConsent` field.
 */
object RegisterPushConsentSelections {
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
   * osType is the fixed literal ANDROID rather than a variable, and the appVersion variable fills
   * both appVersion and uiVersion, so a call with appVersion set to 2.0 sends 2.0 in both. The
   * other keys map one to one onto variables of the same name.
   */
  private val registerPushConsent: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "registerPushConsent",
    type = SocialApi.type.notNull()
  ).arguments(listOf(
      CompiledArgument.Builder(
        LoggingSchema.registerDefinition
      ).value(mapOf("pushDeviceInfo" to mapOf(
      "deviceToken" to CompiledVariable("pushDeviceToken"),
      "osType" to "ANDROID",
      "appVersion" to CompiledVariable("appVersion"),
      "uiVersion" to CompiledVariable("appVersion"),
      "sdkVersion" to CompiledVariable("sdkVersion"),
      "isAlertEnabled" to CompiledVariable("isAlertEnabled"),
      "isBadgeEnabled" to CompiledVariable("isBadgeEnabled"),
      "isSoundEnabled" to CompiledVariable("isSoundEnabled"),
      "isVibrateEnabled" to CompiledVariable("isVibrateEnabled"),
      "isEasyModeEnabled" to CompiledVariable("isEasyModeEnabled")
      ))).build()
    )).selections(infosField).build()
)
  @JvmStatic
  @get:JvmName("selections")
  val selections: List<CompiledSelection> = registerPushConsent
}
