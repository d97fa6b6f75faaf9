/*
 * Describes, as a fixed Apollo selection tree, what the ngpSSOLogin mutation reads back. The root
 * field takes the ssoToken variable, and its result is split by __typename into a success branch
 * and a failure branch. On NGPSSOLoginSuccess it reads a non-null account whose fields come from
 * putMetric.fields. On NGPSSOLoginFailure it reads a non-null cause and an optional
 * localizedString. Lists are declared from leaves to root, since object properties initialize in
 * order and a forward reference would be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.d.ProfileFragment as putMetric
import com.netflix.nfgsdk.internal.graphql.data.type.InputKind
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.SavePlayerHandleError
import com.netflix.nfgsdk.internal.graphql.data.type.ShowParentalGateEnd
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as cancelSession
import com.netflix.nfgsdk.internal.graphql.data.type.Account as getScNProcessorsConf

/** Compiled selections of the ngpSSOLogin mutation. */
object Sysconf {
    private val accountFragment = listOf(
        CompiledField.Builder("__typename", cancelSession.type.notNull()).build(),
        CompiledFragment.Builder("Account", listOf("Account"))
            .selections(putMetric.fields).build()
    )

    private val account = listOf(
        CompiledField.Builder("account", getScNProcessorsConf.type.notNull()).selections(accountFragment)
            .build()
    )

    /**
     * The string value is requested for the operation's locale variable, so callers must supply
     * locale alongside ssoToken.
     */
    private val localeValue = listOf(
        CompiledField.Builder("value", cancelSession.type)
            .arguments(
                listOf(
                    CompiledArgument.Builder(InputKind.diff)
                        .value(CompiledVariable("locale")).build()
                )
            ).build()
    )

    private val failureFields = listOf(
        CompiledField.Builder("cause", SavePlayerHandleError.type.notNull()).build(),
        CompiledField.Builder("localizedString", InputKind.putMetric).selections(localeValue)
            .build()
    )

    /**
     * Both fragments share one __typename field. At most one fragment applies to a given response,
     * chosen by comparing __typename with each fragment's single listed type.
     */
    private val ssoLoginFields = listOf(
        CompiledField.Builder("__typename", cancelSession.type.notNull()).build(),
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

    private val ssoLogin = listOf(
        CompiledField.Builder("ngpSSOLogin", ShowParentalGateEnd.type)
            .arguments(
                listOf(
                    CompiledArgument.Builder(LoggingSchema.ssoTokenDefinition)
                        .value(CompiledVariable("ssoToken")).build()
                )
            ).selections(ssoLoginFields).build()
    )

    @JvmStatic
    fun diff(): List<CompiledSelection> = ssoLogin
}
