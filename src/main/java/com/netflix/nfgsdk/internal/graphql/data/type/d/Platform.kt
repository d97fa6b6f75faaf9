/*
 * Serializes a PinotCapabilitiesBySectionTreatmentInput, imported as TransferType, into GraphQL
 * request JSON through the Apollo Adapter interface, and refuses to parse one. toJson walks the
 * input's fields in a fixed order. For each field that holds Optional.Present, it writes the key
 * and hands the value to a section adapter wrapped as obj().nullable().present(). The keys in the
 * output appear in the same order as the blocks in the code. Platform itself holds no fields, so
 * one instance serves every call, and the only thing that changes is the position of the writer
 * passed in by the caller.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesBySectionTreatmentInput as TransferType
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.DeviceBaseArgsAdapter as flush
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.StatItemAdapter as flushPriorityEvent
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.StatDbRecordAdapter as isDisabled
import com.netflix.nfgsdk.internal.graphql.data.type.d.AppViewsAdapter as getCurrentTimeInMs
import com.netflix.nfgsdk.internal.graphql.data.type.d.CancelExclusiveActionAdapter as reInit
import com.netflix.nfgsdk.internal.graphql.data.type.d.IrmaCreatorHomeSectionAdapter as getBatteryIntent
import com.netflix.nfgsdk.internal.graphql.data.type.d.ConfigChangeListenerAdapter as getErrorString
import com.netflix.nfgsdk.internal.graphql.data.type.d.LogReflectionExceptionAdapter as RemovedContext
import com.netflix.nfgsdk.internal.graphql.data.type.d.OnRemoveContextAdapter as addStringToJson
import com.netflix.nfgsdk.internal.graphql.data.type.d.ContinueWatchingSectionAdapter as resetSequence
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ExtCLUtilsAdapter as debug
import com.netflix.nfgsdk.internal.graphql.data.type.d.EclipseExtraSmallSectionAdapter as isDebug
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.DeviceBaseEventInputAdapter as toJSONObject
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.DeviceBaseInputAdapter as ReverseDelta
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.DeviceBaseParamsAdapter as dumpExlusiveSessions
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.OnAddContextAdapter as add
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.CustomAdapter as getTimeInMs
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SlotStatusAdapter as reset
import com.netflix.nfgsdk.internal.graphql.data.type.d.ProcFileReaderAdapter as build
import com.netflix.nfgsdk.internal.graphql.data.type.d.ProcFileReaderParseExceptionAdapter as copyArrayInto
import com.netflix.nfgsdk.internal.graphql.data.type.d.VerticalClipSingleModuleSectionAdapter as checkNotNull
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.CompositeMetricsAdapter as diff
import com.netflix.nfgsdk.internal.graphql.data.type.d.StandardChannelSectionAdapter as ScreenResolution
import com.netflix.nfgsdk.internal.graphql.data.type.d.ButtonSectionAdapter as CompositeMetricsCollectorBuilder
import com.netflix.nfgsdk.internal.graphql.data.type.d.EpisodicRollingReleaseSectionAdapter as setIsValid
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SystemMetricsLoggerAdapter as getSnapshot
import com.netflix.nfgsdk.internal.graphql.data.type.d.SectionsAdapter as toString
import com.netflix.nfgsdk.internal.graphql.data.type.d.AudioAndSubtitlesTabSectionAdapter as getMetric
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityNavigationSectionAdapter as isValid

/**
 * The adapter is bound to TransferType, the alias for PinotCapabilitiesBySectionTreatmentInput.
 * Most nested adapters below are also reached through import aliases that look like method names,
 * so check the import list to see which adapter class a block actually calls.
 */
