/*
 * Holds a fixed set of Apollo CompiledArgumentDefinition constants. Each one is built by passing a
 * single GraphQL argument name to CompiledArgumentDefinition.Builder and calling build with no
 * other options. There is also one ObjectType value built from the name "Mutation". All values
 * live in the companion object, so they are created once, in the order written, when the class is
 * initialized, and are then only read by code that refers to them. Several argument names repeat
 * under numbered field names, and each field holds its own separately built instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.p0_2

/**
 * The class has no members besides its companion and serves only as the holder through which these
 * constants are reached.
 */
public class LoggingSchema {
  public companion object {
    /**
     * Only the argument name is given to the builder, so every other property of the resulting
     * definition is whatever the builder leaves unset or defaulted.
     */
    public val handleDefinition: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("handle").build()

    public val registerDefinition: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("register").build()

    public val revokeDefinition: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("revoke").build()

    /**
     * The name data is built three times, here and in dataDefinition2 and dataDefinition3. The
     * numeric suffix is the only thing that tells these fields apart, so callers must pick the
     * exact field name they mean.
     */
    public val dataDefinition: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("data").build()

    public val dataDefinition2: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("data").build()

    public val dataDefinition3: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("data").build()

    /**
     * input is the most repeated name: inputDefinition and inputDefinition2 through
     * inputDefinition17 give seventeen separate instances in all.
     */
    public val inputDefinition: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("input").build()

    public val contextInputDefinition: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("contextInput").build()

    public val preferredLanguageDefinition: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("preferredLanguage").build()

    public val inputDefinition2: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("input").build()

    @JvmField
    public val inputDefinition3: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("input").build()

    public val inputDefinition4: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("input").build()

    public val inputDefinition5: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("input").build()

    public val inputDefinition6: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("input").build()

    public val inputDefinition7: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("input").build()

    public val inputDefinition8: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("input").build()

    /**
     * Like inputDefinition3, this is exposed to Java as a static field, unlike its neighbours
     * inputDefinition8 and inputDefinition10, which are reached through Companion getters.
     */
    @JvmField
    public val inputDefinition9: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("input").build()

    public val inputDefinition10: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("input").build()

    public val inputDefinition11: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("input").build()

    public val inputDefinition12: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("input").build()

    public val inputDefinition13: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("input").build()

    public val credentialsDefinition: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("credentials").build()

    public val recaptchaResultDefinition: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("recaptchaResult").build()

    public val optionsDefinition: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("options").build()

    /**
     * flowKey repeats five times, as flowKeyDefinition through flowKeyDefinition5. These are
     * interleaved with four options, three fields and two isTrialOnly constants, so the suffixes
     * follow textual order rather than any grouping.
     */
    public val flowKeyDefinition: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("flowKey").build()

    public val fieldsDefinition: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("fields").build()

    public val isTrialOnlyDefinition: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("isTrialOnly").build()

    public val optionsDefinition2: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("options").build()

    public val flowKeyDefinition2: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("flowKey").build()

    public val fieldsDefinition2: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("fields").build()

    public val flowKeyDefinition3: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("flowKey").build()

    public val fieldsDefinition3: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("fields").build()

    public val flowKeyDefinition4: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("flowKey").build()

    public val isTrialOnlyDefinition2: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("isTrialOnly").build()

    public val flowKeyDefinition5: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("flowKey").build()

    public val optionsDefinition3: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("options").build()

    public val optionsDefinition4: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("options").build()

    public val ngpPlayTokenDefinition: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("ngpPlayToken").build()

    public val gamerAccessTokenDefinition: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("gamerAccessToken").build()

    /**
     * gameplaySessionId appears again later as gameplaySessionIdDefinition2, a separately built
     * definition with the same name.
     */
    public val gameplaySessionIdDefinition: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("gameplaySessionId").build()

    public val payloadDefinition: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("payload").build()

    public val targetProfileGuidDefinition: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("targetProfileGuid").build()

    public val profileAccessPinDefinition: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("profileAccessPin").build()

    public val gameplaySessionIdDefinition2: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("gameplaySessionId").build()

    /**
     * ssoToken is built twice in a row, here and in ssoTokenDefinition2.
     */
    public val ssoTokenDefinition: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("ssoToken").build()

    public val ssoTokenDefinition2: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("ssoToken").build()

    public val scopeDefinition: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("scope").build()

    public val grantTypeDefinition: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("grantType").build()

    public val authorizationCodeDefinition: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("authorizationCode").build()

    public val stateDefinition: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("state").build()

    public val mslMasterTokenB64Definition: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("mslMasterTokenB64").build()

    public val requestDefinition: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("request").build()

    /**
     * Numbering of input resumes at 14 after a run of other names and continues through
     * inputDefinition17 near the end.
     */
    public val inputDefinition14: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("input").build()

    public val inputDefinition15: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("input").build()

    public val prefetchDefinition: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("prefetch").build()

    public val inputDefinition16: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("input").build()

    public val inputDefinition17: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("input").build()

    /**
     * Unlike the fields above, this value is typed as ObjectType and is produced by calling a_2 on
     * p0_2 with the name "Mutation" and then calling a on the result. Because it is the last
     * property in the companion, it is initialized after every argument definition.
     */
    public val mutationDefinition: com.apollographql.apollo.api.ObjectType = p0_2.a_2("Mutation").a()
  }
}
