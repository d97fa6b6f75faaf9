/*
 * Writes one GraphQL input object, the type imported here under the alias NetflixAppPlatform, into
 * JSON for an Apollo request, and refuses to read it back. A caller passes a value to toJson,
 * which walks eighty Optional properties in a fixed order. Each property that is Optional.Present
 * produces its key, followed by the output of a nested adapter taken from the imported aliases and
 * wrapped as present, nullable and object. Each absent property produces nothing. The singleton
 * keeps no state, and the one ordering it needs is that the writer is already inside an open JSON
 * object.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesByEntityTreatmentInput as NetflixAppPlatform
import com.netflix.nfgsdk.internal.graphql.data.type.d.HistogramBucket as IrmaAppIconAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PresenceStatusAdapter as PinotAppIconBillboardAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.NetflixTraceEventTypeSample as PinotPlayGameBillboardAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.StatsServiceAdapter as PinotAwardsBillboardAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.InputKind as PinotBannerWithTrailerAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.ParentalGateLocationAdapter as PinotBoxshotWithReminderAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.SocialPresentActionSheetTypesAdapter as PinotBoxShotAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.KidsMode as PinotStandardBoxshotAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.SocialDbRecordAdapter as PinotShortBoxshotAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.NetlixAppState as IrmaBoxShotAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.NetworkCallEvent as IrmaStandardBoxshotAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.TerminationType_InputAdapter as PinotBoxShotWithRankAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.OsVersion as PinotRankedAppIconAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.PerformanceTrace as PinotRankedBoxshotAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.Severed as PinotStandardCategoricalChipAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.CLUtilsAdapter as PinotCharacterCircleAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.PlatformLocalLogger as PinotContinueWatchingAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.DeepLinkInput as PinotStandardContinueGameplayAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.DeviceBatteryMetrics as PinotDoubleWideBoxshotAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.DeviceBatteryMetricsCollector1 as PinotDownloadsForYouHeaderAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.ButtonsAdapter as PinotEpisodicBillboardAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.SummaryStatistics as PinotHorizontalArtworkWithPlaybackAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.SystemMetrics as IrmaHorizontalArtworkWithPlaybackAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.TestAllocations as PinotMobileAppIconDetailCardAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.TimeZone as PinotStandardBillboardAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.UserInput as PinotStandardEducationAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.PastConfigAdapter as PinotReminderBillboardAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.ClockTicksPerSecondAdapter as PinotMobileAppIconBillboardAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ErrorReasonAdapter as PinotCloudAppIconBillboardAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.DeviceLocale as PinotGamesEducationBillboardAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.Esn as PinotStandardEducationBillboardAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.EngagementState as PinotSuggestionAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.AddJsonToJsonAdapter as IrmaSuggestionAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.AndroidWebViewPackageInfo as PinotTallPanelAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.AchievementsAdapter as PinotTitleCardWithCharacterAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.Operation as PinotTrailerWithAppIconAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ErrorCodesDeepLinks_InputAdapter as PinotTripleWideBoxshotAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.JsonSerializer as PinotPausedPlaybackAdAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.AddMetricsCollectorAdapter as PinotEclipseSmallBoxshotAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.PreLaunchBillboardAdapter as PinotPrelaunchBillboardAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.Exclusive as PinotSpecialLaunchBillboardAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.BaseInputAdapter as PinotEclipseExtraSmallContinueWatchingAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.CopyDefaultAdapter as PinotSmallBoxshotAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ErrorCodesAdapter as PinotTextCardAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.DebugAdapter as CREX_pinotConversationalCardAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ErrorAdapter as CREX_pinotSuggestionAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.StandardCardAdapter as PinotStandardCardAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.MobileConnection as PinotRankedCardAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.PlatformPlatformImpl as PinotStandardDestinationAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ControllerCharacteristicsAdapter as PinotBoxshotDestinationAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.EmphasizedDestinationAdapter as PinotEmphasizedDestinationAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.LogErrorAdapter as PinotStandardEpisodicAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ContextListenerAdapter as PinotCommonArtworkEpisodicAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.GameAppVersion as PinotStandardMobileAppIconAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.LoggingSchemaAdapter as PinotStandardCloudAppIconAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SingleBaseInputAdapter as PinotPostPlayStandardTileAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.ProcFileReader as PinotPostPlayStandardTitleArtAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.NetflixTraceEventTypeDataAccess as PinotPostPlayActionTitleArtAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.PostPlayCountdownTileAdapter as PinotPostPlayCountdownTileAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.SystemMetricsCollector as PinotPostPlayPreviewTileAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.Tracked as PinotPostPlayStandardTeaserAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.CompositeMetricsCollector as Ab74220_pinotPostPlayLogoAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.UiLocale as Ab74606_pinotPostPlayEnhancedDifferentiationPreviewTileAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.CpuMetricsCollectorAdapter as Ab67034_pinotVerticalClipCardAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.Utilities as Ab67034_pinotVerticalClipTileAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.WifiConnection as Ab74427_pinotVerticalClipCardAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.Sysconf_InputAdapter as Ab74427_pinotVerticalClipTileAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.CapabilitiesInputAdapter as Ab74427_pinotVerticalClipModuleTileAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.MetricAdapter as Ab74427_pinotVerticalClipSingleModuleAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.DeepLinkSharedContext as PinotSmallGameUpdateWithAppIconAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.StandardSpotlightAdapter as Ab70657_pinotStandardSpotlightAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.getSequence as PinotCharacterAppIconWithTrailerAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.StandardChannelAdapter as PinotStandardChannelAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SourceCodeReferenceAdapter as PinotChannelBoxshotAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.ShortSynopsisBoxshotAdapter as Ab73761_pinotShortSynopsisBoxshotAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.EpisodicRollingReleaseAdapter as Ab74214_pinotEpisodicRollingReleaseAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.StatefulSystemMetricsCollectorAdapter as Ab74215_pinotEpisodicThematicAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.NavigationLevelCollectorAdapter as PinotEpisodicPodcastAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.MultiTitleBillboardAdapter as Ab_pinotMultiTitleBillboardAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.AppStartType as PinotAppIconAdapter

/**
 * Has no fields, so every call starts from the same empty state and nothing carries over from one
 * serialization to the next.
 */
