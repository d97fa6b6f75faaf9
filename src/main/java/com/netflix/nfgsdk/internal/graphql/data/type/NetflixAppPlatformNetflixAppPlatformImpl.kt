/*
 * Holds ArtworkFeatures request options, each an Optional defaulting to Absent, so a caller names
 * only the flags it sets; for example, passing graybox = Optional.Present(true) leaves the other
 * 33 fields absent. The accessors below take no arguments and each returns one field unchanged. An
 * accessor's name says nothing about its field, so find the field on its return line. Generated
 * data-class equality, hashCode and copy() still cover all 34 fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * The ArtworkFeatures input of ArtworkParams.features, written from its adapter
 * (`type/d/getScNProcessorsConf`): one optional field per key it writes, with the accessor by
 * which the adapter reads it.
 */
data class NetflixAppPlatformNetflixAppPlatformImpl(
  val graybox: Optional<Boolean?> = Optional.Absent,
  val suppressTop10Badge: Optional<Boolean?> = Optional.Absent,
  val tone: Optional<ArtworkTone?> = Optional.Absent,
  val fallbackStrategy: Optional<ArtworkFallbackStrategy?> = Optional.Absent,
  val brandSizeBoost: Optional<ArtworkBrandSizeBoost?> = Optional.Absent,
  val brandPadGravity: Optional<ArtworkBrandPadGravity?> = Optional.Absent,
  val brandLogoAlign: Optional<ArtworkBrandLogoAlign?> = Optional.Absent,
  val enableLockBadgeChecks: Optional<Boolean?> = Optional.Absent,
  val forceGenreBranding: Optional<ArtworkForceGenreBranding?> = Optional.Absent,
  val forceBrandLogo: Optional<ArtworkForceBrandLogo?> = Optional.Absent,
  val gradient: Optional<ArtworkGradient?> = Optional.Absent,
  val bottomBadgeLiveNow: Optional<Boolean?> = Optional.Absent,
  val disableBottomBadgeLive: Optional<Boolean?> = Optional.Absent,
  val enableAvifFormatTest: Optional<Boolean?> = Optional.Absent,
  val kidsBrandRealignment: Optional<Boolean?> = Optional.Absent,
  val tvuiCapability: Optional<ArtworkTvuiCapability?> = Optional.Absent,
  val preferNonWebpForOriginals: Optional<Boolean?> = Optional.Absent,
  val badgeText: Optional<ArtworkBadgeText?> = Optional.Absent,
  val roundedCorners: Optional<Friends?> = Optional.Absent,
  val boxartForceUnbranded: Optional<Boolean?> = Optional.Absent,
  val iconIdentifier: Optional<ArtworkIconIdentifier?> = Optional.Absent,
  val performNewContentCheck: Optional<Boolean?> = Optional.Absent,
  val disableBottomBadgeInteractiveTrivia: Optional<Boolean?> = Optional.Absent,
  val disablePersonalization: Optional<Boolean?> = Optional.Absent,
  val identifier: Optional<ArtworkIdentifier?> = Optional.Absent,
  val theme: Optional<ArtworkTheme?> = Optional.Absent,
  val topContentTypeBadge: Optional<Boolean?> = Optional.Absent,
  val brandingTest68119OptOut: Optional<Boolean?> = Optional.Absent,
  val supportsStudioBranding: Optional<Boolean?> = Optional.Absent,
  val liveBadgeIncludeTime: Optional<Boolean?> = Optional.Absent,
  val disableBadgeUseProfileLocale: Optional<Boolean?> = Optional.Absent,
  val topCornerBadgeResultExpose: Optional<Boolean?> = Optional.Absent,
  val partnerSensitiveSourceOverride: Optional<Boolean?> = Optional.Absent,
  val nonMemberBranding: Optional<Boolean?> = Optional.Absent,
) {
  // Returns graybox, which may be Absent, Present(null) or Present(true/false), so a reader must
  // handle all three.
  fun CompositeMetrics(): Optional<Boolean?> = graybox
  fun getMetric(): Optional<Boolean?> = suppressTop10Badge
  fun putMetric(): Optional<ArtworkTone?> = tone
  fun set(): Optional<ArtworkFallbackStrategy?> = fallbackStrategy
  fun diff(): Optional<ArtworkBrandSizeBoost?> = brandSizeBoost
  fun getMetrics(): Optional<ArtworkBrandPadGravity?> = brandPadGravity
  // Takes no parameter, so it overloads rather than overrides Any.equals(Any?); == on two
  // instances still uses the generated field-by-field equality.
  fun equals(): Optional<ArtworkBrandLogoAlign?> = brandLogoAlign
  // Checks nothing: it returns enableLockBadgeChecks, an Optional rather than a Boolean result.
  fun isValid(): Optional<Boolean?> = enableLockBadgeChecks
  // Sets nothing; it only returns forceGenreBranding.
  fun setIsValid(): Optional<ArtworkForceGenreBranding?> = forceGenreBranding
  fun CompositeMetricsCollectorBuilder(): Optional<ArtworkForceBrandLogo?> = forceBrandLogo
  fun getSnapshot(): Optional<ArtworkGradient?> = gradient
  fun CompositeMetricsCollector(): Optional<Boolean?> = bottomBadgeLiveNow
  fun createMetrics(): Optional<Boolean?> = disableBottomBadgeLive
  fun addMetricsCollector(): Optional<Boolean?> = enableAvifFormatTest
  // Returns kidsBrandRealignment; no object is built or copied.
  fun build(): Optional<Boolean?> = kidsBrandRealignment
  fun StatefulSystemMetricsCollector(): Optional<ArtworkTvuiCapability?> = tvuiCapability
  fun getLatestDiff(): Optional<Boolean?> = preferNonWebpForOriginals
  // Only reads badgeText; nothing is reset, so repeated calls return the same Optional.
  fun getLatestDiffAndReset(): Optional<ArtworkBadgeText?> = badgeText
  fun SystemMetricsLogger(): Optional<Friends?> = roundedCorners
  fun SystemMetrics(): Optional<Boolean?> = boxartForceUnbranded
  fun SystemMetricsCollector(): Optional<ArtworkIconIdentifier?> = iconIdentifier
  // Only returns performNewContentCheck; the call has no side effects.
  fun wtf(): Optional<Boolean?> = performNewContentCheck
  fun SystemMetricsLoggerDelegate(): Optional<Boolean?> = disableBottomBadgeInteractiveTrivia
  fun Utilities(): Optional<Boolean?> = disablePersonalization
  // Copies nothing; it returns identifier as is.
  fun copyArrayInto(): Optional<ArtworkIdentifier?> = identifier
  // Never throws, even when theme is Absent or Present(null); it returns theme unchanged.
  fun checkNotNull(): Optional<ArtworkTheme?> = theme
  fun simpleArrayMapEquals(): Optional<Boolean?> = topContentTypeBadge
  fun CpuFrequencyMetrics(): Optional<Boolean?> = brandingTest68119OptOut
  // Returns supportsStudioBranding, a Boolean option, not a path.
  fun getPath(): Optional<Boolean?> = supportsStudioBranding
  fun sparseIntArrayEquals(): Optional<Boolean?> = liveBadgeIncludeTime
  fun CpuFrequencyMetricsCollector(): Optional<Boolean?> = disableBadgeUseProfileLocale
  fun readCoreStats(): Optional<Boolean?> = topCornerBadgeResultExpose
  fun getReader(): Optional<Boolean?> = partnerSensitiveSourceOverride
  // Takes no argument and returns nonMemberBranding.
  fun accept(): Optional<Boolean?> = nonMemberBranding
}
