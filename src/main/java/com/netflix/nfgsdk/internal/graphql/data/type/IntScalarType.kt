/*
 * Declares the GraphQL Int scalar and maps it to kotlin.Int for Apollo's generated code.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

public class IntScalarType {
    public companion object {
        public val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
    }
}
