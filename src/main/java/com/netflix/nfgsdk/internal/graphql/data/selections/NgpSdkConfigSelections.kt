/*
 * Compiled selections for the ngpSdkConfig query. It takes one params variable and reads a tree of
 * SDK settings: Android options with WebView timeouts, tracking sample percentages, feature
 * entitlements, social feature flags, player gate limits and several single-value fields. Unlike
 * the other selection objects in this package, it uses no fragments and no __typename, so each
 * nested object is read by field name alone. The root field is non-null, but nearly every section
 * below it is nullable, so the parsed data can lack any of those sections.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.AlertClosed
import com.netflix.nfgsdk.internal.graphql.data.type.DeepLinkInput
import com.netflix.nfgsdk.internal.graphql.data.type.Device
import com.netflix.nfgsdk.internal.graphql.data.type.DiscreteEventTracked
import com.netflix.nfgsdk.internal.graphql.data.type.ExceptionOccurred
import com.netflix.nfgsdk.internal.graphql.data.type.ExperimentationPlayerConfigGetError
import com.netflix.nfgsdk.internal.graphql.data.type.BooleanScalarType as GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.IntScalarType as GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.OsVersion
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageResetEnd
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageSet
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageSetEnd
import com.netflix.nfgsdk.internal.graphql.data.type.Query
import com.netflix.nfgsdk.internal.graphql.data.type.ScreenResolution
import com.netflix.nfgsdk.internal.graphql.data.type.SessionEnded
import com.netflix.nfgsdk.internal.graphql.data.type.SessionTracked
import com.netflix.nfgsdk.internal.graphql.data.type.Severed
import com.netflix.nfgsdk.internal.graphql.data.type.ShowParentalGateError
import com.netflix.nfgsdk.internal.graphql.data.type.SocialFeatureFlags
import com.netflix.nfgsdk.internal.graphql.data.type.Tracked

/**
 * Compiled selection set of the ngpSdkConfig field.
 */
