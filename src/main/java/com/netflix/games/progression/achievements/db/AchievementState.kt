/*
 * Defines the achievement lifecycle states with the integer codes kept in the database, and groups
 * those codes into lists that callers use as query sets or membership checks. Each is* helper
 * tests a state's code against one list, byCode() turns stored integers back into entries, and
 * fromFlags() builds a state from three booleans. Codes are spaced by ten, with UNLOCKED_NOTIFIED
 * at 100.
 */
package com.netflix.games.progression.achievements.db

enum class AchievementState(val code: Int) {
    LOCKED_HIDDEN(0),
    LOCKED(20),
    UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK(30),
    UNLOCKED_NOTIFY_USER(40),
    UNLOCKED_AWAIT_SERVER_NOTIFY(50),
    OFFLINE_UNLOCKED_NOTIFY_USER(60),
    OFFLINE_UNLOCKED_AWAIT_SERVER_UNLOCK_NOTIFY(70),
    UNLOCKED_NOTIFIED(100),
    ;

    companion object {
        /**
         * All codes are distinct, so every entry is reachable; looking up a code with no entry,
         * such as 10, yields null.
         */
        private val statesByCode: Map<Int, AchievementState> =
            AchievementState.entries.associateBy { it.code }

        private val lockedStateCodes: List<Int> =
            listOf(
                LOCKED_HIDDEN.code,
                LOCKED.code,
            )

        private val lockedAndHiddenCodes: List<Int> =
            listOf(
                LOCKED_HIDDEN.code,
                LOCKED.code,
            )

        /**
         * Only the online codes 40, 50 and 100; the offline codes 60 and 70 do not count as
         * notifying.
         */
        private val notifyingCodes: List<Int> =
            listOf(
                UNLOCKED_NOTIFY_USER.code,
                UNLOCKED_AWAIT_SERVER_NOTIFY.code,
                UNLOCKED_NOTIFIED.code,
            )

        private val unlockedCodes: List<Int> =
            listOf(
                UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK.code,
                UNLOCKED_NOTIFY_USER.code,
                UNLOCKED_AWAIT_SERVER_NOTIFY.code,
                UNLOCKED_NOTIFIED.code,
                OFFLINE_UNLOCKED_NOTIFY_USER.code,
                OFFLINE_UNLOCKED_AWAIT_SERVER_UNLOCK_NOTIFY.code,
            )

        /**
         * Holds the offline code 70 as well as 100, so isNotified is true for both.
         */
        private val notifiedCodes: List<Int> =
            listOf(
                UNLOCKED_NOTIFIED.code,
                OFFLINE_UNLOCKED_AWAIT_SERVER_UNLOCK_NOTIFY.code,
            )

        private val userNotifyCodes: List<Int> =
            listOf(
                UNLOCKED_NOTIFY_USER.code,
                OFFLINE_UNLOCKED_NOTIFY_USER.code,
            )

        private val awaitServerNotifyCodes: List<Int> =
            listOf(
                UNLOCKED_AWAIT_SERVER_NOTIFY.code,
                OFFLINE_UNLOCKED_AWAIT_SERVER_UNLOCK_NOTIFY.code,
            )

        private val awaitServerUnlockCodes: List<Int> =
            listOf(
                UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK.code,
                OFFLINE_UNLOCKED_AWAIT_SERVER_UNLOCK_NOTIFY.code,
            )

        private val hiddenCodes: List<Int> =
            listOf(
                LOCKED_HIDDEN.code,
            )

        @JvmField
        val lockedCode: List<Int> =
            listOf(
                LOCKED.code,
            )

        fun lockedStates(): List<Int> = lockedStateCodes

        fun isLockedOrHidden(state: AchievementState): Boolean = lockedAndHiddenCodes.contains(state.code)

        fun unlockedStates(): List<Int> = unlockedCodes

        fun notifyingStates(): List<Int> = notifyingCodes

        fun isNotifying(state: AchievementState): Boolean = notifyingStates().contains(state.code)

        fun awaitServerNotifyStates(): List<Int> = awaitServerNotifyCodes

        fun hiddenStates(): List<Int> = hiddenCodes

        fun isHidden(state: AchievementState): Boolean = hiddenStates().contains(state.code)

        fun notifiedStates(): List<Int> = notifiedCodes

        fun isNotified(state: AchievementState): Boolean = notifiedStates().contains(state.code)

        fun userNotifyStates(): List<Int> = userNotifyCodes

        fun isUserNotify(state: AchievementState): Boolean = userNotifyStates().contains(state.code)

        fun isLockedState(state: AchievementState): Boolean = lockedStates().contains(state.code)

        fun awaitServerUnlockStates(): List<Int> = awaitServerUnlockCodes

        fun isAwaitServerUnlock(state: AchievementState): Boolean = awaitServerUnlockStates().contains(state.code)

        fun byCode(): Map<Int, AchievementState> = statesByCode

        /**
         * The when checks hidden first, then notified before locked: fromFlags(false, true, true)
         * gives UNLOCKED_NOTIFIED, and all false gives UNLOCKED_NOTIFY_USER.
         */
        fun fromFlags(
            hidden: Boolean,
            locked: Boolean,
            notified: Boolean,
        ): AchievementState =
            when {
                hidden -> LOCKED_HIDDEN
                notified -> UNLOCKED_NOTIFIED
                locked -> LOCKED
                else -> UNLOCKED_NOTIFY_USER
            }
    }
}
