package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.putMetric
import com.netflix.nfgsdk.internal.graphql.data.type.InputKind
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.SavePlayerHandleError
import com.netflix.nfgsdk.internal.graphql.data.type.ShowParentalGateEnd
import com.netflix.nfgsdk.internal.graphql.data.type.cancelSession
import com.netflix.nfgsdk.internal.graphql.data.type.getScNProcessorsConf

/** Compiled selections of the ngpSSOLogin mutation. */
object Sysconf {
    private val accountFragment = listOf(
        CompiledField.Builder("__typename", cancelSession.diff.metric.notNull()).build(),
        CompiledFragment.Builder("Account", listOf("Account"))
            .selections(putMetric.rootSelections()).build()
    )

    /**
     * account is non-null, so a success response lacking it fails to parse instead of yielding
     * null.
     */
    private val account = listOf(
        CompiledField.Builder("account", getScNProcessorsConf.set.putMetric().notNull()).selections(accountFragment)
            .build()
    )

    /**
     * value is resolved with the locale variable and may be null.
     */
    private val localeValue = listOf(
        CompiledField.Builder("value", cancelSession.diff.metric)
            .arguments(
                listOf(
                    CompiledArgument.Builder(InputKind.CompositeMetrics.diff())
                        .value(CompiledVariable("locale")).build()
                )
            ).build()
    )

    /**
     * A failure always carries a cause. Its localized string is optional.
     */
    private val failureFields = listOf(
        CompiledField.Builder("cause", SavePlayerHandleError.diff.putMetric().notNull()).build(),
        CompiledField.Builder("localizedString", InputKind.CompositeMetrics.putMetric()).selections(localeValue)
            .build()
    )

    /**
     * ngpSSOLogin resolves to either a success or a failure shape. The non-null __typename picks
     * which of the two fragments applies, so removing it leaves neither branch selectable.
     */
    private val ssoLoginFields = listOf(
        CompiledField.Builder("__typename", cancelSession.diff.metric.notNull()).build(),
        CompiledFragment.Builder(
            "NGPSSOLoginSuccess",
            listOf(
                "NGPSSOLoginSuccess"
            )
        )
            .selections(account).build(),
        CompiledFragment.Builder(
            "NGPSSOLoginFailure",
            listOf(
                "NGPSSOLoginFailure"
            )
        )
            .selections(failureFields).build()
    )

    /**
     * Root of the mutation. ssoToken is supplied as an operation variable and never inlined in the
     * document.
     */
    private val ssoLogin = listOf(
        CompiledField.Builder("ngpSSOLogin", ShowParentalGateEnd.set.set())
            .arguments(
                listOf(
                    CompiledArgument.Builder(LoggingSchema.getMetric.reset())
                        .value(CompiledVariable("ssoToken")).build()
                )
            ).selections(ssoLoginFields).build()
    )

    /**
     * Returns the root selection list.
     */
    @JvmStatic
    fun diff(): List<CompiledSelection> = ssoLogin
}
