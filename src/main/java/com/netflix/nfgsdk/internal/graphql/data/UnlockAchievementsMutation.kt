/*
 * Defines the GraphQL mutation that sends a list of achievement unlock inputs and models the typed
 * result the server returns for each one. The Mutation overrides supply the query text, the
 * operation name and id, the response adapter and the compiled selection tree, which the Apollo
 * runtime combines to send the request. serializeVariables writes the input list through a
 * separate adapter, and the response adapter builds the nested Data, NgpAchievementUnlock and
 * fragment classes. Each nested class defines value equality over all of its fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.UnlockAchievementsResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.c.ParseError as UnlockAchievementsVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.UnlockAchievementsSelections
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAchievement_UnlockInput as AchievementUnlockInput
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema as MutationRoot
import p3.g_2

/**
 * Two mutations are equal when their input lists are equal, so a List comparison is element by
 * element and order-sensitive; hashCode uses the same list, keeping the two consistent.
 */
class UnlockAchievementsMutation(val input: List<AchievementUnlockInput>) : Mutation<UnlockAchievementsMutation.Data> {

    /**
     * Delegates to the companion's getquery so the text sent always matches the one built there.
     */
    override fun document(): String = getquery()
    /**
     * Matches the operation name declared in the query text, "mutation unlockAchievements".
     */
    override fun name(): String = "unlockAchievements"
    /**
     * obj() wraps the generated object adapter for Data, which the runtime uses to turn the
     * response JSON into the classes below.
     */
    override fun adapter(): Adapter<Data> = UnlockAchievementsResponseAdapter.Data.obj()
    override fun id(): String = "6df5d822-55a2-4933-8cdb-be218ec11d97"
    /**
     * Builds the field tree rooted at "data" on the mutation root type, with child selections
     * taken from UnlockAchievementsSelections.
     */
    override fun rootField() = CompiledField.Builder("data", MutationRoot.mutationDefinition)
        .selections(UnlockAchievementsSelections.root()).build()

    override fun serializeVariables(writer: g_2, customScalarAdapters: CustomScalarAdapters,
                                    withDefaultValues: Boolean) {
        // Passes this mutation so the adapter can read input and write it as the $input variable.
        UnlockAchievementsVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
    }

    override fun toString(): String {
        return "UnlockAchievementsMutation(input=$input)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnlockAchievementsMutation) return false
        if (input != other.input) return false
        return true
    }

    override fun hashCode(): Int {
        return input.hashCode()
    }

