/*
 * Links a game id to optional Android install requirements: minimum memory, SDK level, processor
 * count, package size, package name and store URL.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.i0_2

data class GameInstallationInfo(
  val gameId: Int,
  val androidInstallation: AndroidInstallation?,
) : i0_2 {
  data class AndroidInstallation(
    val minMemoryGb: Int?,
    val minSdkVersion: Int?,
    val packageSizeInMb: Int?,
    val numProcessors: Int?,
    val packageName: String,
    val appStoreUrl: String?,
  )
}
