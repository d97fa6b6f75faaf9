/*
 * Registers ab67034_PinotVerticalClipTallSectionTreatment as an Apollo object type implementing
 * only ErrorType.type. The builder's name string matches the class name exactly, including its
 * case.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ab67034_PinotVerticalClipTallSectionTreatment {
    companion object {
        val type: ObjectType =
            ObjectType.Builder("ab67034_PinotVerticalClipTallSectionTreatment")
                .interfaces(listOf(
                    ErrorType.type))
                .build()
    }
}
