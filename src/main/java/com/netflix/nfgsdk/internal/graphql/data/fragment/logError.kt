/*
 * Converts JSON to and from the ProfileFields model (imported as reinitForVppa) with Apollo
 * Adapter singletons, one per model type, all nested in logError. setIsValid handles the top-level
 * profile and hands each object-valued field to a sibling adapter through obj().nullable(), so
 * reading and writing follow the same tree: Icon to Image, PublicIdentity to Handle,
 * PublicIdentityConfiguration to its UPIConfiguration and FeatureUnavailable fragments (the first
 * leading to HandleConfiguration), and NgpPlayer. The two types chosen by __typename read that
 * name first, then rewind and parse the same object again for each matching fragment, which is why
 * they are wrapped with obj(true). Each read and write function works inside an object the caller
 * has already opened, and fragment fields are written flat beside __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileFields as reinitForVppa

/**
 * Every nested member is an object holding only a read-only name list, so no adapter keeps state
 * between calls and the same instances serve every read and write.
 */
public object logError {
    /**
     * Adapter for HandleConfiguration, whose content depends on __typename; it is reached only
     * through isValid, wrapped in obj(true).
     */
    public object getMetric : Adapter<reinitForVppa.HandleConfiguration> {
        /**
         * Only __typename is listed, so the first pass collects just the type name and leaves the
         * rest of the object to the fragment adapters run after rewind.
         */
        public val CompositeMetrics: List<String> = listOf(
                "__typename"
        )

        public override fun fromJson(reader: JsonReader, scalarAdapters: CustomScalarAdapters):
                reinitForVppa.HandleConfiguration {
            return set(reader, scalarAdapters)
        }

        public override fun toJson(writer: JsonWriter, scalarAdapters: CustomScalarAdapters,
                value: reinitForVppa.HandleConfiguration) {
            getMetric(writer, scalarAdapters, value)
        }

        /**
         * Reads __typename, then builds one optional value per fragment. For
         * {"__typename":"UPIHandleConfiguration","handleMinLength":4,"isHandleRequired":true} the
         * first test passes and equals reads (4, null, null, true); the second test fails, so the
         * result is HandleConfiguration("UPIHandleConfiguration", that fragment, null).
         */
        public fun set(reader: JsonReader, scalarAdapters: CustomScalarAdapters):
                reinitForVppa.HandleConfiguration {
            var __typename: String? = null
            var upiHandleConfiguration: reinitForVppa.OnUPIHandleConfiguration? = null
            var diff: reinitForVppa.OnFeatureConfigurationUnavailable? = null
            // Each index selects the matching when branch; any result outside the listed indices
            // ends the loop, and a name that repeats simply overwrites the earlier value.
            while (true) {
                when (reader.selectName(CompositeMetrics)) {
                    0 -> __typename = StringAdapter.fromJson(reader, scalarAdapters)
                    else -> break
                }
            }

            // check throws IllegalStateException here, because without the type name there is no
            // way to decide which fragment to parse.
            check(__typename != null) {
                "__typename was not found"
            }

            // The object is read again for each inline fragment whose type condition matches
            if (possibleTypes("UPIHandleConfiguration").evaluate(
                            scalarAdapters.falseVariables, __typename, scalarAdapters.deferredFragmentIdentifiers, null)) {
                // rewind returns to the start of this object; it relies on the caller wrapping
                // this adapter in obj(true), which buffers the object so it can be replayed.
                reader.rewind()
                // logError.equals is spelled out because a bare equals inside this object would
                // resolve to Any.equals rather than the adapter.
                upiHandleConfiguration = logError.equals.CompositeMetrics(reader, scalarAdapters)
            }

            // This test runs independently of the one above, so a type name matching neither
            // condition leaves both fragment values null.
            if (possibleTypes("FeatureConfigurationUnavailable").evaluate(
                            scalarAdapters.falseVariables, __typename, scalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                // getMetrics here is the sibling adapter object; its getMetric overload taking a
                // JsonReader is chosen by the argument types.
                diff = getMetrics.getMetric(reader, scalarAdapters)
            }

            return reinitForVppa.HandleConfiguration(
                    __typename,
                    upiHandleConfiguration,
                    diff
            )
        }

        /**
         * Writes into the object the caller opened: __typename first, then the fields of each
         * non-null fragment at the same level with no nested object, so the output has the flat
         * shape that set reads back.
         */
        public fun getMetric(
            writer: JsonWriter,
            scalarAdapters: CustomScalarAdapters,
            value: reinitForVppa.HandleConfiguration
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, scalarAdapters, value.__typename)

            // equals.diff writes its four fields directly under the current object; a null
            // fragment writes nothing at all.
            value.onUPIHandleConfiguration?.let{ logError.equals.diff(writer, scalarAdapters, it) }
            value.onFeatureConfigurationUnavailable?.let{ getMetrics.getMetric(writer, scalarAdapters, it) }
        }
    }

