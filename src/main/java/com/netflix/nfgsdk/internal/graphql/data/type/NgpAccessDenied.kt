package com.netflix.nfgsdk.internal.graphql.data.type

/** The GraphQL object NGPAccessDeniedError under the name the access check reads it by. */
typealias NgpAccessDenied = MaturityLevel
