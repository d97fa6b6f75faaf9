/*
 * Writes the RegisterPushConsentMutation input field by field in a fixed order: three values
 * through b_2.a, then five is-prefixed flags through b_2.f.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation as SettingsInput
import p3.g_2

object SettingsAdapter {

  @JvmStatic
  fun toJson(writer: g_2, value: SettingsInput, customScalarAdapters: z_2) {

    writer.name("pushDeviceToken")
    b_2.a.toJson(writer, customScalarAdapters, value.pushDeviceToken)
    writer.name("appVersion")
    b_2.a.toJson(writer, customScalarAdapters, value.appVersion)
    writer.name("sdkVersion")
    b_2.a.toJson(writer, customScalarAdapters, value.sdkVersion)
    writer.name("isEasyModeEnabled")
    b_2.f.toJson(writer, customScalarAdapters,
            value.isEasyModeEnabled)
    writer.name("isAlertEnabled")
    b_2.f.toJson(writer, customScalarAdapters,
            value.isAlertEnabled)
    writer.name("isBadgeEnabled")
    b_2.f.toJson(writer, customScalarAdapters,
            value.isBadgeEnabled)
    writer.name("isSoundEnabled")
    b_2.f.toJson(writer, customScalarAdapters,
            value.isSoundEnabled)
    writer.name("isVibrateEnabled")
    b_2.f.toJson(writer, customScalarAdapters,
            value.isVibrateEnabled)

  }
}