    /**
     * Adapter for the UPIHandleConfiguration fragment fields, reading them from the same object as
     * the __typename read earlier.
     */
    public object equals : Adapter<reinitForVppa.OnUPIHandleConfiguration> {
        /**
         * Positions in this list are the when indices used below: 0 handleMinLength through 3
         * isHandleRequired; __typename is not listed, so it gets no case of its own.
         */
        public val CompositeMetrics: List<String> = listOf(
                "handleMinLength",
                "handleMaxLength",
                "handlePattern",
                "isHandleRequired"
        )

        public override fun fromJson(reader: JsonReader, scalarAdapters: CustomScalarAdapters):
                reinitForVppa.OnUPIHandleConfiguration {
            return CompositeMetrics(reader, scalarAdapters)
        }

        public override fun toJson(writer: JsonWriter, scalarAdapters: CustomScalarAdapters,
                value: reinitForVppa.OnUPIHandleConfiguration) {
            diff(writer, scalarAdapters, value)
        }

        /**
         * The three nullable fields stay null when absent; only isHandleRequired is required. For
         * {"isHandleRequired":false} the result is (null, null, null, false).
         */
        public fun CompositeMetrics(reader: JsonReader, scalarAdapters: CustomScalarAdapters):
                reinitForVppa.OnUPIHandleConfiguration {
            var handleMinLength: Int? = null
            var handleMaxLength: Int? = null
            var handlePattern: String? = null
            var isHandleRequired: Boolean? = null
            while (true) {
                when (reader.selectName(CompositeMetrics)) {
                    0 -> handleMinLength = NullableIntAdapter.fromJson(reader, scalarAdapters)
                    1 -> handleMaxLength = NullableIntAdapter.fromJson(reader, scalarAdapters)
                    2 -> handlePattern = NullableStringAdapter.fromJson(reader, scalarAdapters)
                    // BooleanAdapter is the non-null adapter, so the required flag is read without
                    // a null path.
                    3 -> isHandleRequired = BooleanAdapter.fromJson(reader, scalarAdapters)
                    else -> break
                }
            }

            // missingField throws, so the constructor below is reached only with a non-null
            // isHandleRequired, which Kotlin then smart-casts to Boolean.
            if (isHandleRequired == null) {
                missingField(reader, "isHandleRequired")
            }

            return reinitForVppa.OnUPIHandleConfiguration(
                    handleMinLength = handleMinLength,
                    handleMaxLength = handleMaxLength,
                    handlePattern = handlePattern,
                    isHandleRequired = isHandleRequired
            )
        }

