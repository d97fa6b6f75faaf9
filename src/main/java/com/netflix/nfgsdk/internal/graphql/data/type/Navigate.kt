/*
 * Exposes the Apollo interface type NrtsBillboardHiddenItemEntity, built once with only its name
 * set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

/**
 * Interface type NrtsBillboardHiddenItemEntity
 */
class Navigate {
    companion object {
        public val type: InterfaceType = InterfaceType.Builder("NrtsBillboardHiddenItemEntity").build()
    }
}
