/*
 * Holds a set of states. ALL includes both, and the constructor also accepts an empty set.
 */
package com.netflix.games.progression.achievements.uiInfra.api

/** Which stored achievements a list holds: the locked ones, the unlocked ones, or both. */
class AchievementFilter(val states: Set<State>) {
    enum class State { Locked, Unlocked }

    companion object {
        /** Every stored achievement. */
        val ALL = AchievementFilter(setOf(State.Locked, State.Unlocked))
    }
}
