package com.netflix.mediaclient.service.logging

import com.netflix.mediaclient.service.Agent

/**
 * The agent that sends client logging events. Its members join with the logging part; the network
 * agent only looks it up and hands it to direct requests.
 */
interface ClLoggingAgent : Agent