object NetflixAppPlatformNetflixAppPlatformImpl : Adapter<NetflixAppPlatform> {
  /**
   * Always throws, whatever the reader holds, so no JSON is consumed and the reader's position is
   * unchanged; any path that tries to decode this type from a response fails at run time right
   * here.
   */
  override fun fromJson(reader: JsonReader,
                        customScalarAdapters: CustomScalarAdapters): NetflixAppPlatform {
    // The message gives the rule this adapter enforces: the type is valid only as request input,
    // so being asked to read it is an error in how the adapter is used, not in the incoming data.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Emits only name/value pairs and never calls beginObject or endObject, so the caller must open
   * an object first and close it afterwards, as obj() would. Example: with pinotAppIcon =
   * Optional.Present(null), irmaAppIcon = Optional.Present(x) and every other property absent, the
   * writer receives "pinotAppIcon": null and then "irmaAppIcon": {the fields written for x}, with
   * nothing for the other seventy-eight. An all-absent value writes no pairs and leaves {}.
   * customScalarAdapters is passed unchanged to every nested adapter.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                      `value`: NetflixAppPlatform) {
    // Absent and present are told apart here, not by null. Absent leaves the key out of the JSON
    // altogether, while Present(null) still writes the key with a null value. The is-check also
    // smart-casts the property to Optional.Present, which the present() wrapper below requires.
    if (value.pinotAppIcon is Optional.Present) {
      // The key must be written before its value, because JsonWriter pairs each value inside an
      // object with the preceding name. The literal string, not the Kotlin property, decides what
      // the server receives, although here the two match.
      writer.name("pinotAppIcon")
      // Read the chain from the outside in. present() takes the Optional.Present and passes its
      // inner value on. nullable() writes JSON null when that value is null and otherwise hands it
      // to obj(). obj() encloses the output of PinotAppIconAdapter, which is AppStartType under
      // its alias, in an object. The wrappers are rebuilt on every call.
      PinotAppIconAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotAppIcon)
    }
    // Same pattern; the nested adapter is HistogramBucket under the alias IrmaAppIconAdapter, so
    // any change in how that type writes itself shows up under this key.
    if (value.irmaAppIcon is Optional.Present) {
      writer.name("irmaAppIcon")
      IrmaAppIconAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.irmaAppIcon)
    }
    // If a nested adapter throws, the key is already written and the exception leaves the writer
    // partway through the object; nothing here rolls it back. This adapter is
    // PresenceStatusAdapter from the adapter package.
    if (value.pinotAppIconBillboard is Optional.Present) {
      writer.name("pinotAppIconBillboard")
      PinotAppIconBillboardAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotAppIconBillboard)
    }
    // Keys come out in the order of these blocks. Moving a block changes the byte order of the
    // output but not the meaning of the JSON object. The adapter is NetflixTraceEventTypeSample.
    if (value.pinotPlayGameBillboard is Optional.Present) {
      writer.name("pinotPlayGameBillboard")
      PinotPlayGameBillboardAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotPlayGameBillboard)
    }
    // The nested adapter is StatsServiceAdapter from the adapter package; the value it receives
    // has already passed the null check in nullable(), so it never sees null.
    if (value.pinotAwardsBillboard is Optional.Present) {
      writer.name("pinotAwardsBillboard")
      PinotAwardsBillboardAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotAwardsBillboard)
    }
    // Written with InputKind under its alias; a present value with non-null content always
    // produces a nested object, never a bare scalar, because of obj().
    if (value.pinotBannerWithTrailer is Optional.Present) {
      writer.name("pinotBannerWithTrailer")
      PinotBannerWithTrailerAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotBannerWithTrailer)
    }
    // Nested output comes from ParentalGateLocationAdapter. Each block is independent, so any mix
    // of present and absent properties is accepted without cross-checks.
    if (value.pinotBoxshotWithReminder is Optional.Present) {
      writer.name("pinotBoxshotWithReminder")
      PinotBoxshotWithReminderAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotBoxshotWithReminder)
    }
    // The adapter is SocialPresentActionSheetTypesAdapter; as in every block, customScalarAdapters
    // is forwarded so that custom scalars inside the nested object are encoded consistently.
    if (value.pinotBoxShot is Optional.Present) {
      writer.name("pinotBoxShot")
      PinotBoxShotAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotBoxShot)
    }
    // KidsMode writes this key's nested fields. The standard, short and irma boxshot keys that
    // follow are separate properties with separate adapters, so two or more of them can appear in
    // one request.
    if (value.pinotStandardBoxshot is Optional.Present) {
      writer.name("pinotStandardBoxshot")
      PinotStandardBoxshotAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotStandardBoxshot)
    }
    // Nested output comes from SocialDbRecordAdapter.
    if (value.pinotShortBoxshot is Optional.Present) {
      writer.name("pinotShortBoxshot")
      PinotShortBoxshotAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotShortBoxshot)
    }
    // IrmaBoxShotAdapter here is NetlixAppState under its alias, spelled exactly as imported.
    if (value.irmaBoxShot is Optional.Present) {
      writer.name("irmaBoxShot")
      IrmaBoxShotAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.irmaBoxShot)
    }
    // NetworkCallEvent writes the nested object for irmaStandardBoxshot.
    if (value.irmaStandardBoxshot is Optional.Present) {
      writer.name("irmaStandardBoxshot")
      IrmaStandardBoxshotAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.irmaStandardBoxshot)
    }
    // The adapter is TerminationType_InputAdapter from the adapter package.
    if (value.pinotBoxShotWithRank is Optional.Present) {
      writer.name("pinotBoxShotWithRank")
      PinotBoxShotWithRankAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotBoxShotWithRank)
    }
    // OsVersion supplies the nested fields. As everywhere, Present(null) gives
    // "pinotRankedAppIcon": null rather than leaving the key out.
    if (value.pinotRankedAppIcon is Optional.Present) {
      writer.name("pinotRankedAppIcon")
      PinotRankedAppIconAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotRankedAppIcon)
    }
    // PerformanceTrace under its alias writes this nested object.
    if (value.pinotRankedBoxshot is Optional.Present) {
      writer.name("pinotRankedBoxshot")
      PinotRankedBoxshotAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotRankedBoxshot)
    }
    // Severed is the nested adapter for pinotStandardCategoricalChip.
    if (value.pinotStandardCategoricalChip is Optional.Present) {
      writer.name("pinotStandardCategoricalChip")
      PinotStandardCategoricalChipAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotStandardCategoricalChip)
    }
    // CLUtilsAdapter from the adapter package writes the nested object.
    if (value.pinotCharacterCircle is Optional.Present) {
      writer.name("pinotCharacterCircle")
      PinotCharacterCircleAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotCharacterCircle)
    }
    // PlatformLocalLogger under its alias supplies the nested output.
    if (value.pinotContinueWatching is Optional.Present) {
      writer.name("pinotContinueWatching")
      PinotContinueWatchingAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotContinueWatching)
    }
    // DeepLinkInput writes the nested fields for pinotStandardContinueGameplay.
    if (value.pinotStandardContinueGameplay is Optional.Present) {
      writer.name("pinotStandardContinueGameplay")
      PinotStandardContinueGameplayAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotStandardContinueGameplay)
    }
    // DeviceBatteryMetrics is the nested adapter here. pinotTripleWideBoxshot further down uses a
    // different one.
    if (value.pinotDoubleWideBoxshot is Optional.Present) {
      writer.name("pinotDoubleWideBoxshot")
      PinotDoubleWideBoxshotAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotDoubleWideBoxshot)
    }
    // DeviceBatteryMetricsCollector1 writes this nested object.
    if (value.pinotDownloadsForYouHeader is Optional.Present) {
      writer.name("pinotDownloadsForYouHeader")
      PinotDownloadsForYouHeaderAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotDownloadsForYouHeader)
    }
    // ButtonsAdapter under its alias handles pinotEpisodicBillboard.
    if (value.pinotEpisodicBillboard is Optional.Present) {
      writer.name("pinotEpisodicBillboard")
      PinotEpisodicBillboardAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotEpisodicBillboard)
    }
    // SummaryStatistics writes the pinot variant. The irma variant below uses SystemMetrics, so
    // the two keys can carry different shapes.
    if (value.pinotHorizontalArtworkWithPlayback is Optional.Present) {
      writer.name("pinotHorizontalArtworkWithPlayback")
      PinotHorizontalArtworkWithPlaybackAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotHorizontalArtworkWithPlayback)
    }
    // SystemMetrics under its alias writes the nested object.
    if (value.irmaHorizontalArtworkWithPlayback is Optional.Present) {
      writer.name("irmaHorizontalArtworkWithPlayback")
      IrmaHorizontalArtworkWithPlaybackAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.irmaHorizontalArtworkWithPlayback)
    }
    // TestAllocations supplies the nested fields for pinotMobileAppIconDetailCard.
    if (value.pinotMobileAppIconDetailCard is Optional.Present) {
      writer.name("pinotMobileAppIconDetailCard")
      PinotMobileAppIconDetailCardAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotMobileAppIconDetailCard)
    }
    // TimeZone under its alias is the nested adapter for pinotStandardBillboard.
    if (value.pinotStandardBillboard is Optional.Present) {
      writer.name("pinotStandardBillboard")
      PinotStandardBillboardAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotStandardBillboard)
    }
    // UserInput writes this nested object. pinotStandardEducationBillboard, further down, is a
    // separate key.
    if (value.pinotStandardEducation is Optional.Present) {
      writer.name("pinotStandardEducation")
      PinotStandardEducationAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotStandardEducation)
    }
    // PastConfigAdapter writes the nested fields.
    if (value.pinotReminderBillboard is Optional.Present) {
      writer.name("pinotReminderBillboard")
      PinotReminderBillboardAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotReminderBillboard)
    }
    // ClockTicksPerSecondAdapter under its alias handles the mobile app icon billboard.
    if (value.pinotMobileAppIconBillboard is Optional.Present) {
      writer.name("pinotMobileAppIconBillboard")
      PinotMobileAppIconBillboardAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotMobileAppIconBillboard)
    }
    // ErrorReasonAdapter from the adapter package writes the cloud app icon billboard.
    if (value.pinotCloudAppIconBillboard is Optional.Present) {
      writer.name("pinotCloudAppIconBillboard")
      PinotCloudAppIconBillboardAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotCloudAppIconBillboard)
    }
    // DeviceLocale writes this nested object.
    if (value.pinotGamesEducationBillboard is Optional.Present) {
      writer.name("pinotGamesEducationBillboard")
      PinotGamesEducationBillboardAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotGamesEducationBillboard)
    }
    // Esn under its alias supplies the nested output.
    if (value.pinotStandardEducationBillboard is Optional.Present) {
      writer.name("pinotStandardEducationBillboard")
      PinotStandardEducationBillboardAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotStandardEducationBillboard)
    }
    // pinotSuggestion, irmaSuggestion and CREX_pinotSuggestion are three distinct keys with three
    // distinct adapters; this one is EngagementState.
    if (value.pinotSuggestion is Optional.Present) {
      writer.name("pinotSuggestion")
      PinotSuggestionAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotSuggestion)
    }
    // AddJsonToJsonAdapter from the adapter package writes the irma suggestion.
    if (value.irmaSuggestion is Optional.Present) {
      writer.name("irmaSuggestion")
      IrmaSuggestionAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.irmaSuggestion)
    }
    // AndroidWebViewPackageInfo writes the nested fields for pinotTallPanel.
    if (value.pinotTallPanel is Optional.Present) {
      writer.name("pinotTallPanel")
      PinotTallPanelAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotTallPanel)
    }
    // AchievementsAdapter under its alias handles this key.
    if (value.pinotTitleCardWithCharacter is Optional.Present) {
      writer.name("pinotTitleCardWithCharacter")
      PinotTitleCardWithCharacterAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotTitleCardWithCharacter)
    }
    // Operation is the nested adapter for pinotTrailerWithAppIcon.
    if (value.pinotTrailerWithAppIcon is Optional.Present) {
      writer.name("pinotTrailerWithAppIcon")
      PinotTrailerWithAppIconAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotTrailerWithAppIcon)
    }
    // ErrorCodesDeepLinks_InputAdapter from the adapter package writes this key's object.
    if (value.pinotTripleWideBoxshot is Optional.Present) {
      writer.name("pinotTripleWideBoxshot")
      PinotTripleWideBoxshotAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotTripleWideBoxshot)
    }
    // JsonSerializer under its alias writes the nested fields.
    if (value.pinotPausedPlaybackAd is Optional.Present) {
      writer.name("pinotPausedPlaybackAd")
      PinotPausedPlaybackAdAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotPausedPlaybackAd)
    }
    // AddMetricsCollectorAdapter from the adapter package handles pinotEclipseSmallBoxshot.
    if (value.pinotEclipseSmallBoxshot is Optional.Present) {
      writer.name("pinotEclipseSmallBoxshot")
      PinotEclipseSmallBoxshotAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotEclipseSmallBoxshot)
    }
    // The key spells "Prelaunch" with a lowercase l, matching the property; the imported type
    // PreLaunchBillboardAdapter has its own spelling, and only this literal reaches the JSON.
    if (value.pinotPrelaunchBillboard is Optional.Present) {
      writer.name("pinotPrelaunchBillboard")
      PinotPrelaunchBillboardAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotPrelaunchBillboard)
    }
    // Exclusive under its alias writes the special launch billboard.
    if (value.pinotSpecialLaunchBillboard is Optional.Present) {
      writer.name("pinotSpecialLaunchBillboard")
      PinotSpecialLaunchBillboardAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotSpecialLaunchBillboard)
    }
    // BaseInputAdapter from the adapter package writes this nested object.
    if (value.pinotEclipseExtraSmallContinueWatching is Optional.Present) {
      writer.name("pinotEclipseExtraSmallContinueWatching")
      PinotEclipseExtraSmallContinueWatchingAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotEclipseExtraSmallContinueWatching)
    }
    // CopyDefaultAdapter writes the nested fields for pinotSmallBoxshot.
    if (value.pinotSmallBoxshot is Optional.Present) {
      writer.name("pinotSmallBoxshot")
      PinotSmallBoxshotAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotSmallBoxshot)
    }
    // ErrorCodesAdapter from the adapter package handles pinotTextCard.
    if (value.pinotTextCard is Optional.Present) {
      writer.name("pinotTextCard")
      PinotTextCardAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotTextCard)
    }
    // The key is case-sensitive and begins with uppercase CREX, exactly as the property does; a
    // different casing would be a different field on the server. The adapter is DebugAdapter.
    if (value.CREX_pinotConversationalCard is Optional.Present) {
      writer.name("CREX_pinotConversationalCard")
      CREX_pinotConversationalCardAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.CREX_pinotConversationalCard)
    }
    // ErrorAdapter from the adapter package writes this suggestion variant.
    if (value.CREX_pinotSuggestion is Optional.Present) {
      writer.name("CREX_pinotSuggestion")
      CREX_pinotSuggestionAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.CREX_pinotSuggestion)
    }
    // StandardCardAdapter is imported under the same name it is used by here.
    if (value.pinotStandardCard is Optional.Present) {
      writer.name("pinotStandardCard")
      PinotStandardCardAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotStandardCard)
    }
    // MobileConnection under its alias writes pinotRankedCard.
    if (value.pinotRankedCard is Optional.Present) {
      writer.name("pinotRankedCard")
      PinotRankedCardAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotRankedCard)
    }
    // PlatformPlatformImpl supplies the nested fields for pinotStandardDestination.
    if (value.pinotStandardDestination is Optional.Present) {
      writer.name("pinotStandardDestination")
      PinotStandardDestinationAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotStandardDestination)
    }
    // ControllerCharacteristicsAdapter from the adapter package handles the boxshot destination.
    if (value.pinotBoxshotDestination is Optional.Present) {
      writer.name("pinotBoxshotDestination")
      PinotBoxshotDestinationAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotBoxshotDestination)
    }
    // EmphasizedDestinationAdapter keeps its own name through the alias.
    if (value.pinotEmphasizedDestination is Optional.Present) {
      writer.name("pinotEmphasizedDestination")
      PinotEmphasizedDestinationAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotEmphasizedDestination)
    }
    // LogErrorAdapter from the adapter package writes pinotStandardEpisodic.
    if (value.pinotStandardEpisodic is Optional.Present) {
      writer.name("pinotStandardEpisodic")
      PinotStandardEpisodicAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotStandardEpisodic)
    }
    // ContextListenerAdapter from the adapter package writes this nested object.
    if (value.pinotCommonArtworkEpisodic is Optional.Present) {
      writer.name("pinotCommonArtworkEpisodic")
      PinotCommonArtworkEpisodicAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotCommonArtworkEpisodic)
    }
    // GameAppVersion under its alias handles the standard mobile app icon.
    if (value.pinotStandardMobileAppIcon is Optional.Present) {
      writer.name("pinotStandardMobileAppIcon")
      PinotStandardMobileAppIconAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotStandardMobileAppIcon)
    }
    // LoggingSchemaAdapter from the adapter package writes the cloud app icon fields.
    if (value.pinotStandardCloudAppIcon is Optional.Present) {
      writer.name("pinotStandardCloudAppIcon")
      PinotStandardCloudAppIconAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotStandardCloudAppIcon)
    }
    // The post-play keys from here on are independent; SingleBaseInputAdapter writes this one.
    if (value.pinotPostPlayStandardTile is Optional.Present) {
      writer.name("pinotPostPlayStandardTile")
      PinotPostPlayStandardTileAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotPostPlayStandardTile)
    }
    // ProcFileReader under its alias writes the standard title art object.
    if (value.pinotPostPlayStandardTitleArt is Optional.Present) {
      writer.name("pinotPostPlayStandardTitleArt")
      PinotPostPlayStandardTitleArtAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotPostPlayStandardTitleArt)
    }
    // NetflixTraceEventTypeDataAccess supplies the nested fields.
    if (value.pinotPostPlayActionTitleArt is Optional.Present) {
      writer.name("pinotPostPlayActionTitleArt")
      PinotPostPlayActionTitleArtAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotPostPlayActionTitleArt)
    }
    // PostPlayCountdownTileAdapter keeps its imported name.
    if (value.pinotPostPlayCountdownTile is Optional.Present) {
      writer.name("pinotPostPlayCountdownTile")
      PinotPostPlayCountdownTileAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotPostPlayCountdownTile)
    }
    // SystemMetricsCollector writes the preview tile. It differs from the ab74606 preview tile
    // further down, which is a separate key.
    if (value.pinotPostPlayPreviewTile is Optional.Present) {
      writer.name("pinotPostPlayPreviewTile")
      PinotPostPlayPreviewTileAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotPostPlayPreviewTile)
    }
    // Tracked under its alias handles pinotPostPlayStandardTeaser.
    if (value.pinotPostPlayStandardTeaser is Optional.Present) {
      writer.name("pinotPostPlayStandardTeaser")
      PinotPostPlayStandardTeaserAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotPostPlayStandardTeaser)
    }
    // Lowercase "ab74220" in the key matches the property; the alias uses a capital A, which has
    // no effect on output. CompositeMetricsCollector writes the object.
    if (value.ab74220_pinotPostPlayLogo is Optional.Present) {
      writer.name("ab74220_pinotPostPlayLogo")
      Ab74220_pinotPostPlayLogoAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.ab74220_pinotPostPlayLogo)
    }
    // UiLocale supplies the nested fields for this long key, which is written exactly as the
    // literal shows.
    if (value.ab74606_pinotPostPlayEnhancedDifferentiationPreviewTile is Optional.Present) {
      writer.name("ab74606_pinotPostPlayEnhancedDifferentiationPreviewTile")
      Ab74606_pinotPostPlayEnhancedDifferentiationPreviewTileAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.ab74606_pinotPostPlayEnhancedDifferentiationPreviewTile)
    }
    // ab67034_pinotVerticalClipCard and ab74427_pinotVerticalClipCard are separate keys with
    // separate adapters, so both may appear in one object; this one uses
    // CpuMetricsCollectorAdapter.
    if (value.ab67034_pinotVerticalClipCard is Optional.Present) {
      writer.name("ab67034_pinotVerticalClipCard")
      Ab67034_pinotVerticalClipCardAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.ab67034_pinotVerticalClipCard)
    }
    // Utilities under its alias writes the ab67034 clip tile.
    if (value.ab67034_pinotVerticalClipTile is Optional.Present) {
      writer.name("ab67034_pinotVerticalClipTile")
      Ab67034_pinotVerticalClipTileAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.ab67034_pinotVerticalClipTile)
    }
    // WifiConnection writes the ab74427 clip card.
    if (value.ab74427_pinotVerticalClipCard is Optional.Present) {
      writer.name("ab74427_pinotVerticalClipCard")
      Ab74427_pinotVerticalClipCardAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.ab74427_pinotVerticalClipCard)
    }
    // Sysconf_InputAdapter from the adapter package handles the ab74427 clip tile.
    if (value.ab74427_pinotVerticalClipTile is Optional.Present) {
      writer.name("ab74427_pinotVerticalClipTile")
      Ab74427_pinotVerticalClipTileAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.ab74427_pinotVerticalClipTile)
    }
    // CapabilitiesInputAdapter writes the module tile object.
    if (value.ab74427_pinotVerticalClipModuleTile is Optional.Present) {
      writer.name("ab74427_pinotVerticalClipModuleTile")
      Ab74427_pinotVerticalClipModuleTileAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.ab74427_pinotVerticalClipModuleTile)
    }
    // MetricAdapter from the adapter package writes the single-module object.
    if (value.ab74427_pinotVerticalClipSingleModule is Optional.Present) {
      writer.name("ab74427_pinotVerticalClipSingleModule")
      Ab74427_pinotVerticalClipSingleModuleAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.ab74427_pinotVerticalClipSingleModule)
    }
    // DeepLinkSharedContext under its alias writes pinotSmallGameUpdateWithAppIcon.
    if (value.pinotSmallGameUpdateWithAppIcon is Optional.Present) {
      writer.name("pinotSmallGameUpdateWithAppIcon")
      PinotSmallGameUpdateWithAppIconAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotSmallGameUpdateWithAppIcon)
    }
    // Here the property and key both start with uppercase AB70657, while the alias starts with Ab;
    // only the literal string decides the JSON key. StandardSpotlightAdapter writes the object.
    if (value.AB70657_pinotStandardSpotlight is Optional.Present) {
      writer.name("AB70657_pinotStandardSpotlight")
      Ab70657_pinotStandardSpotlightAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.AB70657_pinotStandardSpotlight)
    }
    // getSequence is imported under this alias and, like every other alias, has obj() called on
    // it.
    if (value.pinotCharacterAppIconWithTrailer is Optional.Present) {
      writer.name("pinotCharacterAppIconWithTrailer")
      PinotCharacterAppIconWithTrailerAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotCharacterAppIconWithTrailer)
    }
    // StandardChannelAdapter keeps its name through the alias.
    if (value.pinotStandardChannel is Optional.Present) {
      writer.name("pinotStandardChannel")
      PinotStandardChannelAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotStandardChannel)
    }
    // SourceCodeReferenceAdapter from the adapter package writes pinotChannelBoxshot.
    if (value.pinotChannelBoxshot is Optional.Present) {
      writer.name("pinotChannelBoxshot")
      PinotChannelBoxshotAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotChannelBoxshot)
    }
    // ShortSynopsisBoxshotAdapter writes the nested fields for this key.
    if (value.ab73761_pinotShortSynopsisBoxshot is Optional.Present) {
      writer.name("ab73761_pinotShortSynopsisBoxshot")
      Ab73761_pinotShortSynopsisBoxshotAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.ab73761_pinotShortSynopsisBoxshot)
    }
    // EpisodicRollingReleaseAdapter handles the rolling release key.
    if (value.ab74214_pinotEpisodicRollingRelease is Optional.Present) {
      writer.name("ab74214_pinotEpisodicRollingRelease")
      Ab74214_pinotEpisodicRollingReleaseAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.ab74214_pinotEpisodicRollingRelease)
    }
    // StatefulSystemMetricsCollectorAdapter from the adapter package writes the thematic key.
    if (value.ab74215_pinotEpisodicThematic is Optional.Present) {
      writer.name("ab74215_pinotEpisodicThematic")
      Ab74215_pinotEpisodicThematicAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.ab74215_pinotEpisodicThematic)
    }
    // NavigationLevelCollectorAdapter from the adapter package writes pinotEpisodicPodcast.
    if (value.pinotEpisodicPodcast is Optional.Present) {
      writer.name("pinotEpisodicPodcast")
      PinotEpisodicPodcastAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.pinotEpisodicPodcast)
    }
    // This is the last key written. A new property on the input type is not sent until a matching
    // block is added, since nothing here checks that every property is covered.
    // MultiTitleBillboardAdapter writes this object.
    if (value.ab_pinotMultiTitleBillboard is Optional.Present) {
      writer.name("ab_pinotMultiTitleBillboard")
      Ab_pinotMultiTitleBillboardAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.ab_pinotMultiTitleBillboard)
    }
  }
}