object NgpSdkConfigSelections {
  /**
   * All three timeouts are non-null Ints. If webViewConfig is present, each of them has to be
   * present too.
   */
  private val __webViewConfig = listOf(
    CompiledField.Builder(
      name = "backgroundSetupTimeout",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "openViewSetupTimeout",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "openViewTimeout",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * The Boolean flags here have no notNull, so in the parsed data null stays distinct from false.
   * ssoRevokedAppPackages applies list() to a nullable String, so the list and each of its
   * elements may be null. signupCopyAction has no sub-selection, so its type is a leaf.
   */
  private val __androidSdkConfig = listOf(
    CompiledField.Builder(
      name = "isDeviceIdTokenDisabled",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "isSharedLogoutDisabled",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "isSsoDisabled",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "ssoRevokedAppPackages",
      type = GraphQLString.type.list()
    ).build(),
    CompiledField.Builder(
      name = "oauthWebviewPackageSupported",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "webViewConfig",
      type = SessionTracked.type
    ).selections(__webViewConfig).build(),
    CompiledField.Builder(
      name = "signupAccountRefreshRate",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "signupCopyAction",
      type = Device.getMetric()
    ).build()
  )

  /**
   * Despite its name, this list is the selection for appQoeConfig (see __ngpSdkConfig). All six
   * sample percentages are non-null Ints, so a present appQoeConfig carries every one of them.
   */
  private val __navigationLevelTrackingSamplePercentage = listOf(
    CompiledField.Builder(
      name = "navigationLevelTrackingSamplePercentage",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "cpuTrackingSamplePercentage",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "batteryTrackingSamplePercentage",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "memoryTrackingSamplePercentage",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "fpsPerfTrackingSamplePercentage",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "networkPerfTrackingSamplePercentage",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Both fields of an entitlement are nullable. An entry can therefore lack its namespace or its
   * enabled flag.
   */
  private val __entitlements = listOf(
    CompiledField.Builder(
      name = "namespace",
      type = Severed.type
    ).build(),
    CompiledField.Builder(
      name = "enabled",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * entitlements is a nullable list of non-null entries. The whole list may be absent, but no
   * element inside it may be null.
   */
  private val __ngpFeatureEntitlements = listOf(
    CompiledField.Builder(
      name = "entitlements",
      type = OsVersion.definition.notNull().list()
    ).selections(__entitlements).build()
  )

  /**
   * Sub-selection for blocking: a single non-null Boolean. The friends, reporting and settings
   * lists below hold the same one field.
   */
  private val __blocking = listOf(
    CompiledField.Builder(
      name = "enabled",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  private val __friends = listOf(
    CompiledField.Builder(
      name = "enabled",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  private val __reporting = listOf(
    CompiledField.Builder(
      name = "enabled",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  private val __settings = listOf(
    CompiledField.Builder(
      name = "enabled",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * All four flags share one object type, and each is non-null. A present ngpSocialFeatureFlags
   * must therefore carry all four, each with enabled set.
   */
  private val __socialFeatureFlags = listOf(
    CompiledField.Builder(
      name = "blocking",
      type = SessionEnded.type.notNull()
    ).selections(__blocking).build(),
    CompiledField.Builder(
      name = "friends",
      type = SessionEnded.type.notNull()
    ).selections(__friends).build(),
    CompiledField.Builder(
      name = "reporting",
      type = SessionEnded.type.notNull()
    ).selections(__reporting).build(),
    CompiledField.Builder(
      name = "settings",
      type = SessionEnded.type.notNull()
    ).selections(__settings).build()
  )

  /**
   * Both age bounds are nullable Ints. A missing bound stays null here and is not given a default.
   */
  private val __playerAgeGate = listOf(
    CompiledField.Builder(
      name = "minimumAllowedAgeYears",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "maximumAllowedAgeYears",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * gateLocations is a nullable list of non-null enum values. maximumGateFailures and
   * playerAgeGate are nullable.
   */
  private val __ngpPlayerGateConfig = listOf(
    CompiledField.Builder(
      name = "gateLocations",
      type = PreferredLanguageResetEnd.enumType.notNull().list()
    ).build(),
    CompiledField.Builder(
      name = "maximumGateFailures",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "playerAgeGate",
      type = PreferredLanguageSetEnd.ageGateType
    ).selections(__playerAgeGate).build()
  )

  /**
   * ngpHomeExperience, ngpPostLoginNavigation, the four is* Booleans, ngpSocialExperience and
   * guestTransferExperience have no sub-selections, so each is a leaf value. The other five fields
   * nest the lists declared above, and those lists must therefore be initialized first.
   */
  private val __ngpSdkConfig = listOf(
    CompiledField.Builder(
      name = "androidSdkConfig",
      type = Tracked.type()
    ).selections(__androidSdkConfig).build(),
    CompiledField.Builder(
      name = "appQoeConfig",
      type = DeepLinkInput.putMetric()
    ).selections(__navigationLevelTrackingSamplePercentage).build(),
    CompiledField.Builder(
      name = "ngpHomeExperience",
      type = DiscreteEventTracked.getType()
    ).build(),
    CompiledField.Builder(
      name = "ngpPostLoginNavigation",
      type = ExperimentationPlayerConfigGetError.type
    ).build(),
    CompiledField.Builder(
      name = "isRemoteDebugLoggerEnabled",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "isPlayerAttributionEnabled",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "isLegacyGamerProfileIdSupported",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "isLegacyGamerAccessTokenSupported",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "ngpFeatureEntitlements",
      type = ScreenResolution.type
    ).selections(__ngpFeatureEntitlements).build(),
    CompiledField.Builder(
      name = "ngpSocialExperience",
      type = AlertClosed.type
    ).build(),
    CompiledField.Builder(
      name = "ngpSocialFeatureFlags",
      type = SocialFeatureFlags.type
    ).selections(__socialFeatureFlags).build(),
    CompiledField.Builder(
      name = "ngpPlayerGateConfig",
      type = PreferredLanguageSet.configType
    ).selections(__ngpPlayerGateConfig).build(),
    CompiledField.Builder(
      name = "guestTransferExperience",
      type = ExceptionOccurred.type
    ).build()
  )

  /**
   * The root field binds the params variable to the query's params argument. Its type is non-null,
   * so the response must contain the config object.
   */
  @JvmStatic
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpSdkConfig",
      type = ShowParentalGateError.type.notNull()
    ).arguments(
      listOf(
        CompiledArgument.Builder(Query.paramsArgument).value(CompiledVariable("params")).build()
      )
    ).selections(__ngpSdkConfig).build()
  )
}
