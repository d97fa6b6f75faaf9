/*
 * Turns a gameplay event into a CL discrete event. The constructor tags it with the event's name
 * as its context type. toJSONObject starts from the base event's JSON and adds the fields of the
 * two known event subclasses, then the game-play session id and the SDK type.
 */
package com.netflix.games.performance.telemetry

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.GameSdkType
import org.json.JSONObject

/**
 * The CL event of a gameplay event: its type is the event's [InGameEvent.name], its fields the
 * event's own, with the game-play session and the SDK type.
 */
internal class InGameEventLogged(
    private val event: InGameEvent,
    private val gamePlaySessionId: String?,
    private val gameSdkType: GameSdkType?,
) : DiscreteEvent() {
    init {
        // Set at construction, so the context type is already in place whenever the event is
        // serialized.
        addContextType(event.name)
    }

    override fun toJSONObject(): JSONObject {
        val json = super.toJSONObject()
        // The when has no else branch, so an InGameEvent of any other subclass gets only the
        // session and SDK fields.
        when (event) {
            is FirstTimeUserExperienceStepComplete -> {
                addObjectToJson(json, "stepNumber", event.stepNumber)
                addObjectToJson(json, "stepName", event.stepName)
                addObjectToJson(json, "stepDesc", event.stepDesc)
            }
            is ProgressCheckpointComplete -> {
                addObjectToJson(json, "checkpointNumber", event.checkpointNumber)
                addObjectToJson(json, "checkpointName", event.checkpointName)
                addObjectToJson(json, "checkpointType", event.checkpointType)
                addObjectToJson(json, "checkpointDesc", event.checkpointDesc)
            }
        }
        // Either value may be null; how a null is written is left to addObjectToJson.
        addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId)
        addObjectToJson(json, "gameSdkType", gameSdkType)
        return json
    }
}