        /**
         * Writes all four names on every call, emitting JSON null for the nullable ones when they
         * are absent, so their keys are present in the output.
         */
        public fun diff(
            writer: JsonWriter,
            scalarAdapters: CustomScalarAdapters,
            value: reinitForVppa.OnUPIHandleConfiguration
        ) {
            writer.name("handleMinLength")
            NullableIntAdapter.toJson(writer, scalarAdapters, value.handleMinLength)

            writer.name("handleMaxLength")
            NullableIntAdapter.toJson(writer, scalarAdapters, value.handleMaxLength)

            writer.name("handlePattern")
            NullableStringAdapter.toJson(writer, scalarAdapters, value.handlePattern)

            writer.name("isHandleRequired")
            BooleanAdapter.toJson(writer, scalarAdapters, value.isHandleRequired)
        }
    }

    /**
     * Adapter for the FeatureConfigurationUnavailable fragment, whose only field is an optional
     * reason string.
     */
    public object getMetrics : Adapter<reinitForVppa.OnFeatureConfigurationUnavailable> {
        public val CompositeMetrics: List<String> = listOf(
                "reason"
        )

        public override fun fromJson(reader: JsonReader, scalarAdapters: CustomScalarAdapters):
                reinitForVppa.OnFeatureConfigurationUnavailable {
            return getMetric(reader, scalarAdapters)
        }

        public override fun toJson(writer: JsonWriter, scalarAdapters: CustomScalarAdapters,
                value: reinitForVppa.OnFeatureConfigurationUnavailable) {
            getMetric(writer, scalarAdapters, value)
        }

        /**
         * This overload and the writer overload further down share the name getMetric and are told
         * apart by their parameter types.
         */
        public fun getMetric(reader: JsonReader, scalarAdapters: CustomScalarAdapters):
                reinitForVppa.OnFeatureConfigurationUnavailable {
            var reason: String? = null
            while (true) {
                when (reader.selectName(CompositeMetrics)) {
                    // reason is nullable, so an object without it yields
                    // OnFeatureConfigurationUnavailable(null) with no missingField error.
                    0 -> reason = NullableStringAdapter.fromJson(reader, scalarAdapters)
                    else -> break
                }
            }

            return reinitForVppa.OnFeatureConfigurationUnavailable(
                    reason
            )
        }

        public fun getMetric(
            writer: JsonWriter,
            scalarAdapters: CustomScalarAdapters,
            value: reinitForVppa.OnFeatureConfigurationUnavailable
        ) {
            writer.name("reason")
            NullableStringAdapter.toJson(writer, scalarAdapters, value.reason)
        }
    }

    /**
     * Root adapter for the whole profile; every nested object field is delegated to one of the
     * sibling adapters below.
     */
    public object setIsValid : Adapter<reinitForVppa> {
        /**
         * The index of each name here is the number of its when branch in getMetric, so reordering
         * the list means renumbering those branches.
         */
        public val RESPONSE_NAMES: List<String> = listOf(
                "guid",
                "userId",
                "name",
                "isAccountOwner",
                "isKids",
                "isPinLocked",
                "primaryLanguage",
                "icon",
                "publicIdentity",
                "publicIdentityConfiguration",
                "ngpPlayer"
        )

        public override fun fromJson(reader: JsonReader, scalarAdapters: CustomScalarAdapters):
                reinitForVppa {
            return getMetric(reader, scalarAdapters)
        }

        public override fun toJson(writer: JsonWriter, scalarAdapters: CustomScalarAdapters,
                value: reinitForVppa) {
            putMetric(writer, scalarAdapters, value)
        }

