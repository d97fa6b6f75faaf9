package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Input NGPStat_SubmitStatValueAsIntInput of SubmitStatsBatch: one stat value, sent as an Int.
 */
data class NGPStat_SubmitStatValueAsIntInput(
  val statDefinitionName: String,
  val statValue: Int,
  val idempotentKey: String,
)
