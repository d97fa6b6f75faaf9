package com.netflix.games.performance.telemetry

/**
 * ProgressCheckpointComplete - Track the completion of arbitrary player progress checkpoints,
 * filled out with checkpoint number, name, type, and optional description.
 */
class ProgressCheckpointComplete(
    val checkpointNumber: Double,
    val checkpointName: String,
    val checkpointType: String,
    val checkpointDesc: String = ""
) : InGameEvent("game.inGame.ProgressCheckpointComplete") {
}
