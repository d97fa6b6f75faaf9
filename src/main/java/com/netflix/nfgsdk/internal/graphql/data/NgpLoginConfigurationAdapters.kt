/*
 * Converts the login configuration response between JSON and the nested data classes of
 * NgpLoginConfigurationQuery. Data hands the ngpLoginConfiguration object to LoginConfiguration
 * and each countries element to Country. LoginConfiguration delegates its nested objects to
 * RecaptchaConfiguration, LoginIdRules, PasswordRules, Label, Text and SignIn, and Label, SignIn
 * and Country delegate once more to GuestModeLabel, SignInLabel and CountryName. Every fromJson
 * collects keys into locals in whatever order they arrive, checks the required ones, then builds
 * its object; every toJson writes its names in the fixed order of its RESPONSE_NAMES list. The
 * adapters are stateless objects, so one instance serves every read and write.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.g0
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import p3.f_2
import p3.g_2

/**
 * Response adapters that read and write the JSON of [NgpLoginConfigurationQuery].
 */
internal object NgpLoginConfigurationAdapters {
    /**
     * Top-level adapter. Both fields are optional, so an empty object yields Data(null, null).
     */
    internal object Data : a_2<NgpLoginConfigurationQuery.Data> {
        /**
         * toJson does not use this list; it writes the same names as literals, so renaming a key
         * means changing both places.
         */
        val RESPONSE_NAMES = listOf("ngpLoginConfiguration", "countries")

