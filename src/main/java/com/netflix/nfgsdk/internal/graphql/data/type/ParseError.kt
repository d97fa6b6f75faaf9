/*
 * Holds the schema object type named AlertDialog, declared without interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ParseError {
  public companion object {
    public val definition: ObjectType = ObjectType.Builder("AlertDialog").build()
  }
}
