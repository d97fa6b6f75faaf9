package com.netflix.nfgsdk.internal.agent

import com.netflix.mediaclient.service.logging.LoggingAgent

/** The agent the MSL agent asks for the id an error report goes under: the logging agent. */
typealias ValidatorAgent = LoggingAgent