        override fun fromJson(reader: f_2, customScalarAdapters: z_2): NgpLoginConfigurationQuery.Data {
            var ngpLoginConfiguration: NgpLoginConfigurationQuery.NgpLoginConfiguration? = null
            var countries: List<NgpLoginConfigurationQuery.Country>? = null
            while (true) {
                // Each branch number is the position of a name in RESPONSE_NAMES. Reordering that
                // list without renumbering the branches would store values in the wrong fields.
                // Any other result ends the loop.
                when (reader.g0(RESPONSE_NAMES)) {
                    // A nested object here that lacks flowKey fails this whole Data read, not just
                    // this one field.
                    0 -> ngpLoginConfiguration = b_2.b(b_2.d(LoginConfiguration, false, 1, null)).fromJson(reader, customScalarAdapters)
                    // Each element of countries goes through Country, so a single element without
                    // code fails the whole Data read, just as a missing flowKey does.
                    1 -> countries = b_2.b(b_2.a(b_2.d(Country, false, 1, null))).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Keys that never appeared stay null here. A key that appeared twice keeps its last
            // value, because each branch simply reassigns.
            return NgpLoginConfigurationQuery.Data(ngpLoginConfiguration, countries)
        }

        /**
         * Every field name is written even when its value is null. Names go out in this fixed
         * order, whatever order they were read in.
         */
        override fun toJson(writer: g_2, customScalarAdapters: z_2, value: NgpLoginConfigurationQuery.Data) {
            // Nothing here opens or closes an object. The writer must already be inside one, and
            // the fields are written straight into it.
            writer.name("ngpLoginConfiguration")
            // Writing goes through the same adapter chain as reading, so a round trip keeps the
            // nested shape.
            b_2.b(b_2.d(LoginConfiguration, false, 1, null)).toJson(writer, customScalarAdapters, value.ngpLoginConfiguration)
            writer.name("countries")
            b_2.b(b_2.a(b_2.d(Country, false, 1, null))).toJson(writer, customScalarAdapters, value.countries)
        }
    }

    /**
     * flowKey is the only required field here. Every nested object and supportsSignup may be
     * absent and stay null.
     */
    internal object LoginConfiguration : a_2<NgpLoginConfigurationQuery.NgpLoginConfiguration> {
        /**
         * The branches 0 to 7 in fromJson follow this order, so supportsSignup is 4 and signIn is
         * 7. Inserting a name in the middle shifts every later branch.
         */
        val RESPONSE_NAMES = listOf("flowKey", "recaptchaConfiguration", "userLoginId", "password", "supportsSignup", "startGuestMode", "welcomeDescription", "signIn")

        override fun fromJson(reader: f_2, customScalarAdapters: z_2): NgpLoginConfigurationQuery.NgpLoginConfiguration {
            // flowKey is nullable only while keys are still being read. After the check below it
            // must hold a value.
            var flowKey: kotlin.String? = null
            var recaptchaConfiguration: NgpLoginConfigurationQuery.RecaptchaConfiguration? = null
            var userLoginId: NgpLoginConfigurationQuery.UserLoginId? = null
            var password: NgpLoginConfigurationQuery.Password? = null
            var supportsSignup: kotlin.Boolean? = null
            var startGuestMode: NgpLoginConfigurationQuery.StartGuestMode? = null
            var welcomeDescription: NgpLoginConfigurationQuery.WelcomeDescription? = null
            var signIn: NgpLoginConfigurationQuery.SignIn? = null
            while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    0 -> flowKey = b_2.a.fromJson(reader, customScalarAdapters)
                    1 -> recaptchaConfiguration = b_2.b(b_2.d(RecaptchaConfiguration, false, 1, null)).fromJson(reader, customScalarAdapters)
                    2 -> userLoginId = b_2.b(b_2.d(LoginIdRules, false, 1, null)).fromJson(reader, customScalarAdapters)
                    3 -> password = b_2.b(b_2.d(PasswordRules, false, 1, null)).fromJson(reader, customScalarAdapters)
                    // An absent supportsSignup stays null, which is distinct from an explicit
                    // false.
                    4 -> supportsSignup = b_2.l.fromJson(reader, customScalarAdapters)
                    5 -> startGuestMode = b_2.b(b_2.d(Label, false, 1, null)).fromJson(reader, customScalarAdapters)
                    6 -> welcomeDescription = b_2.b(b_2.d(Text, false, 1, null)).fromJson(reader, customScalarAdapters)
                    7 -> signIn = b_2.b(b_2.d(SignIn, false, 1, null)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Required fields are checked only after the loop, so keys may arrive in any order. A
            // missing flowKey fails the whole read.
            if (flowKey == null) {
                com.apollographql.apollo.api.f_2.a(reader, "flowKey")
            }
            // Absent nested objects are passed as null, not as empty instances, so callers must
            // check each one. The named arguments keep these eight values from being swapped by
            // position.
            return NgpLoginConfigurationQuery.NgpLoginConfiguration(flowKey = flowKey, recaptchaConfiguration = recaptchaConfiguration, userLoginId = userLoginId, password = password, supportsSignup = supportsSignup, startGuestMode = startGuestMode, welcomeDescription = welcomeDescription, signIn = signIn,
            )
        }

        /**
         * All eight names are written unconditionally and in list order, whatever keys were
         * present when the object was read.
         */
        override fun toJson(writer: g_2, customScalarAdapters: z_2, value: NgpLoginConfigurationQuery.NgpLoginConfiguration) {
            writer.name("flowKey")
            // flowKey is written first, with the same adapter it was read with.
            b_2.a.toJson(writer, customScalarAdapters, value.flowKey)
            writer.name("recaptchaConfiguration")
            b_2.b(b_2.d(RecaptchaConfiguration, false, 1, null)).toJson(writer, customScalarAdapters, value.recaptchaConfiguration)
            writer.name("userLoginId")
            b_2.b(b_2.d(LoginIdRules, false, 1, null)).toJson(writer, customScalarAdapters, value.userLoginId)
            writer.name("password")
            b_2.b(b_2.d(PasswordRules, false, 1, null)).toJson(writer, customScalarAdapters, value.password)
            writer.name("supportsSignup")
            b_2.l.toJson(writer, customScalarAdapters, value.supportsSignup)
            writer.name("startGuestMode")
            b_2.b(b_2.d(Label, false, 1, null)).toJson(writer, customScalarAdapters, value.startGuestMode)
            writer.name("welcomeDescription")
            b_2.b(b_2.d(Text, false, 1, null)).toJson(writer, customScalarAdapters, value.welcomeDescription)
            writer.name("signIn")
            b_2.b(b_2.d(SignIn, false, 1, null)).toJson(writer, customScalarAdapters, value.signIn)
        }
    }

    /**
     * Both siteKey and timeoutMs must be present. Unlike the rules objects, nothing in this object
     * is optional.
     */
    internal object RecaptchaConfiguration : a_2<NgpLoginConfigurationQuery.RecaptchaConfiguration> {
        val RESPONSE_NAMES = listOf("siteKey", "timeoutMs")

        override fun fromJson(reader: f_2, customScalarAdapters: z_2): NgpLoginConfigurationQuery.RecaptchaConfiguration {
            // Locals start null so that the checks after the loop can tell a missing key from one
            // that was read.
            var siteKey: kotlin.String? = null
            var timeoutMs: kotlin.Int? = null
            while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    0 -> siteKey = b_2.a.fromJson(reader, customScalarAdapters)
                    1 -> timeoutMs = b_2.b.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // siteKey and timeoutMs are both required and are checked in this order. A read
            // missing both reports siteKey, and an object carrying only one of them fails on the
            // other.
            if (siteKey == null) {
                com.apollographql.apollo.api.f_2.a(reader, "siteKey")
            }
            if (timeoutMs == null) {
                com.apollographql.apollo.api.f_2.a(reader, "timeoutMs")
            }
            // Key order does not matter. {"timeoutMs":5000,"siteKey":"abc"} fills timeoutMs
            // through branch 1, then siteKey through branch 0, and yields
            // RecaptchaConfiguration(siteKey = "abc", timeoutMs = 5000).
            return NgpLoginConfigurationQuery.RecaptchaConfiguration(
                siteKey = siteKey,
                timeoutMs = timeoutMs,
            )
        }

        /**
         * siteKey always goes out before timeoutMs, regardless of the order they were read in.
         */
        override fun toJson(writer: g_2, customScalarAdapters: z_2, value: NgpLoginConfigurationQuery.RecaptchaConfiguration) {
            writer.name("siteKey")
            // siteKey uses the same adapter as flowKey and Country.code, the other required
            // strings in this file.
            b_2.a.toJson(writer, customScalarAdapters, value.siteKey)
            writer.name("timeoutMs")
            b_2.b.toJson(writer, customScalarAdapters, value.timeoutMs)
        }
    }

    /**
     * All three limits are optional and passed through as read. Nothing here compares minLength
     * with maxLength or checks validationPattern.
     */
    internal object PasswordRules : a_2<NgpLoginConfigurationQuery.Password> {
        /**
         * Indices 0 and 1 are the two length limits, and 2 is the pattern. LoginIdRules keeps its
         * own copy of this list, so a change here does not reach it.
         */
        val RESPONSE_NAMES = listOf("minLength", "maxLength", "validationPattern")

        override fun fromJson(reader: f_2, customScalarAdapters: z_2): NgpLoginConfigurationQuery.Password {
            var minLength: kotlin.Int? = null
            var maxLength: kotlin.Int? = null
            var validationPattern: kotlin.String? = null
            while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    0 -> minLength = b_2.k.fromJson(reader, customScalarAdapters)
                    1 -> maxLength = b_2.k.fromJson(reader, customScalarAdapters)
                    2 -> validationPattern = b_2.i.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // {"minLength":8} gives Password(minLength = 8, maxLength = null, validationPattern =
            // null). No key is required, so {} succeeds with all three fields null.
            return NgpLoginConfigurationQuery.Password(minLength = minLength, maxLength = maxLength, validationPattern = validationPattern)
        }

        /**
         * All three names are written even when their values are null.
         */
        override fun toJson(writer: g_2, customScalarAdapters: z_2, value: NgpLoginConfigurationQuery.Password) {
            writer.name("minLength")
            b_2.k.toJson(writer, customScalarAdapters, value.minLength)
            writer.name("maxLength")
            b_2.k.toJson(writer, customScalarAdapters, value.maxLength)
            writer.name("validationPattern")
            b_2.i.toJson(writer, customScalarAdapters, value.validationPattern)
        }
    }

    /**
     * Wraps the startGuestMode object one level deeper: {"label":{"value":"Play"}} becomes
     * Label(label = GuestModeLabel(value = "Play")), and {} gives Label(label = null).
     */
    internal object Label : a_2<NgpLoginConfigurationQuery.StartGuestMode> {
        /**
         * The adapter object Label produces StartGuestMode. The class
         * NgpLoginConfigurationQuery.Label is what GuestModeLabel produces, so the adapter names
         * and class names do not line up.
         */
        val RESPONSE_NAMES = listOf("label")

        override fun fromJson(reader: f_2, customScalarAdapters: z_2): NgpLoginConfigurationQuery.StartGuestMode {
            var label: NgpLoginConfigurationQuery.Label? = null
            while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    0 -> label = b_2.b(b_2.d(GuestModeLabel, false, 1, null)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // An absent label leaves StartGuestMode(label = null), so a caller may need to
            // null-check both the outer and the inner object.
            return NgpLoginConfigurationQuery.StartGuestMode(label = label)
        }

        override fun toJson(writer: g_2, customScalarAdapters: z_2, value: NgpLoginConfigurationQuery.StartGuestMode) {
            // The inner object is written under label through GuestModeLabel, mirroring the two
            // levels read in fromJson.
            writer.name("label")
            b_2.b(b_2.d(GuestModeLabel, false, 1, null)).toJson(writer, customScalarAdapters, value.label)
        }
    }

    /**
     * Reads the innermost {"value":...} object under startGuestMode.label. value is optional, and
     * {} gives Label(value = null).
     */
    internal object GuestModeLabel : a_2<NgpLoginConfigurationQuery.Label> {
        val RESPONSE_NAMES = listOf("value")

        override fun fromJson(reader: f_2, customScalarAdapters: z_2): NgpLoginConfigurationQuery.Label {
            var value: kotlin.String? = null
            while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    0 -> value = b_2.i.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NgpLoginConfigurationQuery.Label(value = value)
        }

        override fun toJson(writer: g_2, customScalarAdapters: z_2, value: NgpLoginConfigurationQuery.Label) {
            writer.name("value")
            b_2.i.toJson(writer, customScalarAdapters, value.value)
        }
    }

    /**
     * Holds one optional "value" string, like GuestModeLabel, SignInLabel and CountryName; {}
     * gives value = null.
     */
    internal object Text : a_2<NgpLoginConfigurationQuery.WelcomeDescription> {
        /**
         * welcomeDescription has only one level, unlike startGuestMode and signIn, which wrap
         * their value object in a label.
         */
        val RESPONSE_NAMES = listOf("value")

        /**
         * Uses the same loop as GuestModeLabel; only the result class differs. {"value":"Welcome"}
         * gives WelcomeDescription(value = "Welcome").
         */
        override fun fromJson(reader: f_2, customScalarAdapters: z_2): NgpLoginConfigurationQuery.WelcomeDescription {
            var value: kotlin.String? = null
            while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    0 -> value = b_2.i.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NgpLoginConfigurationQuery.WelcomeDescription(value = value)
        }

        /**
         * The value name is written even when the value is null, as with the other single-value
         * adapters.
         */
        override fun toJson(writer: g_2, customScalarAdapters: z_2, value: NgpLoginConfigurationQuery.WelcomeDescription) {
            writer.name("value")
            b_2.i.toJson(writer, customScalarAdapters, value.value)
        }
    }

    /**
     * Same two-level shape as Label: {"label":{"value":"Sign in"}} becomes SignIn(label =
     * SignInLabel(value = "Sign in")).
     */
    internal object SignIn : a_2<NgpLoginConfigurationQuery.SignIn> {
        /**
         * Reads the same single label key as the startGuestMode adapter, but the result type
         * differs, so Label and SignIn cannot be swapped.
         */
        val RESPONSE_NAMES = listOf("label")

        override fun fromJson(reader: f_2, customScalarAdapters: z_2): NgpLoginConfigurationQuery.SignIn {
            // Label1 is the signIn counterpart of NgpLoginConfigurationQuery.Label. The two
            // classes are kept separate even though both hold one value string.
            var label: NgpLoginConfigurationQuery.Label1? = null
            while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    0 -> label = b_2.b(b_2.d(SignInLabel, false, 1, null)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NgpLoginConfigurationQuery.SignIn(label = label)
        }

        override fun toJson(writer: g_2, customScalarAdapters: z_2, value: NgpLoginConfigurationQuery.SignIn) {
            writer.name("label")
            b_2.b(b_2.d(SignInLabel, false, 1, null)).toJson(writer, customScalarAdapters, value.label)
        }
    }

    /**
     * Reads the innermost {"value":...} object under signIn.label into Label1 rather than Label.
     */
    internal object SignInLabel : a_2<NgpLoginConfigurationQuery.Label1> {
        val RESPONSE_NAMES = listOf("value")

        /**
         * {"value":"Sign in"} gives Label1(value = "Sign in"), and {} gives Label1(value = null).
         */
        override fun fromJson(reader: f_2, customScalarAdapters: z_2): NgpLoginConfigurationQuery.Label1 {
            var value: kotlin.String? = null
            while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    0 -> value = b_2.i.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NgpLoginConfigurationQuery.Label1(value = value)
        }

        override fun toJson(writer: g_2, customScalarAdapters: z_2, value: NgpLoginConfigurationQuery.Label1) {
            writer.name("value")
            b_2.i.toJson(writer, customScalarAdapters, value.value)
        }
    }

    internal object Country : a_2<NgpLoginConfigurationQuery.Country> {
        /**
         * Branch 0 is phoneCodePrefix, 1 is code and 2 is name. toJson writes them in this same
         * order.
         */
        val RESPONSE_NAMES = listOf("phoneCodePrefix", "code", "name")

        override fun fromJson(reader: f_2, customScalarAdapters: z_2): NgpLoginConfigurationQuery.Country {
            var phoneCodePrefix: kotlin.String? = null
            var code: kotlin.String? = null
            var name: NgpLoginConfigurationQuery.Name? = null
            while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    // phoneCodePrefix is optional, so a country without a prefix still reads.
                    0 -> phoneCodePrefix = b_2.i.fromJson(reader, customScalarAdapters)
                    1 -> code = b_2.a.fromJson(reader, customScalarAdapters)
                    // The string sits at name.value, not at name itself:
                    // {"name":{"value":"France"}}.
                    2 -> name = b_2.b(b_2.d(CountryName, false, 1, null)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Only code is required, so {"code":"US","phoneCodePrefix":"+1"} yields a Country with
            // a null name.
            if (code == null) {
                com.apollographql.apollo.api.f_2.a(reader, "code")
            }
            // The constructor receives the read values unchanged. No defaults are substituted for
            // a missing prefix or name.
            return NgpLoginConfigurationQuery.Country(
                phoneCodePrefix = phoneCodePrefix,
                code = code,
                name = name,
            )
        }

        /**
         * All three names are written, regardless of which keys were present when reading.
         */
        override fun toJson(writer: g_2, customScalarAdapters: z_2, value: NgpLoginConfigurationQuery.Country) {
            writer.name("phoneCodePrefix")
            b_2.i.toJson(writer, customScalarAdapters, value.phoneCodePrefix)
            writer.name("code")
            b_2.a.toJson(writer, customScalarAdapters, value.code)
            writer.name("name")
            // name is written through CountryName, so it comes out as a nested object again.
            b_2.b(b_2.d(CountryName, false, 1, null)).toJson(writer, customScalarAdapters, value.name)
        }
    }

    /**
     * Reads the {"value":...} object under a country's name. {} gives Name(value = null).
     */
    internal object CountryName : a_2<NgpLoginConfigurationQuery.Name> {
        val RESPONSE_NAMES = listOf("value")

        override fun fromJson(reader: f_2, customScalarAdapters: z_2): NgpLoginConfigurationQuery.Name {
            var value: kotlin.String? = null
            while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    0 -> value = b_2.i.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NgpLoginConfigurationQuery.Name(value = value)
        }

        override fun toJson(writer: g_2, customScalarAdapters: z_2, value: NgpLoginConfigurationQuery.Name) {
            writer.name("value")
            b_2.i.toJson(writer, customScalarAdapters, value.value)
        }
    }

    /**
     * Reads the same three keys as PasswordRules, in the same order and with the same adapters,
     * and likewise leaves every field optional.
     */
    internal object LoginIdRules : a_2<NgpLoginConfigurationQuery.UserLoginId> {
        /**
         * This list has the same names and order as PasswordRules.RESPONSE_NAMES, but it is a
         * separate list, so the two must be edited together to stay alike.
         */
        val RESPONSE_NAMES = listOf("minLength", "maxLength", "validationPattern")

        override fun fromJson(reader: f_2, customScalarAdapters: z_2): NgpLoginConfigurationQuery.UserLoginId {
            var minLength: kotlin.Int? = null
            var maxLength: kotlin.Int? = null
            var validationPattern: kotlin.String? = null
            while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    0 -> minLength = b_2.k.fromJson(reader, customScalarAdapters)
                    1 -> maxLength = b_2.k.fromJson(reader, customScalarAdapters)
                    2 -> validationPattern = b_2.i.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // {"maxLength":64,"validationPattern":"p"} gives UserLoginId(minLength = null,
            // maxLength = 64, validationPattern = "p").
            return NgpLoginConfigurationQuery.UserLoginId(minLength = minLength, maxLength = maxLength, validationPattern = validationPattern)
        }

        /**
         * Writes the three names in the same order as PasswordRules, each name present even when
         * its value is null.
         */
        override fun toJson(writer: g_2, customScalarAdapters: z_2, value: NgpLoginConfigurationQuery.UserLoginId) {
            writer.name("minLength")
            b_2.k.toJson(writer, customScalarAdapters, value.minLength)
            writer.name("maxLength")
            b_2.k.toJson(writer, customScalarAdapters, value.maxLength)
            writer.name("validationPattern")
            b_2.i.toJson(writer, customScalarAdapters, value.validationPattern)
        }
    }
}
