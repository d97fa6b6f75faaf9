/*
 * Both names refer to LoggingAgent itself, and nothing here sets them apart.
 */
package com.netflix.mediaclient.service.logging

/** The names the MSL agent's pieces give the logging agent. */
typealias LoggingManager = LoggingAgent

typealias LoggingMetrics = LoggingAgent
