/*
 * Writes the NetflixAppPlatformNetflixAppPlatformImpl input as JSON for a request. It calls each
 * of the value's accessors, and when one returns Optional.Present it writes a fixed key and the
 * unwrapped value. Accessor names do not match the JSON keys, so this code alone fixes which
 * accessor feeds which key. Keys are emitted in the order of the checks, and an Absent accessor
 * leaves its key out. Every accessor is called twice, once to test and once to cast, so each must
 * return the same Optional on both calls. fromJson always throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixAppPlatformNetflixAppPlatformImpl
import com.apollographql.apollo.api.json.JsonReader as ResponseReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

object getScNProcessorsConf: Adapter<NetflixAppPlatformNetflixAppPlatformImpl> {

  /**
   * Input types are written only, so reading this type from a response always throws.
   */
  override fun fromJson(
    reader: ResponseReader,
    customScalarAdapters: CustomScalarAdapters
  ): NetflixAppPlatformNetflixAppPlatformImpl {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: ResponseWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NetflixAppPlatformNetflixAppPlatformImpl
  ) {
    // CompositeMetrics() supplies the graybox key. Renaming either side changes the request
    // without any compile error.
    if (value.CompositeMetrics() is Optional.Present) {
      writer.name("graybox")
      // Boolean fields go through NullableBooleanAdapter, so Present(null) is written as JSON null
      // and Present(true) is written as true.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.CompositeMetrics() as Optional.Present)
    }
    if (value.getMetric() is Optional.Present) {
      writer.name("suppressTop10Badge")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.getMetric() as Optional.Present)
    }
    if (value.putMetric() is Optional.Present) {
      writer.name("tone")
      // tone is written by the hasNext adapter after nullable() and present() wrap it. Its output
      // format depends on that adapter alone.
      hasNext.nullable().present().toJson(writer, customScalarAdapters, value.putMetric() as Optional.Present)
    }
    if (value.set() is Optional.Present) {
      writer.name("fallbackStrategy")
      // fallbackStrategy, brandLogoAlign and forceBrandLogo use three separate adapters with
      // similar names, so changing one of them leaves the other two keys unaffected.
      CpuFrequencyMetricsCollectorInitializer.nullable().present().toJson(writer, customScalarAdapters, value.set() as Optional.Present)
    }
    if (value.diff() is Optional.Present) {
      writer.name("brandSizeBoost")
      start.nullable().present().toJson(writer, customScalarAdapters, value.diff() as Optional.Present)
    }
    if (value.getMetrics() is Optional.Present) {
      writer.name("brandPadGravity")
      readProcFile.nullable().present().toJson(writer, customScalarAdapters, value.getMetrics() as Optional.Present)
    }
    // This is a zero-argument member of the value type, not Any.equals(other), which takes one
    // argument.
    if (value.equals() is Optional.Present) {
      writer.name("brandLogoAlign")
      CpuFrequencyMetricsCollector.nullable().present().toJson(writer, customScalarAdapters, value.equals() as Optional.Present)
    }
    if (value.isValid() is Optional.Present) {
      writer.name("enableLockBadgeChecks")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isValid() as Optional.Present)
    }
    if (value.setIsValid() is Optional.Present) {
      writer.name("forceGenreBranding")
      // forceGenreBranding takes setIsValid(), which is a separate accessor from the isValid()
      // used for enableLockBadgeChecks.
      getProcessorCountFromProc.nullable().present().toJson(writer, customScalarAdapters, value.setIsValid() as Optional.Present)
    }
    if (value.CompositeMetricsCollectorBuilder() is Optional.Present) {
      writer.name("forceBrandLogo")
      CpuFrequencyMetricsCollectorInitializer1.nullable().present().toJson(writer, customScalarAdapters, value.CompositeMetricsCollectorBuilder() as Optional.Present)
    }
    if (value.getSnapshot() is Optional.Present) {
      writer.name("gradient")
      readNumber.nullable().present().toJson(writer, customScalarAdapters, value.getSnapshot() as Optional.Present)
    }
    if (value.CompositeMetricsCollector() is Optional.Present) {
      writer.name("bottomBadgeLiveNow")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.CompositeMetricsCollector() as Optional.Present)
    }
    if (value.createMetrics() is Optional.Present) {
      writer.name("disableBottomBadgeLive")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.createMetrics() as Optional.Present)
    }
    if (value.addMetricsCollector() is Optional.Present) {
      writer.name("enableAvifFormatTest")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.addMetricsCollector() as Optional.Present)
    }
    if (value.build() is Optional.Present) {
      writer.name("kidsBrandRealignment")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.build() as Optional.Present)
    }
    if (value.StatefulSystemMetricsCollector() is Optional.Present) {
      writer.name("tvuiCapability")
      // tvuiCapability is the only key here whose adapter is wrapped with obj(), so its value is
      // written as a nested JSON object.
      LoggerInitialized.obj().nullable().present().toJson(writer, customScalarAdapters, value.StatefulSystemMetricsCollector() as Optional.Present)
    }
    if (value.getLatestDiff() is Optional.Present) {
      writer.name("preferNonWebpForOriginals")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.getLatestDiff() as Optional.Present)
    }
    if (value.getLatestDiffAndReset() is Optional.Present) {
      writer.name("badgeText")
      // badgeText is written through the getBatteryLevel adapter and not through a string adapter.
      getBatteryLevel.nullable().present().toJson(writer, customScalarAdapters, value.getLatestDiffAndReset() as Optional.Present)
    }
    if (value.SystemMetricsLogger() is Optional.Present) {
      writer.name("roundedCorners")
      DiscreteAction.nullable().present().toJson(writer, customScalarAdapters, value.SystemMetricsLogger() as Optional.Present)
    }
    if (value.SystemMetrics() is Optional.Present) {
      writer.name("boxartForceUnbranded")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.SystemMetrics() as Optional.Present)
    }
    if (value.SystemMetricsCollector() is Optional.Present) {
      writer.name("iconIdentifier")
      getClockTicksPerSecond.nullable().present().toJson(writer, customScalarAdapters, value.SystemMetricsCollector() as Optional.Present)
    }
    if (value.wtf() is Optional.Present) {
      writer.name("performNewContentCheck")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.wtf() as Optional.Present)
    }
    if (value.SystemMetricsLoggerDelegate() is Optional.Present) {
      writer.name("disableBottomBadgeInteractiveTrivia")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.SystemMetricsLoggerDelegate() as Optional.Present)
    }
    if (value.Utilities() is Optional.Present) {
      writer.name("disablePersonalization")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.Utilities() as Optional.Present)
    }
    if (value.copyArrayInto() is Optional.Present) {
      writer.name("identifier")
      // identifier comes from copyArrayInto(); the similarly named iconIdentifier comes from
      // SystemMetricsCollector().
      CpuMetricsCollector.nullable().present().toJson(writer, customScalarAdapters, value.copyArrayInto() as Optional.Present)
    }
    if (value.checkNotNull() is Optional.Present) {
      writer.name("theme")
      readFieldAsS.nullable().present().toJson(writer, customScalarAdapters, value.checkNotNull() as Optional.Present)
    }
    if (value.simpleArrayMapEquals() is Optional.Present) {
      writer.name("topContentTypeBadge")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.simpleArrayMapEquals() as Optional.Present)
    }
    if (value.CpuFrequencyMetrics() is Optional.Present) {
      writer.name("brandingTest68119OptOut")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.CpuFrequencyMetrics() as Optional.Present)
    }
    if (value.getPath() is Optional.Present) {
      writer.name("supportsStudioBranding")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.getPath() as Optional.Present)
    }
    if (value.sparseIntArrayEquals() is Optional.Present) {
      writer.name("liveBadgeIncludeTime")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.sparseIntArrayEquals() as Optional.Present)
    }
    if (value.CpuFrequencyMetricsCollector() is Optional.Present) {
      writer.name("disableBadgeUseProfileLocale")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.CpuFrequencyMetricsCollector() as Optional.Present)
    }
    if (value.readCoreStats() is Optional.Present) {
      writer.name("topCornerBadgeResultExpose")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.readCoreStats() as Optional.Present)
    }
    // getReader() here is the value's own accessor, not the getReader adapter object in this
    // package.
    if (value.getReader() is Optional.Present) {
      writer.name("partnerSensitiveSourceOverride")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.getReader() as Optional.Present)
    }
    if (value.accept() is Optional.Present) {
      // nonMemberBranding is the last key written, so it ends the object whenever accept() is
      // Present.
      writer.name("nonMemberBranding")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.accept() as Optional.Present)
    }
  }
}