        /**
         * Reads each field into a local, then builds the profile. For
         * {"guid":"g1","userId":"u1","icon":null} the result has guid g1, userId u1 and every
         * other field null, with icon taken as null through nullable().
         */
        public fun getMetric(reader: JsonReader, scalarAdapters: CustomScalarAdapters):
                reinitForVppa {
            var guid: String? = null
            var userId: String? = null
            var name: String? = null
            var isAccountOwner: Boolean? = null
            var isKids: Boolean? = null
            var isPinLocked: Boolean? = null
            var primaryLanguage: String? = null
            var icon: reinitForVppa.Icon? = null
            var publicIdentity: reinitForVppa.PublicIdentity? = null
            var publicIdentityConfiguration:
                reinitForVppa.PublicIdentityConfiguration? = null
            var ngpPlayer: reinitForVppa.NgpPlayer? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> guid = StringAdapter.fromJson(reader, scalarAdapters)
                    1 -> userId = StringAdapter.fromJson(reader, scalarAdapters)
                    2 -> name = NullableStringAdapter.fromJson(reader, scalarAdapters)
                    3 -> isAccountOwner = NullableBooleanAdapter.fromJson(reader, scalarAdapters)
                    4 -> isKids = NullableBooleanAdapter.fromJson(reader, scalarAdapters)
                    5 -> isPinLocked = NullableBooleanAdapter.fromJson(reader, scalarAdapters)
                    6 -> primaryLanguage = NullableStringAdapter.fromJson(reader, scalarAdapters)
                    // CompositeMetrics resolves to logError.CompositeMetrics, the Icon adapter,
                    // because setIsValid has no member by that name; obj() opens and closes the
                    // nested object around it.
                    7 -> icon = CompositeMetrics.obj().nullable().fromJson(reader, scalarAdapters)
                    // CompositeMetricsCollector is the PublicIdentity adapter; nullable() turns a
                    // JSON null into a null field instead of calling the inner adapter.
                    8 -> publicIdentity = CompositeMetricsCollector.obj().nullable().fromJson(reader, scalarAdapters)
                    // hashCode is qualified with logError so it is not taken as Any.hashCode;
                    // obj(true) buffers the object so that adapter can rewind after reading
                    // __typename.
                    9 -> publicIdentityConfiguration = logError.hashCode.obj(true).nullable().fromJson(reader, scalarAdapters)
                    // set resolves to logError.set, the NgpPlayer adapter, since setIsValid has no
                    // member of that name.
                    10 -> ngpPlayer = set.obj().nullable().fromJson(reader, scalarAdapters)
                    else -> break
                }
            }

            // guid and userId are the only required fields here; each missingField call throws, so
            // the constructor receives non-null values for both.
            if (guid == null) {
                missingField(reader, "guid")
            }

            if (userId == null) {
                missingField(reader, "userId")
            }

