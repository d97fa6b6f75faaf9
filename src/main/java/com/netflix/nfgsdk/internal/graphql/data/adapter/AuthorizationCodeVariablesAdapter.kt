/*
 * Writes the three variables of an authorization-code operation into a JSON object that the caller
 * has already opened on the writer, as name and value pairs in a fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.netflix.nfgsdk.internal.graphql.data.OAuth2LoginMutation as AuthorizationCodeOperation
import com.netflix.nfgsdk.internal.graphql.data.type.d.Closed as ProfileIconSizeAdapter
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

public object AuthorizationCodeVariablesAdapter {
  public fun serializeVariables(
    writer: ResponseWriter,
    `value`: AuthorizationCodeOperation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("authorizationCode")
    // NullableStringAdapter writes a null authorizationCode or state as JSON null, so the field is
    // still present rather than left out.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.authorizationCode)

    writer.name("state")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)

    writer. name("profileIconSize")
    // The profileIconSize value goes through the imported ProfileIconSizeAdapter as it stands,
    // with no null wrapper added here.
    ProfileIconSizeAdapter.toJson(writer, customScalarAdapters, value.profileIconSize)
  }
}
