/*
 * Builds one object type descriptor, once per class load, that implements the interfaces from
 * CloudSaveWriteType and ShareModalConfig.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ErrorCodesSocial {
  public companion object {
    public val treatment: ObjectType = ObjectType.Builder("PinotCharacterAppIconWithTrailerEntityTreatment")
        .interfaces(listOf(CloudSaveWriteType.type,
    ShareModalConfig.type))
        .build()
  }
}
