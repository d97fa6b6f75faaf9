/*
 * Carries three optional signup fields, each defaulting to Optional.Absent so a caller sets only
 * what it has. The no-argument accessors return a field unchanged and are paired by position:
 * set() gives iTunesIdentifier, putMetric() gives locale and storeCountry() gives storeCountry.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Input NGPSignupOptions (options of ngpSignupInit and ngpAccountUpgrade). Its adapter reads the
 * fields through set(), putMetric() and storeCountry().
 */
data class NGPSignupOptions(
  val iTunesIdentifier: Optional<String?> = Optional.Absent,
  val locale: Optional<String?> = Optional.Absent,
  val storeCountry: Optional<String?> = Optional.Absent,
) {
  fun set(): Optional<String?> = iTunesIdentifier

  fun putMetric(): Optional<String?> = locale

  fun storeCountry(): Optional<String?> = storeCountry
}
