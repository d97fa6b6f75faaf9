/*
 * Writes the variables of UnlockAchievementsMutation as a single input field that holds a list of
 * input objects.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.list
import com.netflix.nfgsdk.internal.graphql.data.UnlockAchievementsMutation
import com.netflix.nfgsdk.internal.graphql.data.type.d.ParseError as ParseErrorInputAdapter
import p3.g_2

public object ParseError {
  public fun serializeVariables(
    writer: g_2,
    `value`: UnlockAchievementsMutation,
    customScalarAdapters: CustomScalarAdapters
  ) {
    writer.name("input")
    // Neither the list nor its elements are wrapped in nullable. An empty list is written as [],
    // and each element is written as an object.
    ParseErrorInputAdapter.obj().list().toJson(writer, customScalarAdapters, value.input)
  }
}
