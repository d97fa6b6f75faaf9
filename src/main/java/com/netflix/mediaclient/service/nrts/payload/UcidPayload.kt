package com.netflix.mediaclient.service.nrts.payload

/** A topic's parameters naming a player (`{"ucid": ...}`), as JSON. */
typealias UcidPayload = com.netflix.mediaclient.service.nrts.impl.NrtsParametersJsonImpl
