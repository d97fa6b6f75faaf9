/*
 * Declares the GraphQL object type "AcquisitionSignupError" with no interfaces, exposed to Java
 * through a getter named diff.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class InterfaceProxyHelper {
  public companion object putMetric {
    @get:JvmName("diff")
    public val diff: ObjectType =
        ObjectType.Builder(
          "AcquisitionSignupError")
        .build()
  }
}
