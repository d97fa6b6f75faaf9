/*
 * Exposes the Apollo ObjectType descriptor for NGPPlayerPrivacy_UpdatePrivacySettingSuccess, which
 * implements no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SummarizeSocialDB {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("NGPPlayerPrivacy_UpdatePrivacySettingSuccess").build()
  }
}