object Platform : Adapter<TransferType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TransferType {
    // Any attempt to parse this type from JSON fails at once with IllegalStateException, so this
    // adapter only writes.
    throw IllegalStateException("Input type used in output position")
  }

  // Only fields that were explicitly set (Optional.Present) are written.
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TransferType
  ) {
    // Each block ties together a field of TransferType, a JSON key and a nested adapter; keep all
    // three in step when adding or moving a field, or a value is sent under the wrong key.
    val pinotBanner = value.pinotBanner
    // Reading the property into a local first lets the is-check smart-cast it to Optional.Present,
    // the type present() expects. Optional.Absent skips the block and leaves the key out entirely,
    // while Present(null) still writes the key.
    if (pinotBanner is Optional.Present) {
      // The value written next is attached to this key, so the name call must come first.
      writer.name("pinotBanner")
      // present() unwraps the Optional, and nullable() writes JSON null for a null value. obj()
      // puts braces around what flush (DeviceBaseArgsAdapter) writes. Example: Present(null) gives
      // "pinotBanner": null, and Present(x) gives "pinotBanner": { ... } holding whatever fields
      // flush writes for x.
      flush.obj().nullable().present()
          .toJson(writer, customScalarAdapters, pinotBanner)
    }
    val pinotBillboard = value.pinotBillboard
    if (pinotBillboard is Optional.Present) {
      writer.name("pinotBillboard")
      // flushPriorityEvent is the import alias of StatItemAdapter from the adapter package, so it
      // names a class, not a method.
      flushPriorityEvent.obj().nullable().present()
          .toJson(writer, customScalarAdapters, pinotBillboard)
    }
    val pinotCategorical = value.pinotCategorical
    if (pinotCategorical is Optional.Present) {
      writer.name("pinotCategorical")
      // isDisabled is the alias of StatDbRecordAdapter.
      isDisabled.obj().nullable().present()
          .toJson(writer, customScalarAdapters, pinotCategorical)
    }
    val pinotCharacter = value.pinotCharacter
    if (pinotCharacter is Optional.Present) {
      writer.name("pinotCharacter")
      // getCurrentTimeInMs is the alias of AppViewsAdapter from this package.
      getCurrentTimeInMs.obj().nullable().present()
          .toJson(writer, customScalarAdapters, pinotCharacter)
    }
    val pinotCreatorHome = value.pinotCreatorHome
    if (pinotCreatorHome is Optional.Present) {
      writer.name("pinotCreatorHome")
      // reInit is the alias of CancelExclusiveActionAdapter.
      reInit.obj().nullable().present()
          .toJson(writer, customScalarAdapters, pinotCreatorHome)
    }
    val irmaCreatorHome = value.irmaCreatorHome
    if (irmaCreatorHome is Optional.Present) {
      writer.name("irmaCreatorHome")
      // getBatteryIntent is the alias of IrmaCreatorHomeSectionAdapter. This key is emitted
      // between pinotCreatorHome and pinotKidsFavorites because the output follows block order.
      getBatteryIntent.obj().nullable().present()
          .toJson(writer, customScalarAdapters, irmaCreatorHome)
    }
    val pinotKidsFavorites = value.pinotKidsFavorites
    if (pinotKidsFavorites is Optional.Present) {
      writer.name("pinotKidsFavorites")
      // getErrorString is the alias of ConfigChangeListenerAdapter.
      getErrorString.obj().nullable().present()
          .toJson(writer, customScalarAdapters, pinotKidsFavorites)
    }
    val pinotMultiColumnWithChevron = value.pinotMultiColumnWithChevron
    if (pinotMultiColumnWithChevron is Optional.Present) {
      writer.name("pinotMultiColumnWithChevron")
      // MaturityLevel has no import, so it resolves from this package. The same holds for
      // TimingEventArgs, GameSdkVersion and the other adapter names below that appear without an
      // alias.
      MaturityLevel.obj().nullable().present()
          .toJson(writer, customScalarAdapters, pinotMultiColumnWithChevron)
    }
    val pinotReminderHoverSoon = value.pinotReminderHoverSoon
    if (pinotReminderHoverSoon is Optional.Present) {
      writer.name("pinotReminderHoverSoon")
      TimingEventArgs.obj().nullable().present()
          .toJson(writer, customScalarAdapters, pinotReminderHoverSoon)
    }
    val pinotStandard = value.pinotStandard
    if (pinotStandard is Optional.Present) {
      writer.name("pinotStandard")
      GameSdkVersion.obj().nullable().present()
          .toJson(writer, customScalarAdapters, pinotStandard)
    }
    val pinotSuggestions = value.pinotSuggestions
    if (pinotSuggestions is Optional.Present) {
      writer.name("pinotSuggestions")
      WiredConnection.obj().nullable().present()
          .toJson(writer, customScalarAdapters, pinotSuggestions)
    }
    val pinotTallPanel = value.pinotTallPanel
    if (pinotTallPanel is Optional.Present) {
      writer.name("pinotTallPanel")
      CompactConsolidatedLoggingEnvelope.obj().nullable().present()
          .toJson(writer, customScalarAdapters, pinotTallPanel)
    }
    val pinotTextButtonWithChevron = value.pinotTextButtonWithChevron
    if (pinotTextButtonWithChevron is Optional.Present) {
      writer.name("pinotTextButtonWithChevron")
      ComplexOperation.obj().nullable().present()
          .toJson(writer, customScalarAdapters, pinotTextButtonWithChevron)
    }
    val pinotTrailers = value.pinotTrailers
    if (pinotTrailers is Optional.Present) {
      writer.name("pinotTrailers")
      // RemovedContext is the alias of LogReflectionExceptionAdapter.
      RemovedContext.obj().nullable().present()
          .toJson(writer, customScalarAdapters, pinotTrailers)
    }
    val pinotMultiHeadline = value.pinotMultiHeadline
    if (pinotMultiHeadline is Optional.Present) {
      writer.name("pinotMultiHeadline")
      NetflixTraceCategory.obj().nullable().present()
          .toJson(writer, customScalarAdapters, pinotMultiHeadline)
    }
    val pinotEmpty = value.pinotEmpty
    if (pinotEmpty is Optional.Present) {
      writer.name("pinotEmpty")
      // addStringToJson is the alias of OnRemoveContextAdapter.
      addStringToJson.obj().nullable().present()
          .toJson(writer, customScalarAdapters, pinotEmpty)
    }
    val pinotContinueWatching = value.pinotContinueWatching
    if (pinotContinueWatching is Optional.Present) {
      writer.name("pinotContinueWatching")
      // resetSequence is the alias of ContinueWatchingSectionAdapter.
      resetSequence.obj().nullable().present()
          .toJson(writer, customScalarAdapters, pinotContinueWatching)
    }
    val pinotStandardContinueEngaging = value.pinotStandardContinueEngaging
    if (pinotStandardContinueEngaging is Optional.Present) {
      writer.name("pinotStandardContinueEngaging")
      SeveredForVppa.obj().nullable().present()
          .toJson(writer, customScalarAdapters, pinotStandardContinueEngaging)
    }
    val pinotEclipseLarge = value.pinotEclipseLarge
    if (pinotEclipseLarge is Optional.Present) {
      writer.name("pinotEclipseLarge")
      // debug is the alias of ExtCLUtilsAdapter, which comes from the adapter package, unlike the
      // neighbouring Eclipse blocks.
      debug.obj().nullable().present()
          .toJson(writer, customScalarAdapters, pinotEclipseLarge)
    }
    val pinotEclipseMedium = value.pinotEclipseMedium
    if (pinotEclipseMedium is Optional.Present) {
      writer.name("pinotEclipseMedium")
      AppView.obj().nullable().present()
          .toJson(writer, customScalarAdapters, pinotEclipseMedium)
    }
    val pinotEclipseMediumGames = value.pinotEclipseMediumGames
    if (pinotEclipseMediumGames is Optional.Present) {
      writer.name("pinotEclipseMediumGames")
      CommandValue.obj().nullable().present()
          .toJson(writer, customScalarAdapters, pinotEclipseMediumGames)
    }
    val pinotEclipseSmall = value.pinotEclipseSmall
    if (pinotEclipseSmall is Optional.Present) {
      writer.name("pinotEclipseSmall")
      getSchemaVersion.obj().nullable().present()
          .toJson(writer, customScalarAdapters, pinotEclipseSmall)
    }
    val pinotEclipseExtraSmall = value.pinotEclipseExtraSmall
    if (pinotEclipseExtraSmall is Optional.Present) {
      writer.name("pinotEclipseExtraSmall")
      // isDebug is the alias of EclipseExtraSmallSectionAdapter.
      isDebug.obj().nullable().present()
          .toJson(writer, customScalarAdapters, pinotEclipseExtraSmall)
    }
    val pinotSmall = value.pinotSmall
    if (pinotSmall is Optional.Present) {
      writer.name("pinotSmall")
      NetworkConnection.obj().nullable().present()
          .toJson(writer, customScalarAdapters, pinotSmall)
    }
    val pinotExtraSmall = value.pinotExtraSmall
    if (pinotExtraSmall is Optional.Present) {
      writer.name("pinotExtraSmall")
      // toJSONObject is the alias of DeviceBaseEventInputAdapter.
      toJSONObject.obj().nullable().present()
          .toJson(writer, customScalarAdapters, pinotExtraSmall)
    }
    val pinotVerticallyOrderedMultiRow = value.pinotVerticallyOrderedMultiRow
    if (pinotVerticallyOrderedMultiRow is Optional.Present) {
      writer.name("pinotVerticallyOrderedMultiRow")
      // ReverseDelta is the alias of DeviceBaseInputAdapter.
      ReverseDelta.obj().nullable().present()
          .toJson(writer, customScalarAdapters, pinotVerticallyOrderedMultiRow)
    }
    val pinotAccessibilityEmpty = value.pinotAccessibilityEmpty
    if (pinotAccessibilityEmpty is Optional.Present) {
      writer.name("pinotAccessibilityEmpty")
      // dumpExlusiveSessions is the alias of DeviceBaseParamsAdapter, spelled exactly as imported.
      dumpExlusiveSessions.obj().nullable().present()
          .toJson(writer, customScalarAdapters, pinotAccessibilityEmpty)
    }
    val pinotPostPlayPreview = value.pinotPostPlayPreview
    if (pinotPostPlayPreview is Optional.Present) {
      writer.name("pinotPostPlayPreview")
      NetflixTraceEventTypeTiming.obj().nullable().present()
          .toJson(writer, customScalarAdapters, pinotPostPlayPreview)
    }
    val pinotMessagingHeader = value.pinotMessagingHeader
    if (pinotMessagingHeader is Optional.Present) {
      writer.name("pinotMessagingHeader")
      // add is the alias of OnAddContextAdapter.
      add.obj().nullable().present()
          .toJson(writer, customScalarAdapters, pinotMessagingHeader)
    }
    val pinotMessagingFooter = value.pinotMessagingFooter
    if (pinotMessagingFooter is Optional.Present) {
      writer.name("pinotMessagingFooter")
      // getTimeInMs is the alias of CustomAdapter.
      getTimeInMs.obj().nullable().present()
          .toJson(writer, customScalarAdapters, pinotMessagingFooter)
    }
    // The local name drops the prefix, but the property read here and the key written below both
    // keep CREX_pinotOptIn in full. The key must match the schema field name exactly, so prefixed
    // fields cannot be renamed to their local names.
    val pinotOptIn = value.CREX_pinotOptIn
    if (pinotOptIn is Optional.Present) {
      writer.name("CREX_pinotOptIn")
      // reset is the alias of SlotStatusAdapter.
      reset.obj().nullable().present()
          .toJson(writer, customScalarAdapters, pinotOptIn)
    }
    val pinotVerticalClipGrid = value.ab67034_pinotVerticalClipGrid
    if (pinotVerticalClipGrid is Optional.Present) {
      writer.name("ab67034_pinotVerticalClipGrid")
      SystemMetricsLogger.obj().nullable().present()
          .toJson(writer, customScalarAdapters, pinotVerticalClipGrid)
    }
    val pinotVerticalClipFan = value.ab67034_pinotVerticalClipFan
    if (pinotVerticalClipFan is Optional.Present) {
      writer.name("ab67034_pinotVerticalClipFan")
      // build is the alias of ProcFileReaderAdapter, a different class from the ProcFileReader
      // object in this package.
      build.obj().nullable().present()
          .toJson(writer, customScalarAdapters, pinotVerticalClipFan)
    }
    val pinotVerticalClipTall = value.ab67034_pinotVerticalClipTall
    if (pinotVerticalClipTall is Optional.Present) {
      writer.name("ab67034_pinotVerticalClipTall")
      SystemMetricsLoggerDelegate.obj().nullable().present()
          .toJson(writer, customScalarAdapters, pinotVerticalClipTall)
    }
    val pinotVerticalClipGridWithModule = value.ab74427_pinotVerticalClipGridWithModule
    if (pinotVerticalClipGridWithModule is Optional.Present) {
      writer.name("ab74427_pinotVerticalClipGridWithModule")
      // copyArrayInto is the alias of ProcFileReaderParseExceptionAdapter.
      copyArrayInto.obj().nullable().present()
          .toJson(writer, customScalarAdapters, pinotVerticalClipGridWithModule)
    }
    val pinotVerticalClipSingleModule = value.ab74427_pinotVerticalClipSingleModule
    if (pinotVerticalClipSingleModule is Optional.Present) {
      writer.name("ab74427_pinotVerticalClipSingleModule")
      // checkNotNull here is the alias of VerticalClipSingleModuleSectionAdapter used as an object
      // reference, not the standard library function of the same name.
      checkNotNull.obj().nullable().present()
          .toJson(writer, customScalarAdapters, pinotVerticalClipSingleModule)
    }
    val pinotSpotlight = value.AB70657_pinotSpotlight
    if (pinotSpotlight is Optional.Present) {
      writer.name("AB70657_pinotSpotlight")
      // diff is the alias of CompositeMetricsAdapter, not the diff function declared in Presented.
      diff.obj().nullable().present()
          .toJson(writer, customScalarAdapters, pinotSpotlight)
    }
    val pinotStandardChannel = value.pinotStandardChannel
    if (pinotStandardChannel is Optional.Present) {
      writer.name("pinotStandardChannel")
      // ScreenResolution is the alias of StandardChannelSectionAdapter.
      ScreenResolution.obj().nullable().present()
          .toJson(writer, customScalarAdapters, pinotStandardChannel)
    }
    val pinotButton = value.ab74220_pinotButton
    if (pinotButton is Optional.Present) {
      writer.name("ab74220_pinotButton")
      // CompositeMetricsCollectorBuilder is the alias of ButtonSectionAdapter.
      CompositeMetricsCollectorBuilder.obj().nullable().present()
          .toJson(writer, customScalarAdapters, pinotButton)
    }
    val pinotEpisodicRollingRelease = value.ab74214_pinotEpisodicRollingRelease
    if (pinotEpisodicRollingRelease is Optional.Present) {
      writer.name("ab74214_pinotEpisodicRollingRelease")
      // setIsValid is the alias of EpisodicRollingReleaseSectionAdapter.
      setIsValid.obj().nullable().present()
          .toJson(writer, customScalarAdapters, pinotEpisodicRollingRelease)
    }
    val pinotEpisodicThematic = value.ab74215_pinotEpisodicThematic
    if (pinotEpisodicThematic is Optional.Present) {
      writer.name("ab74215_pinotEpisodicThematic")
      // getSnapshot is the alias of SystemMetricsLoggerAdapter, which is a separate name from the
      // un-imported SystemMetricsLogger used for pinotVerticalClipGrid.
      getSnapshot.obj().nullable().present()
          .toJson(writer, customScalarAdapters, pinotEpisodicThematic)
    }
    val pinotEpisodicPodcast = value.pinotEpisodicPodcast
    if (pinotEpisodicPodcast is Optional.Present) {
      writer.name("pinotEpisodicPodcast")
      SimpleOperation.obj().nullable().present()
          .toJson(writer, customScalarAdapters, pinotEpisodicPodcast)
    }
    val pinotStandardTab = value.ab71816_pinotStandardTab
    if (pinotStandardTab is Optional.Present) {
      writer.name("ab71816_pinotStandardTab")
      // toString here is the alias of SectionsAdapter, not the object's own toString function.
      toString.obj().nullable().present()
          .toJson(writer, customScalarAdapters, pinotStandardTab)
    }
    val pinotDetailsTab = value.ab71816_pinotDetailsTab
    if (pinotDetailsTab is Optional.Present) {
      writer.name("ab71816_pinotDetailsTab")
      // CompositeMetrics has no import and is a separate name from diff, which is
      // CompositeMetricsAdapter.
      CompositeMetrics.obj().nullable().present()
          .toJson(writer, customScalarAdapters, pinotDetailsTab)
    }
    val pinotAudioAndSubtitlesTab = value.ab71816_pinotAudioAndSubtitlesTab
    if (pinotAudioAndSubtitlesTab is Optional.Present) {
      writer.name("ab71816_pinotAudioAndSubtitlesTab")
      // getMetric is the alias of AudioAndSubtitlesTabSectionAdapter.
      getMetric.obj().nullable().present()
          .toJson(writer, customScalarAdapters, pinotAudioAndSubtitlesTab)
    }
    val pinotEntityNavigation = value.ab71816_pinotEntityNavigation
    if (pinotEntityNavigation is Optional.Present) {
      writer.name("ab71816_pinotEntityNavigation")
      // isValid is the alias of EntityNavigationSectionAdapter. Nothing opens or closes an object
      // in this method, so these fields land inside braces opened by whichever obj() wrapper
      // called this toJson.
      isValid.obj().nullable().present()
          .toJson(writer, customScalarAdapters, pinotEntityNavigation)
    }
  }
}
