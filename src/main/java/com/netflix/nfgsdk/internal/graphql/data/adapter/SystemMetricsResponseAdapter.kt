/*
 * Converts the ngpCheckAccess response of SystemMetrics between JSON and its model classes, with
 * one adapter object per class. CheckAccessAdapter hands ngpCheckAccess to AccessAdapter, whose
 * __typename selects AccessGrantedAdapter or AccessDeniedAdapter. A granted result goes on to
 * TokenHolderAdapter and LimitsAdapter, and from there to TokenAdapter or FailureAdapter. A denied
 * result goes to ValueHolderAdapter and ActiveEnforcementAdapter, then to EnforcementAdapter with
 * its ban, suspension and warning adapters. Every adapter that rewinds is reached only through a
 * parent's obj(true). Model classes appear under import aliases, so, for example,
 * ActiveEnforcement here is SystemMetrics.Player and Enforcement is
 * SystemMetrics.ActiveEnforcement.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.SystemMetrics.NgpCheckAccess as Access
import com.netflix.nfgsdk.internal.graphql.data.SystemMetrics.OnNGPAccessDeniedError as AccessDenied
import com.netflix.nfgsdk.internal.graphql.data.SystemMetrics.OnNGPAccess as AccessGranted
import com.netflix.nfgsdk.internal.graphql.data.SystemMetrics.Player as ActiveEnforcement
import com.netflix.nfgsdk.internal.graphql.data.SystemMetrics.Data as CheckAccess
import com.netflix.nfgsdk.internal.graphql.data.SystemMetrics.ActiveEnforcement as Enforcement
import com.netflix.nfgsdk.internal.graphql.data.SystemMetrics.Ban as EnforcementId
import com.netflix.nfgsdk.internal.graphql.data.SystemMetrics.Warning as EnforcementRef
import com.netflix.nfgsdk.internal.graphql.data.SystemMetrics.OnNGPLimitsExceededError as Failure
import com.netflix.nfgsdk.internal.graphql.data.SystemMetrics.Limits
import com.netflix.nfgsdk.internal.graphql.data.SystemMetrics.Suspension as Restriction
import com.netflix.nfgsdk.internal.graphql.data.SystemMetrics.OnNGPLimits as Token
import com.netflix.nfgsdk.internal.graphql.data.SystemMetrics.RenewedAccessToken as TokenHolder
import com.netflix.nfgsdk.internal.graphql.data.SystemMetrics.LocalizedString as Value
import com.netflix.nfgsdk.internal.graphql.data.SystemMetrics.LocalizedString1 as ValueHolder
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixTraceEventTypeSample
import com.netflix.nfgsdk.internal.graphql.data.type.Selected
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SampleAdapter as NetflixTraceEventTypeSampleAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.SelectedAdapter

/**
 * Each adapter's fromJson and read expect the reader to already be inside an open JSON object.
 * Callers wrap them with obj(), which opens and closes the object. In the same way, write emits
 * only the fields and never the surrounding braces.
 */
