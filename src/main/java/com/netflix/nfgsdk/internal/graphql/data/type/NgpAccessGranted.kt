package com.netflix.nfgsdk.internal.graphql.data.type

/** The GraphQL object NGPAccess under the name the access check reads it by. */
typealias NgpAccessGranted = JsonSerializer
