/*
 * Bundles ten optional button inputs, one per button kind, into a single input value, so a caller
 * fills only the kinds it needs and leaves the rest Absent. Each field carries its own input type,
 * and several of these types are reached through import aliases. toString prints every field in
 * constructor order, each under a label that differs from its property name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.Ab67034_PinotCapabilitiesArtworkButtonInput as ArtworkInfo
import com.netflix.nfgsdk.internal.graphql.data.type.AuthTypeMetricInput as HawkinsIcon
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesHawkinsButtonInput as HawkinsInfo
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesPrePostPlayDefaultButtonInput as PrePostDefault
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesPrePostPlayCountdownWithProgressBarButtonInput as PrePostCountdown

/**
 * Adding or reordering a field changes the positional primary constructor, so the no-argument
 * constructor's list of ten Absent values must change with it.
 */
data class EngagementType(
  val playback: Optional<FirebaseCredentials>,
  val addToList: Optional<PlayerIdentityServiceStatus>,
  val textWithChevron: Optional<DiscoveryUiAgent>,
  val prePostPlayCountdown: Optional<Callback>,
  val prePostPlayCountdownWithProgressBar: Optional<PrePostCountdown>,
  val prePostPlayDefault: Optional<PrePostDefault>,
  val hawkins: Optional<HawkinsInfo>,
  val countdownHawkins: Optional<EventListener>,
  val hawkinsIcon: Optional<HawkinsIcon>,
  val artwork: Optional<ArtworkInfo>
) {
  /**
   * Without arguments, every field starts as Optional.Absent.
   */
  constructor() : this(Optional.Absent, Optional.Absent, Optional.Absent, Optional.Absent, Optional.Absent,
      Optional.Absent, Optional.Absent, Optional.Absent, Optional.Absent, Optional.Absent)

  /**
   * The labels follow the printed type's naming, for example playback appears as pinotPlayback and
   * artwork as ab67034_pinotArtwork.
   */
  override fun toString(): String = "PinotCapabilitiesByButtonInput(pinotPlayback=" + playback +
      ", pinotAddToList=" + addToList + ", pinotTextWithChevron=" + textWithChevron +
      ", pinotPrePostPlayCountdown=" + prePostPlayCountdown +
      ", pinotPrePostPlayCountdownWithProgressBar=" + prePostPlayCountdownWithProgressBar +
      ", pinotPrePostPlayDefault=" + prePostPlayDefault + ", pinotHawkins=" + hawkins +
      ", pinotCountdownHawkins=" + countdownHawkins + ", ab74220_pinotHawkinsIcon=" + hawkinsIcon +
      ", ab67034_pinotArtwork=" + artwork + ")"
}
