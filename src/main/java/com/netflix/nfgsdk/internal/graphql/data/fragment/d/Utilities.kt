package com.netflix.nfgsdk.internal.graphql.data.fragment.d

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.cancelSession
import com.netflix.nfgsdk.internal.graphql.data.type.reportOnStartSession

object Utilities {
    /**
     * hasNextPage and hasPreviousPage are declared non-null. startCursor and endCursor may be
     * null, so readers must handle a missing cursor.
     */
    private val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("hasNextPage", reportOnStartSession.putMetric.CompositeMetrics().notNull()).build(),
        CompiledField.Builder("hasPreviousPage", reportOnStartSession.putMetric.CompositeMetrics().notNull()).build(),
        CompiledField.Builder("startCursor", cancelSession.diff.getMetric()).build(),
        CompiledField.Builder("endCursor", cancelSession.diff.getMetric()).build()
    )

    @JvmStatic
    public fun diff(): List<CompiledSelection> = root
}