internal object SystemMetricsResponseAdapter {
    /**
     * Reads and writes one enforcement object, whose __typename decides which of three fragment
     * results is filled.
     */
    internal object EnforcementAdapter : Adapter<Enforcement> {
        /**
         * The positions in RESPONSE_NAMES are the indices that selectName returns, so reordering
         * this list means reordering the when branches in read to match.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename", "enforcementId")

        /**
         * fromJson and toJson only forward to read and write, as in every adapter below, so both
         * entry points behave the same and the logic lives in read and write.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Enforcement {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Enforcement,
        ) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * This reads a polymorphic object in two passes. The first pass takes only __typename and
         * enforcementId. Then, for the matching type, the reader rewinds and the fragment adapter
         * reads the same object again.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Enforcement {
            // typename and enforcementId come from the first pass. The three fragment results come
            // from the rewound passes below.
            var typename: String? = null
            var enforcementId: String? = null
            // ban uses the EnforcementId alias, suspension uses Restriction and warning uses
            // EnforcementRef, so the variable names and type names differ.
            var ban: EnforcementId? = null
            var suspension: Restriction? = null
            var warning: EnforcementRef? = null
            // This loops until selectName no longer returns a listed index. Any other result ends
            // the read of this object's own fields.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // enforcementId is taken in the first pass too, because it is a field of the
                    // Enforcement object itself and not only of its fragments.
                    1 -> enforcementId = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The fragment checks below branch on __typename, so an object without it cannot be
            // parsed at all. check throws IllegalStateException with this message.
            check(typename != null) {
                "__typename was not found"
            }

            // Each condition matches only when __typename is the single listed type. So at most
            // one of ban, suspension and warning is set, and the others stay null.
            if (possibleTypes("NGPEnforcement_Ban").evaluate(
                    customScalarAdapters.falseVariables,
                    typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null,
                )
            ) {
                // rewind returns to the start of this object so the fragment adapter can read its
                // own fields, including ones the loop above already consumed or skipped. Rewinding
                // needs a buffered reader, which is why ActiveEnforcementAdapter reads this type
                // through obj(true).
                reader.rewind()
                // Example: {"__typename":"NGPEnforcement_Ban","enforcementId":"e1"} gives
                // enforcementId "e1", a ban whose enforcementId is also "e1", and null suspension
                // and warning.
                ban = EnforcementIdAdapter.read(reader, customScalarAdapters)
            }

            // This check runs even when the ban branch ran. Only a typename of exactly
            // NGPEnforcement_Suspension passes it.
            if (possibleTypes("NGPEnforcement_Suspension").evaluate(
                    customScalarAdapters.falseVariables,
                    typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null,
                )
            ) {
                // The reader is rewound again before each fragment, since an earlier fragment read
                // may have left it at the end of the object.
                reader.rewind()
                // RestrictionAdapter also requires restrictedUntil, so a suspension without it
                // fails even though the first pass succeeded.
                suspension = RestrictionAdapter.read(reader, customScalarAdapters)
            }

            // Any typename other than the three listed leaves ban, suspension and warning all
            // null, while the Enforcement itself still parses.
            if (possibleTypes("NGPEnforcement_Warning").evaluate(
                    customScalarAdapters.falseVariables,
                    typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null,
                )
            ) {
                reader.rewind()
                // As in the ban branch, only enforcementId is read from the rewound object.
                warning = EnforcementRefAdapter.read(reader, customScalarAdapters)
            }

            // enforcementId is required. missingField throws, so an absent value fails the whole
            // parse instead of leaving a null. The three fragment results are passed by position,
            // so their order must match the Enforcement constructor.
            return Enforcement(
                __typename = typename,
                enforcementId = if (enforcementId != null) {
                    enforcementId
                } else {
                    missingField(reader, "enforcementId")
                },
                ban,
                suspension,
                warning,
            )
        }

        /**
         * Fragment fields go into the same object as __typename, with no name of their own. This
         * produces the flat merged object that read expects.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Enforcement) {
            // __typename and enforcementId are always written first, in the same order that read
            // takes them.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("enforcementId")
            StringAdapter.toJson(writer, customScalarAdapters, value.enforcementId)
            // Fragment writes run in the same order as the checks in read: ban, then suspension,
            // then warning.
            value.onNGPEnforcement_Ban?.also {
                EnforcementIdAdapter.write(writer, customScalarAdapters, it)
            }

            value.onNGPEnforcement_Suspension?.also {
                RestrictionAdapter.write(writer, customScalarAdapters, it)
            }

            value.onNGPEnforcement_Warning?.also {
                EnforcementRefAdapter.write(writer, customScalarAdapters, it)
            }
        }
    }

    /**
     * Reads and writes the top-level data object that holds ngpCheckAccess.
     */
    internal object CheckAccessAdapter : Adapter<CheckAccess> {
        val RESPONSE_NAMES: List<String> = listOf("ngpCheckAccess")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckAccess {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CheckAccess,
        ) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * This is the top-level data object. Its only field, ngpCheckAccess, may be absent or
         * null, and either way access stays null without an error.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckAccess {
            // This stays null unless the field is present with an object value.
            var access: Access? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the whole access object because AccessAdapter rewinds to
                    // read its fragments. nullable() lets ngpCheckAccess be JSON null.
                    0 -> access = AccessAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return CheckAccess(
                ngpCheckAccess = access,
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CheckAccess) {
            // The name is always written. nullable() emits JSON null when there is no access
            // result.
            writer.name("ngpCheckAccess")
            AccessAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpCheckAccess)
        }
    }