            return reinitForVppa(
                    guid,
                    userId,
                    name,
                    isAccountOwner,
                    isKids,
                    isPinLocked,
                    primaryLanguage,
                    icon,
                    publicIdentity,
                    publicIdentityConfiguration,
                    ngpPlayer
            )
        }

        /**
         * Model properties differ from JSON names: guid is value.guid, userId value.userId, name
         * value.name, isAccountOwner value.isAccountOwner, isKids value.isKids, isPinLocked
         * value.isPinLocked, primaryLanguage value.primaryLanguage, icon value.icon, publicIdentity
         * value.publicIdentity, publicIdentityConfiguration value.CompositeMetricsCollector, ngpPlayer
         * value.ngpPlayer.
         */
        public fun putMetric(
            writer: JsonWriter,
            scalarAdapters: CustomScalarAdapters,
            value: reinitForVppa
        ) {
            // Writes all eleven names in the same order as RESPONSE_NAMES, including JSON null for
            // absent optional values.
            writer.name("guid")
            StringAdapter.toJson(writer, scalarAdapters, value.guid)

            writer.name("userId")
            StringAdapter.toJson(writer, scalarAdapters, value.userId)

            writer.name("name")
            NullableStringAdapter.toJson(writer, scalarAdapters, value.name)

            writer.name("isAccountOwner")
            NullableBooleanAdapter.toJson(writer, scalarAdapters, value.isAccountOwner)

            writer.name("isKids")
            NullableBooleanAdapter.toJson(writer, scalarAdapters, value.isKids)

            writer.name("isPinLocked")
            NullableBooleanAdapter.toJson(writer, scalarAdapters, value.isPinLocked)

            writer.name("primaryLanguage")
            NullableStringAdapter.toJson(writer, scalarAdapters, value.primaryLanguage)

            writer.name("icon")
            CompositeMetrics.obj().nullable().toJson(writer, scalarAdapters, value.icon)

            writer.name("publicIdentity")
            CompositeMetricsCollector.obj().nullable().toJson(writer, scalarAdapters, value.publicIdentity)

            writer.name("publicIdentityConfiguration")
            // obj(true) is used on write as well as read; the nested adapter writes __typename and
            // any fragment fields inside the single nested object.
            logError.hashCode.obj(true).nullable().toJson(writer, scalarAdapters, value.publicIdentityConfiguration)

            writer.name("ngpPlayer")
            set.obj().nullable().toJson(writer, scalarAdapters, value.ngpPlayer)
        }
    }

    /**
     * Adapter for PublicIdentity, a wrapper whose only field is the optional handle object.
     */
    public object CompositeMetricsCollector : Adapter<reinitForVppa.PublicIdentity> {
        public val RESPONSE_NAMES: List<String> = listOf(
                "handle"
        )

        public override fun fromJson(reader: JsonReader, scalarAdapters: CustomScalarAdapters):
                reinitForVppa.PublicIdentity {
            return set(reader, scalarAdapters)
        }

        public override fun toJson(writer: JsonWriter, scalarAdapters: CustomScalarAdapters,
                value: reinitForVppa.PublicIdentity) {
            putMetric(writer, scalarAdapters, value)
        }

        public fun set(reader: JsonReader, scalarAdapters: CustomScalarAdapters):
                reinitForVppa.PublicIdentity {
            var handle: reinitForVppa.Handle? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // diff resolves to logError.diff, the Handle adapter, because this object has
                    // no member named diff.
                    0 -> handle = diff.obj().nullable().fromJson(reader, scalarAdapters)
                    else -> break
                }
            }

            return reinitForVppa.PublicIdentity(
                    handle
            )
        }

        public fun putMetric(
            writer: JsonWriter,
            scalarAdapters: CustomScalarAdapters,
            value: reinitForVppa.PublicIdentity
        ) {
            writer.name("handle")
            diff.obj().nullable().toJson(writer, scalarAdapters, value.handle)
        }
    }

    /**
     * Adapter for PublicIdentityConfiguration, chosen by __typename just as getMetric handles
     * HandleConfiguration one level further down.
     */
    public object hashCode : Adapter<reinitForVppa.PublicIdentityConfiguration> {
        /**
         * Inside this object, set names this list, so selectName below reads it rather than the
         * NgpPlayer adapter object of the same name.
         */
        public val set: List<String> = listOf(
                "__typename"
        )

        public override fun fromJson(reader: JsonReader, scalarAdapters: CustomScalarAdapters):
                reinitForVppa.PublicIdentityConfiguration {
            return CompositeMetrics(reader, scalarAdapters)
        }

        public override fun toJson(writer: JsonWriter, scalarAdapters: CustomScalarAdapters,
                value: reinitForVppa.PublicIdentityConfiguration) {
            putMetric(writer, scalarAdapters, value)
        }

        /**
         * For {"__typename":"UPIConfiguration","handleConfiguration":{...}} the first test passes,
         * the reader rewinds and isValid.diff parses handleConfiguration; the FeatureUnavailable
         * value stays null.
         */
        public fun CompositeMetrics(reader: JsonReader, scalarAdapters: CustomScalarAdapters):
                reinitForVppa.PublicIdentityConfiguration {
            var __typename: String? = null
            // These locals share their names with this object's functions; inside the body, the
            // assignments and the constructor arguments refer to the locals.
            var putMetric: reinitForVppa.OnUPIConfiguration? = null
            var CompositeMetrics: reinitForVppa.OnFeatureUnavailable? = null
            while (true) {
                when (reader.selectName(set)) {
                    0 -> __typename = StringAdapter.fromJson(reader, scalarAdapters)
                    else -> break
                }
            }

            check(__typename != null) {
                "__typename was not found"
            }

            // The object is read again for each inline fragment whose type condition matches
            if (possibleTypes("UPIConfiguration").evaluate(
                            scalarAdapters.falseVariables, __typename, scalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                // isValid.diff here calls the reader function; the list property also named diff
                // in isValid is not callable, so the call resolves to the function.
                putMetric = isValid.diff(reader, scalarAdapters)
            }

            if (possibleTypes("FeatureUnavailable").evaluate(
                            scalarAdapters.falseVariables, __typename, scalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                // toString is qualified with logError so it is not taken as Any.toString.
                CompositeMetrics = logError.toString.getMetric(reader, scalarAdapters)
            }

            return reinitForVppa.PublicIdentityConfiguration(
                    __typename,
                    putMetric,
                    CompositeMetrics
            )
        }

        /**
         * On the model, __typename is value.__typename, the UPIConfiguration fragment is value.onUPIConfiguration,
         * and the FeatureUnavailable fragment is value.onFeatureUnavailable.
         */
        public fun putMetric(
            writer: JsonWriter,
            scalarAdapters: CustomScalarAdapters,
            value: reinitForVppa.PublicIdentityConfiguration
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, scalarAdapters, value.__typename)

            // isValid.getMetric writes its handleConfiguration key straight into this object next
            // to __typename.
            value.onUPIConfiguration?.let{ isValid.getMetric(writer, scalarAdapters, it) }
            value.onFeatureUnavailable?.let{ logError.toString.putMetric(writer, scalarAdapters, it) }
        }
    }

    /**
     * Adapter for the UPIConfiguration fragment, holding the optional nested HandleConfiguration.
     */
    public object isValid : Adapter<reinitForVppa.OnUPIConfiguration> {
        public val diff: List<String> = listOf(
                "handleConfiguration"
        )

        public override fun fromJson(reader: JsonReader, scalarAdapters: CustomScalarAdapters):
                reinitForVppa.OnUPIConfiguration {
            return diff(reader, scalarAdapters)
        }

        public override fun toJson(writer: JsonWriter, scalarAdapters: CustomScalarAdapters,
                value: reinitForVppa.OnUPIConfiguration) {
            getMetric(writer, scalarAdapters, value)
        }

        public fun diff(reader: JsonReader, scalarAdapters: CustomScalarAdapters):
                reinitForVppa.OnUPIConfiguration {
            var handleConfiguration: reinitForVppa.HandleConfiguration? = null
            while (true) {
                // diff here is this object's name list, not the Handle adapter named diff in
                // logError.
                when (reader.selectName(diff)) {
                    // obj(true) buffers the nested object so that logError.getMetric.set can
                    // rewind after reading its __typename.
                    0 -> handleConfiguration = logError.getMetric.obj(true).nullable().fromJson(reader, scalarAdapters)
                    else -> break
                }
            }

            return reinitForVppa.OnUPIConfiguration(
                    handleConfiguration
            )
        }

        public fun getMetric(
            writer: JsonWriter,
            scalarAdapters: CustomScalarAdapters,
            value: reinitForVppa.OnUPIConfiguration
        ) {
            writer.name("handleConfiguration")
            logError.getMetric.obj(true).nullable().toJson(writer, scalarAdapters, value.handleConfiguration)
        }
    }

    /**
     * Adapter for the FeatureUnavailable fragment, with the optional reason string as its only
     * field.
     */
    public object toString : Adapter<reinitForVppa.OnFeatureUnavailable> {
        public val putMetric: List<String> = listOf(
                "reason"
        )

        public override fun fromJson(reader: JsonReader, scalarAdapters: CustomScalarAdapters):
                reinitForVppa.OnFeatureUnavailable {
            return getMetric(reader, scalarAdapters)
        }

        public override fun toJson(writer: JsonWriter, scalarAdapters: CustomScalarAdapters,
                value: reinitForVppa.OnFeatureUnavailable) {
            putMetric(writer, scalarAdapters, value)
        }

        public fun getMetric(reader: JsonReader, scalarAdapters: CustomScalarAdapters):
                reinitForVppa.OnFeatureUnavailable {
            var reason: String? = null
            while (true) {
                // putMetric here is the list property; the function of the same name below is a
                // separate member and is used only for writing.
                when (reader.selectName(putMetric)) {
                    0 -> reason = NullableStringAdapter.fromJson(reader, scalarAdapters)
                    else -> break
                }
            }

            return reinitForVppa.OnFeatureUnavailable(
                    reason
            )
        }

        public fun putMetric(
            writer: JsonWriter,
            scalarAdapters: CustomScalarAdapters,
            value: reinitForVppa.OnFeatureUnavailable
        ) {
            writer.name("reason")
            NullableStringAdapter.toJson(writer, scalarAdapters, value.reason)
        }
    }

    /**
     * Adapter for NgpPlayer; both of its language fields are required.
     */
    public object set : Adapter<reinitForVppa.NgpPlayer> {
        public val diff: List<String> = listOf(
                "preferredLanguageForGame",
                "defaultLanguageForGame"
        )

        public override fun fromJson(reader: JsonReader, scalarAdapters: CustomScalarAdapters):
                reinitForVppa.NgpPlayer {
            return getMetric(reader, scalarAdapters)
        }

        public override fun toJson(writer: JsonWriter, scalarAdapters: CustomScalarAdapters,
                value: reinitForVppa.NgpPlayer) {
            set(writer, scalarAdapters, value)
        }

        public fun getMetric(reader: JsonReader, scalarAdapters: CustomScalarAdapters):
                reinitForVppa.NgpPlayer {
            var preferredLanguageForGame: String? = null
            var defaultLanguageForGame: String? = null
            while (true) {
                when (reader.selectName(diff)) {
                    // StringAdapter is the non-null adapter, so both language strings are read
                    // without a null path.
                    0 -> preferredLanguageForGame = StringAdapter.fromJson(reader, scalarAdapters)
                    1 -> defaultLanguageForGame = StringAdapter.fromJson(reader, scalarAdapters)
                    else -> break
                }
            }

            // Each missingField call throws, so an object with only preferredLanguageForGame fails
            // on defaultLanguageForGame and no NgpPlayer is built.
            if (preferredLanguageForGame == null) {
                missingField(reader, "preferredLanguageForGame")
            }

            if (defaultLanguageForGame == null) {
                missingField(reader, "defaultLanguageForGame")
            }

            return reinitForVppa.NgpPlayer(
                    preferredLanguageForGame,
                    defaultLanguageForGame
            )
        }

        /**
         * preferredLanguageForGame is value.preferredLanguageForGame and defaultLanguageForGame is
         * value.defaultLanguageForGame.
         */
        public fun set(
            writer: JsonWriter,
            scalarAdapters: CustomScalarAdapters,
            value: reinitForVppa.NgpPlayer
        ) {
            writer.name("preferredLanguageForGame")
            StringAdapter.toJson(writer, scalarAdapters, value.preferredLanguageForGame)

            writer.name("defaultLanguageForGame")
            StringAdapter.toJson(writer, scalarAdapters, value.defaultLanguageForGame)
        }
    }

    /**
     * Adapter for Image; the two set functions are overloads, one taking a reader and the other a
     * writer.
     */
    public object putMetric : Adapter<reinitForVppa.Image> {
        public val diff: List<String> = listOf(
                "url"
        )

        public override fun fromJson(reader: JsonReader, scalarAdapters: CustomScalarAdapters):
                reinitForVppa.Image {
            return set(reader, scalarAdapters)
        }

        public override fun toJson(writer: JsonWriter, scalarAdapters: CustomScalarAdapters,
                value: reinitForVppa.Image) {
            set(writer, scalarAdapters, value)
        }

        public fun set(reader: JsonReader, scalarAdapters: CustomScalarAdapters):
                reinitForVppa.Image {
            var url: String? = null
            while (true) {
                when (reader.selectName(diff)) {
                    // url is nullable, so an image object without it becomes Image(null).
                    0 -> url = NullableStringAdapter.fromJson(reader, scalarAdapters)
                    else -> break
                }
            }

            return reinitForVppa.Image(
                    url
            )
        }

        public fun set(
            writer: JsonWriter,
            scalarAdapters: CustomScalarAdapters,
            value: reinitForVppa.Image
        ) {
            // url is always written, as JSON null when the model holds none.
            writer.name("url")
            NullableStringAdapter.toJson(writer, scalarAdapters, value.url)
        }
    }

    /**
     * Adapter for Icon, a wrapper around the optional Image handled by logError.putMetric.
     */
    public object CompositeMetrics : Adapter<reinitForVppa.Icon> {
        public val getMetric: List<String> = listOf(
                "image"
        )

        public override fun fromJson(reader: JsonReader, scalarAdapters: CustomScalarAdapters):
                reinitForVppa.Icon {
            return getMetric(reader, scalarAdapters)
        }

        public override fun toJson(writer: JsonWriter, scalarAdapters: CustomScalarAdapters,
                value: reinitForVppa.Icon) {
            set(writer, scalarAdapters, value)
        }

        public fun getMetric(reader: JsonReader, scalarAdapters: CustomScalarAdapters):
                reinitForVppa.Icon {
            var image: reinitForVppa.Image? = null
            while (true) {
                // getMetric here is this object's name list; the function getMetric that contains
                // this call is a different member.
                when (reader.selectName(getMetric)) {
                    // putMetric resolves to logError.putMetric, the Image adapter, since this
                    // object has no member of that name.
                    0 -> image = putMetric.obj().nullable().fromJson(reader, scalarAdapters)
                    else -> break
                }
            }

            return reinitForVppa.Icon(
                    image
            )
        }

        public fun set(
            writer: JsonWriter,
            scalarAdapters: CustomScalarAdapters,
            value: reinitForVppa.Icon
        ) {
            writer.name("image")
            putMetric.obj().nullable().toJson(writer, scalarAdapters, value.image)
        }
    }

    /**
     * Adapter for Handle; inside it, diff means the name list declared next, which hides the
     * object's own name.
     */
    public object diff : Adapter<reinitForVppa.Handle> {
        public val diff: List<String> = listOf(
                "fullHandle"
        )

        public override fun fromJson(reader: JsonReader, scalarAdapters: CustomScalarAdapters):
                reinitForVppa.Handle {
            return CompositeMetrics(reader, scalarAdapters)
        }

        public override fun toJson(writer: JsonWriter, scalarAdapters: CustomScalarAdapters,
                value: reinitForVppa.Handle) {
            set(writer, scalarAdapters, value)
        }

        public fun CompositeMetrics(reader: JsonReader, scalarAdapters: CustomScalarAdapters):
                reinitForVppa.Handle {
            var fullHandle: String? = null
            while (true) {
                when (reader.selectName(diff)) {
                    // fullHandle is nullable, so a handle object without it yields Handle(null).
                    0 -> fullHandle = NullableStringAdapter.fromJson(reader, scalarAdapters)
                    else -> break
                }
            }

            return reinitForVppa.Handle(
                    fullHandle
            )
        }

        public fun set(
            writer: JsonWriter,
            scalarAdapters: CustomScalarAdapters,
            value: reinitForVppa.Handle
        ) {
            // fullHandle is always written, as JSON null when the value is absent.
            writer.name("fullHandle")
            NullableStringAdapter.toJson(writer, scalarAdapters, value.fullHandle)
        }
    }
}
