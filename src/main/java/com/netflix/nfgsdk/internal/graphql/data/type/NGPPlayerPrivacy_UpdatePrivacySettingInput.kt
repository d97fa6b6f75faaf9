package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Input NGPPlayerPrivacy_UpdatePrivacySettingInput, as its adapter
 * (SocialPresentActionSheetEndAdapter) writes it; scope is the NGPPlayerPrivacy_SettingScope enum.
 */
data class NGPPlayerPrivacy_UpdatePrivacySettingInput(
  val setting: String,
  val scope: SocialPresentActionSheetStart,
)