    /**
     * Reads and writes the limits object of a granted access, whose __typename picks NGPLimits or
     * NGPLimitsExceededError.
     */
    internal object LimitsAdapter : Adapter<Limits> {
        /**
         * Only __typename is read in the first pass. Every other field of limits belongs to a
         * fragment and is read after a rewind.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Limits {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Limits,
        ) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * Same two-pass pattern as EnforcementAdapter, but only __typename is required. If the
         * typename matches neither NGPLimits nor NGPLimitsExceededError, both limits and
         * limitsExceededError are null.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Limits {
            var typename: String? = null
            // Token is the alias of SystemMetrics.OnNGPLimits, and Failure is the alias of
            // SystemMetrics.OnNGPLimitsExceededError.
            var limits: Token? = null
            var limitsExceededError: Failure? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A limits object without __typename throws IllegalStateException here, which also
            // fails the enclosing AccessGranted read.
            check(typename != null) {
                "__typename was not found"
            }
            // With one listed type, this holds only for a __typename of exactly NGPLimits.
            if (possibleTypes("NGPLimits").evaluate(
                    customScalarAdapters.falseVariables,
                    typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null,
                )
            ) {
                // This needs the buffered reader supplied by AccessGrantedAdapter's obj(true) for
                // limits.
                reader.rewind()
                // Example: {"__typename":"NGPLimits","ngpToken":"t"} gives onNGPLimits with
                // ngpToken "t" and leaves onNGPLimitsExceededError null.
                limits = TokenAdapter.read(reader, customScalarAdapters)
            }
            // This check is evaluated even after the NGPLimits branch has run. Each check lists a
            // single type, so at most one of the two branches does anything.
            if (possibleTypes("NGPLimitsExceededError").evaluate(
                    customScalarAdapters.falseVariables,
                    typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null,
                )
            ) {
                reader.rewind()
                // FailureAdapter has no required fields, so an NGPLimitsExceededError object with
                // no other fields still yields a Failure whose reason and localizedString are
                // null.
                limitsExceededError = FailureAdapter.read(reader, customScalarAdapters)
            }
            return Limits(
                __typename = typename,
                onNGPLimits = limits,
                onNGPLimitsExceededError = limitsExceededError,
            )
        }

        /**
         * Whichever fragment is present writes its fields straight after __typename, inside the
         * same object.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Limits) {
            // __typename is written first, so the fragment fields follow it in the layout that
            // read expects when it rewinds.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            value.onNGPLimits?.also {
                TokenAdapter.write(writer, customScalarAdapters, it)
            }
            value.onNGPLimitsExceededError?.also {
                FailureAdapter.write(writer, customScalarAdapters, it)
            }
        }
    }

    /**
     * Reads and writes the localized text of a limits failure, which holds a single optional value
     * string.
     */
    internal object ValueAdapter : Adapter<Value> {
        val RESPONSE_NAMES: List<String> = listOf("value")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Value {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Value,
        ) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * value is optional. Absent or JSON null both give a Value whose value is null, with no
         * error.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Value {
            var value: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // NullableStringAdapter turns a JSON null into a Kotlin null.
                    0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Value(
                value = value,
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Value) {
            writer.name("value")
            // value is always written, as JSON null when it is null, so the output always contains
            // the value name.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }

    /**
     * Reads and writes the localized text of an access-denied result. It has the same optional
     * value field as ValueAdapter but builds a separate model class.
     */
    internal object ValueHolderAdapter : Adapter<ValueHolder> {
        val RESPONSE_NAMES: List<String> = listOf("value")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValueHolder {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ValueHolder,
        ) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * This is the same shape as ValueAdapter, with an optional value that becomes null when
         * absent or null.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValueHolder {
            var value: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ValueHolder(
                value = value,
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValueHolder) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }

    /**
     * Reads and writes the ngpCheckAccess object, which is either an access grant or an
     * access-denied error depending on __typename.
     */
    internal object AccessAdapter : Adapter<Access> {
        /**
         * __typename is the only field of the first pass. All granted and denied fields are read
         * after a rewind.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Access {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Access,
        ) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * __typename selects between the granted and denied shapes. Any other typename leaves both
         * accessGranted and accessDenied null rather than failing.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Access {
            var typename: String? = null
            // AccessGranted is the alias of SystemMetrics.OnNGPAccess, and AccessDenied is the
            // alias of SystemMetrics.OnNGPAccessDeniedError.
            var accessGranted: AccessGranted? = null
            var accessDenied: AccessDenied? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing __typename throws IllegalStateException, which ends the whole CheckAccess
            // read.
            check(typename != null) {
                "__typename was not found"
            }
            // This type condition carries no variables or deferred labels, so its result depends
            // on the typename alone.
            if (possibleTypes("NGPAccess").evaluate(
                    customScalarAdapters.falseVariables,
                    typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null,
                )
            ) {
                // This depends on the buffering from CheckAccessAdapter's obj(true). Without it
                // the rewind cannot return to the start of the object.
                reader.rewind()
                // Example:
                // {"__typename":"NGPAccess","limits":{"__typename":"NGPLimits","ngpToken":"t"}}
                // gives onNGPAccess whose limits has onNGPLimits with ngpToken "t", and leaves
                // onNGPAccessDeniedError null.
                accessGranted = AccessGrantedAdapter.read(reader, customScalarAdapters)
            }
            if (possibleTypes("NGPAccessDeniedError").evaluate(
                    customScalarAdapters.falseVariables,
                    typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null,
                )
            ) {
                reader.rewind()
                // This runs only when __typename is exactly NGPAccessDeniedError.
                // AccessDeniedAdapter then requires action.
                accessDenied = AccessDeniedAdapter.read(reader, customScalarAdapters)
            }
            return Access(
                __typename = typename,
                onNGPAccess = accessGranted,
                onNGPAccessDeniedError = accessDenied,
            )
        }

        /**
         * A granted or denied result writes its fields into the same object as __typename, with no
         * nested name.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Access) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            value.onNGPAccess?.also {
                AccessGrantedAdapter.write(writer, customScalarAdapters, it)
            }
            value.onNGPAccessDeniedError?.also {
                AccessDeniedAdapter.write(writer, customScalarAdapters, it)
            }
        }
    }

    /**
     * Reads and writes the granted-access fragment: an optional expiry, an optional renewed token
     * object and the required limits object.
     */
    internal object AccessGrantedAdapter : Adapter<AccessGranted> {
        /**
         * Indices 0, 1 and 2 match the when branches in read, so this list and those branches must
         * change together.
         */
        val RESPONSE_NAMES: List<String> =
            listOf("ngpTokenExpirationEpoch", "renewedAccessToken", "limits")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccessGranted {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AccessGranted,
        ) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccessGranted {
            var ngpTokenExpirationEpoch: Double? = null
            // TokenHolder is the alias of SystemMetrics.RenewedAccessToken.
            var renewedAccessToken: TokenHolder? = null
            var limits: Limits? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The expiry is optional and kept as the Double that was read. Absent or JSON
                    // null both leave it null.
                    0 -> ngpTokenExpirationEpoch = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    // A plain obj() is enough here because TokenHolderAdapter never rewinds. The
                    // whole renewedAccessToken object may be null.
                    1 -> renewedAccessToken = TokenHolderAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // limits goes through obj(true) because LimitsAdapter rewinds to read its
                    // fragments. It is not wrapped in nullable(), so an absent field fails at
                    // missingField below.
                    2 -> limits = LimitsAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // All fields are gathered before AccessGranted is built, so they may arrive in any
            // order within the object.
            return AccessGranted(
                ngpTokenExpirationEpoch = ngpTokenExpirationEpoch,
                renewedAccessToken = renewedAccessToken,
                limits = if (limits != null) {
                    limits
                } else {
                    missingField(reader, "limits")
                },
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccessGranted) {
            // Every field is written, including nulls, so the output always carries all three
            // names.
            writer.name("ngpTokenExpirationEpoch")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.ngpTokenExpirationEpoch)
            writer.name("renewedAccessToken")
            // The plain obj() used here on write matches the plain obj() used in read for
            // renewedAccessToken.
            TokenHolderAdapter.obj().nullable().toJson(
                writer,
                customScalarAdapters,
                value.renewedAccessToken,
            )
            writer.name("limits")
            // obj(true) wraps the __typename and fragment fields of limits in their own braces
            // under the limits name.
            LimitsAdapter.obj(true).toJson(writer, customScalarAdapters, value.limits)
        }
    }

    /**
     * Reads and writes the access-denied fragment, with its action, localized text and player.
     */
    internal object AccessDeniedAdapter : Adapter<AccessDenied> {
        val RESPONSE_NAMES: List<String> = listOf("action", "localizedString", "player")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccessDenied {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AccessDenied,
        ) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * Of the three fields, only action is required. localizedString and player may be absent
         * or null.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccessDenied {
            var action: NetflixTraceEventTypeSample? = null
            // ValueHolder is the alias of SystemMetrics.LocalizedString1, and ActiveEnforcement is
            // the alias of SystemMetrics.Player.
            var localizedString: ValueHolder? = null
            var player: ActiveEnforcement? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // action is an enum, so its adapter's read is called directly on the value and
                    // not wrapped in obj().
                    0 -> action = NetflixTraceEventTypeSampleAdapter.readSample(reader, customScalarAdapters)
                    1 -> localizedString = ValueHolderAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // ActiveEnforcementAdapter itself does not rewind, so a plain obj() is enough
                    // here. The buffering needed for EnforcementAdapter is applied one level down.
                    2 -> player = ActiveEnforcementAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // action is checked only after the loop, so it may come after localizedString or
            // player in the JSON.
            return AccessDenied(
                action = if (action != null) {
                    action
                } else {
                    missingField(reader, "action")
                },
                localizedString = localizedString,
                player = player,
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccessDenied) {
            writer.name("action")
            // writeSample is the write counterpart of the readSample call in read, and it writes
            // the value after the action name.
            NetflixTraceEventTypeSampleAdapter.writeSample(writer, customScalarAdapters, value.action)
            writer.name("localizedString")
            ValueHolderAdapter.obj().nullable().toJson(
                writer,
                customScalarAdapters,
                value.localizedString,
            )
            // player is written even when null, so the player name always appears, followed by
            // JSON null or the nested object.
            writer.name("player")
            ActiveEnforcementAdapter.obj().nullable().toJson(
                writer,
                customScalarAdapters,
                value.player,
            )
        }
    }

    /**
     * Reads and writes the ban fragment of an enforcement.
     */
    internal object EnforcementIdAdapter : Adapter<EnforcementId> {
        val RESPONSE_NAMES: List<String> = listOf("enforcementId")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EnforcementId {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: EnforcementId,
        ) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * This reads the ban fragment from a rewound Enforcement object. It picks up only
         * enforcementId and skips __typename.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EnforcementId {
            var enforcementId: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> enforcementId = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // This is required here as well. A missing enforcementId throws from missingField.
            return EnforcementId(
                enforcementId = if (enforcementId != null) {
                    enforcementId
                } else {
                    missingField(reader, "enforcementId")
                },
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EnforcementId) {
            writer.name("enforcementId")
            StringAdapter.toJson(writer, customScalarAdapters, value.enforcementId)
        }
    }

    /**
     * Reads and writes the suspension fragment, which holds an enforcementId and restrictedUntil.
     */
    internal object RestrictionAdapter : Adapter<Restriction> {
        val RESPONSE_NAMES: List<String> = listOf("enforcementId", "restrictedUntil")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Restriction {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Restriction,
        ) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * This reads the suspension fragment. Both of its fields are required.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Restriction {
            var enforcementId: String? = null
            var restrictedUntil: Any? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> enforcementId = StringAdapter.fromJson(reader, customScalarAdapters)
                    // AnyAdapter accepts any JSON value, so restrictedUntil may arrive as a
                    // string, number, map or list. Its type is not checked here.
                    1 -> restrictedUntil = AnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Restriction(
                enforcementId = if (enforcementId != null) {
                    enforcementId
                } else {
                    missingField(reader, "enforcementId")
                },
                restrictedUntil = if (restrictedUntil != null) {
                    restrictedUntil
                } else {
                    missingField(reader, "restrictedUntil")
                },
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Restriction) {
            // enforcementId is written before restrictedUntil, in RESPONSE_NAMES order, though
            // read accepts either order.
            writer.name("enforcementId")
            StringAdapter.toJson(writer, customScalarAdapters, value.enforcementId)
            writer.name("restrictedUntil")
            // AnyAdapter writes back whatever structure was read, so a value that has been read
            // then written keeps its original JSON shape.
            AnyAdapter.toJson(writer, customScalarAdapters, value.restrictedUntil)
        }
    }

    /**
     * Reads and writes the warning fragment of an enforcement. It has the same single field as
     * EnforcementIdAdapter but builds a separate model class.
     */
    internal object EnforcementRefAdapter : Adapter<EnforcementRef> {
        val RESPONSE_NAMES: List<String> = listOf("enforcementId")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EnforcementRef {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: EnforcementRef,
        ) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * This reads the warning fragment, which carries only the required enforcementId.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EnforcementRef {
            var enforcementId: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> enforcementId = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return EnforcementRef(
                enforcementId = if (enforcementId != null) {
                    enforcementId
                } else {
                    missingField(reader, "enforcementId")
                },
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EnforcementRef) {
            writer.name("enforcementId")
            StringAdapter.toJson(writer, customScalarAdapters, value.enforcementId)
        }
    }

    /**
     * Reads and writes the NGPLimits fragment, which holds the ngpToken string.
     */
    internal object TokenAdapter : Adapter<Token> {
        val RESPONSE_NAMES: List<String> = listOf("ngpToken")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Token {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Token,
        ) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * This is read from a rewound Limits object when the typename is NGPLimits. ngpToken is
         * required and throws from missingField when absent.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Token {
            var ngpToken: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ngpToken = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Example: a limits object {"__typename":"NGPLimits"} with no ngpToken reaches
            // missingField here. That fails LimitsAdapter.read, and with it the AccessGranted
            // read.
            return Token(
                ngpToken = if (ngpToken != null) {
                    ngpToken
                } else {
                    missingField(reader, "ngpToken")
                },
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Token) {
            writer.name("ngpToken")
            StringAdapter.toJson(writer, customScalarAdapters, value.ngpToken)
        }
    }

    /**
     * Reads and writes the NGPLimitsExceededError fragment, which holds a reason value and
     * localized text.
     */
    internal object FailureAdapter : Adapter<Failure> {
        val RESPONSE_NAMES: List<String> = listOf("reason", "localizedString")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Failure {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Failure,
        ) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * This is read from a rewound Limits object for NGPLimitsExceededError. Both fields are
         * optional, so an object with neither still parses.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Failure {
            var reason: Selected? = null
            // Value is the alias of SystemMetrics.LocalizedString.
            var localizedString: Value? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // reason is an enum, read without obj(). nullable() lets it be JSON null, and
                    // an absent reason also stays null.
                    0 -> reason = SelectedAdapter.nullable().fromJson(reader, customScalarAdapters)
                    // A plain obj() is enough because ValueAdapter never rewinds.
                    1 -> localizedString = ValueAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Failure(
                reason = reason,
                localizedString = localizedString,
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Failure) {
            writer.name("reason")
            // Null fields are still written by name, so reason and localizedString always appear
            // in the output.
            SelectedAdapter.nullable().toJson(writer, customScalarAdapters, value.reason)
            writer.name("localizedString")
            ValueAdapter.obj().nullable().toJson(
                writer,
                customScalarAdapters,
                value.localizedString,
            )
        }
    }

    /**
     * Reads and writes the player object of an access-denied result, which holds at most one
     * active enforcement.
     */
    internal object ActiveEnforcementAdapter : Adapter<ActiveEnforcement> {
        val RESPONSE_NAMES: List<String> = listOf("activeEnforcement")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveEnforcement {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ActiveEnforcement,
        ) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * activeEnforcement may be absent or null, and either way it is left null.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveEnforcement {
            var activeEnforcement: Enforcement? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the enforcement object because EnforcementAdapter rewinds
                    // to read the ban, suspension or warning fragment.
                    0 -> activeEnforcement = EnforcementAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ActiveEnforcement(
                activeEnforcement = activeEnforcement,
            )
        }

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ActiveEnforcement,
        ) {
            writer.name("activeEnforcement")
            // Writing also goes through obj(true), which keeps reading and writing symmetric for
            // this nested object.
            EnforcementAdapter.obj(true).nullable().toJson(
                writer,
                customScalarAdapters,
                value.activeEnforcement,
            )
        }
    }

    /**
     * Reads and writes the renewed access token object of a granted access.
     */
    internal object TokenHolderAdapter : Adapter<TokenHolder> {
        val RESPONSE_NAMES: List<String> = listOf("token")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TokenHolder {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: TokenHolder,
        ) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * The renewed token object, when present, must carry token. Only the whole object is
         * optional, through the caller's nullable().
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TokenHolder {
            var token: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // An absent token throws from missingField, which makes the whole AccessGranted parse
            // fail.
            return TokenHolder(
                token = if (token != null) {
                    token
                } else {
                    missingField(reader, "token")
                },
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TokenHolder) {
            writer.name("token")
            // token is always written as a string, which pairs with the required-field check in
            // read.
            StringAdapter.toJson(writer, customScalarAdapters, value.token)
        }
    }
}
