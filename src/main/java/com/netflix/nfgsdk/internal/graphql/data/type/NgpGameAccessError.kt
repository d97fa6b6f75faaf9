package com.netflix.nfgsdk.internal.graphql.data.type

/** The GraphQL object NGPLimitsExceededError under the name the access check reads it by. */
typealias NgpGameAccessError = AchievementErrorBase
