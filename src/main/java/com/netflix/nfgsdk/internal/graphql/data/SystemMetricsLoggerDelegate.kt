/*
 * Defines an Apollo GraphQL mutation that sends a list of inputs as the $input variable and gets
 * back a list of results, each tagged by __typename as a success, an unknown-achievement error or
 * a locked error. The only state the operation holds is that input list. equals, hashCode and
 * serializeVariables all read it, and serializeVariables hands the writing of variables to
 * CpuMetricsCollector.putMetric. adapter() parses the response into Data, with one
 * NgpAchievement_unlockedMarkAsRead per returned element, and rootField() takes its selection tree
 * from the e package.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.CpuMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.MarkAchievementsAsReadAdapters as SystemMetricsLoggerDelegateAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAchievement_MarkAsReadInput as ProfileSettings
import p3.g_2

/**
 * input is non-null. Two mutations with equal input lists are equal and hash alike, so the
 * elements' own equals decides whether two operations match.
 */
class SystemMetricsLoggerDelegate(
    val input: List<ProfileSettings>
) : Mutation<SystemMetricsLoggerDelegate.Data> {
    /**
     * Unlike the query's Data, neither this list nor its elements can be null.
     */
    class Data(
        val ngpAchievement_unlockedMarkAsRead: List<NgpAchievement_unlockedMarkAsRead>
    ) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (ngpAchievement_unlockedMarkAsRead != other.ngpAchievement_unlockedMarkAsRead) return false
            return true
        }

        override fun hashCode(): Int {
            var _h = 0
            _h = 31 * _h + ngpAchievement_unlockedMarkAsRead.hashCode()
            return _h
        }

        override fun toString(): String {
            return "Data(ngpAchievement_unlockedMarkAsRead=" + ngpAchievement_unlockedMarkAsRead + ")"
        }
    }

    /**
     * Each on... field mirrors one inline fragment in the query text. A result of any other type
     * carries no fragment fields. Callers should check __typename or test each field for null
     * rather than assume one is set.
     */
    class NgpAchievement_unlockedMarkAsRead(
        val __typename: String,
        val onNGPAchievement_MarkAsReadSuccess: OnNGPAchievement_MarkAsReadSuccess?,
        val onNGPAchievement_UnknownAchievementError: OnNGPAchievement_UnknownAchievementError?,
        val onNGPAchievement_AchievementLockedError: OnNGPAchievement_AchievementLockedError?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NgpAchievement_unlockedMarkAsRead) return false
            if (__typename != other.__typename) return false
            if (onNGPAchievement_MarkAsReadSuccess != other.onNGPAchievement_MarkAsReadSuccess) return false
            if (onNGPAchievement_UnknownAchievementError != other.onNGPAchievement_UnknownAchievementError) return false
            if (onNGPAchievement_AchievementLockedError != other.onNGPAchievement_AchievementLockedError) return false
            return true
        }

        override fun hashCode(): Int {
            var _h = 0
            _h = 31 * _h + __typename.hashCode()
            // A null fragment adds 0 to the hash. For a success result with typename hash t and
            // fragment hash s, the value is ((31*t + s)*31 + 0)*31 + 0.
            _h = 31 * _h + onNGPAchievement_MarkAsReadSuccess.hashCode()
            _h = 31 * _h + onNGPAchievement_UnknownAchievementError.hashCode()
            _h = 31 * _h + onNGPAchievement_AchievementLockedError.hashCode()
            return _h
        }

        override fun toString(): String {
            return "NgpAchievement_unlockedMarkAsRead(__typename=" + __typename + ", onNGPAchievement_MarkAsReadSuccess=" + onNGPAchievement_MarkAsReadSuccess + ", onNGPAchievement_UnknownAchievementError=" + onNGPAchievement_UnknownAchievementError + ", onNGPAchievement_AchievementLockedError=" + onNGPAchievement_AchievementLockedError + ")"
        }
    }

    /**
     * readAt is typed Any, so equals and hashCode depend on the equality of whatever object
     * parsing places in it.
     */
    class OnNGPAchievement_MarkAsReadSuccess(
        val achievementName: String,
        val idempotentKey: String,
        val readAt: Any
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnNGPAchievement_MarkAsReadSuccess) return false
            if (achievementName != other.achievementName) return false
            if (idempotentKey != other.idempotentKey) return false
            if (readAt != other.readAt) return false
            return true
        }

        override fun hashCode(): Int {
            var _h = 0
            _h = 31 * _h + achievementName.hashCode()
            _h = 31 * _h + idempotentKey.hashCode()
            _h = 31 * _h + readAt.hashCode()
            return _h
        }

        override fun toString(): String {
            return "OnNGPAchievement_MarkAsReadSuccess(achievementName=" + achievementName + ", idempotentKey=" + idempotentKey + ", readAt=" + readAt + ")"
        }
    }

    /**
     * This class has the same fields as OnNGPAchievement_AchievementLockedError, but equals checks
     * the class first. An unknown error therefore never equals a locked error, even with the same
     * achievementName and message.
     */
    class OnNGPAchievement_UnknownAchievementError(
        val achievementName: String,
        val message: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnNGPAchievement_UnknownAchievementError) return false
            if (achievementName != other.achievementName) return false
            if (message != other.message) return false
            return true
        }

        override fun hashCode(): Int {
            var _h = 0
            _h = 31 * _h + achievementName.hashCode()
            _h = 31 * _h + message.hashCode()
            return _h
        }

        override fun toString(): String {
            return "OnNGPAchievement_UnknownAchievementError(achievementName=" + achievementName + ", message=" + message + ")"
        }
    }

    class OnNGPAchievement_AchievementLockedError(
        val achievementName: String,
        val message: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnNGPAchievement_AchievementLockedError) return false
            if (achievementName != other.achievementName) return false
            if (message != other.message) return false
            return true
        }

        override fun hashCode(): Int {
            var _h = 0
            _h = 31 * _h + achievementName.hashCode()
            _h = 31 * _h + message.hashCode()
            return _h
        }

        override fun toString(): String {
            return "OnNGPAchievement_AchievementLockedError(achievementName=" + achievementName + ", message=" + message + ")"
        }
    }

    override fun document(): String = query()

    companion object {
        fun query(): String {
            // The backslash keeps Kotlin from treating $input as string interpolation. The
            // variable name must match the key written by serializeVariables, and each fragment's
            // fields must match the constructor of its result class.
            return "mutation markAchievementsAsRead(\$input: [NGPAchievement_MarkAsReadInput!]!) { ngpAchievement_unlockedMarkAsRead(input: \$input) { __typename ... on NGPAchievement_MarkAsReadSuccess { achievementName idempotentKey readAt } ... on NGPAchievement_UnknownAchievementError { achievementName message } ... on NGPAchievement_AchievementLockedError { achievementName message } } }"
        }
    }

    override fun id(): String = "37ce7b0a-9a4d-4566-bb9d-cd107517ad39"
    override fun name(): String = "markAchievementsAsRead"
    /**
     * Passes this operation, whose only state is input, so writing the $input variable happens in
     * CpuMetricsCollector.putMetric and nowhere else in this class.
     */
    override fun serializeVariables(writer: g_2, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        CpuMetricsCollector.putMetric(writer, this, customScalarAdapters)
    }
    override fun adapter(): Adapter<Data> = SystemMetricsLoggerDelegateAdapter.UnlockedMarkAsReadAdapter.obj()
    /**
     * The fully qualified name keeps the e package's SystemMetricsLogger apart from the query
     * class of the same name in this package.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", LoggingSchema.mutationDefinition)
        .selections(com.netflix.nfgsdk.internal.graphql.data.e.SystemMetricsLogger.set).build()
    /**
     * Only input is compared. Two mutations built from the same inputs in the same order are
     * equal, but the same inputs in a different order are not, because List equality is ordered.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SystemMetricsLoggerDelegate) return false
        if (input != other.input) return false
        return true
    }

    /**
     * An empty input list hashes to 31*0+1 = 1.
     */
    override fun hashCode(): Int {
        var _h = 0
        _h = 31 * _h + input.hashCode()
        return _h
    }

    /**
     * The label printed here differs from the class name, so log searches by class name will not
     * find these strings.
     */
    override fun toString(): String {
        return "MarkAchievementsAsReadMutation(input=" + input + ")"
    }

}
