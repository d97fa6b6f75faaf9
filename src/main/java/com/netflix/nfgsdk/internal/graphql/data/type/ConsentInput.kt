package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Input ConsentInput: one signup consent and whether the player accepted it.
 */
data class ConsentInput(
  val consentKey: String,
  val accepted: Boolean,
)