    /**
     * Holds one NgpAchievementUnlock per entry in the ngpAchievement_unlock response list, in the
     * order the server returned them.
     */
    class Data(val ngpAchievementUnlock: List<NgpAchievementUnlock>) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (ngpAchievementUnlock != other.ngpAchievementUnlock) return false
            return true
        }

        override fun hashCode(): Int {
            return ngpAchievementUnlock.hashCode()
        }

        override fun toString(): String {
            return "Data(ngpAchievement_unlock=$ngpAchievementUnlock)"
        }

        companion object {
            const val stable: Int = 8
        }
    }

    /**
     * typename carries the concrete result type the server reported. The three nullable fields
     * correspond to the three inline fragments in the query. Which of them has content depends on
     * that type.
     */
    class NgpAchievementUnlock(
        val typename: String,
        val onNGPAchievementUnlockSuccess: OnNGPAchievementUnlockSuccess?,
        val onNGPAchievementUnknownAchievementError: OnNGPAchievementUnknownAchievementError?,
        val onNGPAchievementArchivedAchievementError: OnNGPAchievementArchivedAchievementError?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NgpAchievementUnlock) return false
            if (typename != other.typename) return false
            if (onNGPAchievementUnlockSuccess != other.onNGPAchievementUnlockSuccess) return false
            if (onNGPAchievementUnknownAchievementError != other.onNGPAchievementUnknownAchievementError) return false
            if (onNGPAchievementArchivedAchievementError != other.onNGPAchievementArchivedAchievementError) return false
            return true
        }

        override fun hashCode(): Int {
            // Uses the usual 31-multiplier scheme, with 0 for each null field; with all three
            // fragments null and typename hash h, the result is 31*31*31*h = 29791*h, wrapping on
            // Int overflow.
            var result = typename.hashCode()
            result = 31 * result + (onNGPAchievementUnlockSuccess?.hashCode() ?: 0)
            result = 31 * result + (onNGPAchievementUnknownAchievementError?.hashCode() ?: 0)
            result = 31 * result + (onNGPAchievementArchivedAchievementError?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "NgpAchievement_unlock(__typename=$typename, " +
                    "onNGPAchievement_UnlockSuccess=$onNGPAchievementUnlockSuccess, " +
                    "onNGPAchievement_UnknownAchievementError=$onNGPAchievementUnknownAchievementError, " +
                    "onNGPAchievement_ArchivedAchievementError=$onNGPAchievementArchivedAchievementError)"
        }

        companion object {
            const val stable: Int = 8
        }
    }

    /**
     * unlockedAt is typed Any because it is a custom scalar whose runtime type comes from the
     * scalar adapters. Equality and hashing therefore rely on that object's own equals and
     * hashCode.
     */
    class OnNGPAchievementUnlockSuccess(val achievementName: String, val idempotentKey: String, val unlockedAt: Any) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnNGPAchievementUnlockSuccess) return false
            if (achievementName != other.achievementName) return false
            if (idempotentKey != other.idempotentKey) return false
            if (unlockedAt != other.unlockedAt) return false
            return true
        }

        override fun hashCode(): Int {
            var result = achievementName.hashCode()
            result = 31 * result + idempotentKey.hashCode()
            result = 31 * result + unlockedAt.hashCode()
            return result
        }

        override fun toString(): String {
            return "OnNGPAchievement_UnlockSuccess(achievementName=$achievementName, idempotentKey=$idempotentKey, unlockedAt=$unlockedAt)"
        }

        companion object {
            const val stable: Int = 8
        }
    }

    /**
     * message is nullable, so equals compares it with null-safe != and hashCode counts a null
     * message as 0.
     */
    class OnNGPAchievementUnknownAchievementError(val achievementName: String, val message: String?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnNGPAchievementUnknownAchievementError) return false
            if (achievementName != other.achievementName) return false
            if (message != other.message) return false
            return true
        }

        override fun hashCode(): Int {
            var result = achievementName.hashCode()
            result = 31 * result + (message?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "OnNGPAchievement_UnknownAchievementError(achievementName=$achievementName, message=$message)"
        }
    }

    /**
     * Has the same shape and rules as the unknown-achievement error, but it is a distinct type, so
     * the two never compare equal even with identical fields.
     */
    class OnNGPAchievementArchivedAchievementError(val achievementName: String, val message: String?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnNGPAchievementArchivedAchievementError) return false
            if (achievementName != other.achievementName) return false
            if (message != other.message) return false
            return true
        }

        override fun hashCode(): Int {
            var result = achievementName.hashCode()
            result = 31 * result + (message?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "OnNGPAchievement_ArchivedAchievementError(achievementName=$achievementName, message=$message)"
        }
    }

    companion object {

        /**
         * Builds the query as one line, with the \$ escapes producing literal dollar signs. The
         * variable is declared as a non-null list of non-null NGPAchievement_UnlockInput. The
         * fields selected in each fragment must stay in step with the fragment classes above and
         * with the response adapter. Changing a field name here without updating them would make
         * parsing fail or leave values missing.
         */
        fun getquery(): String {
            return "mutation unlockAchievements(\$input: [NGPAchievement_UnlockInput!]!) { " +
                    "ngpAchievement_unlock(input: \$input) { " +
                    "__typename " +
                    "... on NGPAchievement_UnlockSuccess { " +
                    "achievementName " +
                    "idempotentKey " +
                    "unlockedAt " +
                    "} " +
                    "... on NGPAchievement_UnknownAchievementError { " +
                    "achievementName " +
                    "message " +
                    "} " +
                    "... on NGPAchievement_ArchivedAchievementError { " +
                    "achievementName " +
                    "message " +
                    "} " +
                    "} " +
                    "}"
        }
    }
}
