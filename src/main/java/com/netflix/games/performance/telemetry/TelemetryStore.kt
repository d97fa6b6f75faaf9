package com.netflix.games.performance.telemetry

/** The game's telemetry API, as [com.netflix.games.NetflixGames] hands it out. */
interface TelemetryStore {
    /**
     * Whether the game may turn player attribution on (the SDK config's answer); each call logs the
     * check as a CL event first.
     */
    fun shouldEnablePlayerAttribution(): Boolean

    /** Logs a gameplay event ([FirstTimeUserExperienceStepComplete], [ProgressCheckpointComplete]) as its CL event. */
    fun logInGameEvent(event: InGameEvent)
}
