/*
 * Writes a SocialPresentActionSheetEnd input object whose two fields are both required. Unlike the
 * optional-field adapters, nothing is checked here, so both keys are always emitted, setting then
 * scope. Decoding is refused.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerPrivacy_UpdatePrivacySettingInput as SocialPresentActionSheetEnd
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

public object SocialPresentActionSheetEndAdapter : Adapter<SocialPresentActionSheetEnd> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            SocialPresentActionSheetEnd {
        throw IllegalStateException("Input type used in output position")
    }

    public override fun toJson(
        writer: ResponseWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: SocialPresentActionSheetEnd,
    ) {
        writer.name("setting")
        // StringAdapter takes a non-null String, so setting cannot be written as null.
        StringAdapter.toJson(writer, customScalarAdapters, value.setting)
        writer.name("scope")
        // scope is written from its value property directly, with no adapter in between.
        writer.value(value.scope.value)
    }
}
