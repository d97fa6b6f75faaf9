/*
 * Declares object type PinotSingleItemSection implementing the interfaces held by Node.type and
 * CloudSaveReadType.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementDatabase_Impl {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotSingleItemSection")
            .interfaces(listOf(Node.type, CloudSaveReadType.type))
            .build()
    }
}
