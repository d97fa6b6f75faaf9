package com.netflix.games.performance.telemetry

/** A gameplay event the game reports, under its CL event [name] (e.g. "game.inGame.FTUEStepComplete"). */
open class InGameEvent(val name: String)
