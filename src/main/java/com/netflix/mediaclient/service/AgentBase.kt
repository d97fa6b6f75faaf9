/*
 * Both aliases name BaseAgent itself, so either can be used wherever a BaseAgent is expected.
 */
package com.netflix.mediaclient.service

/** The names the MSL agent's pieces give the platform's agent base class. */
typealias AgentBase = BaseAgent

typealias ServiceAgent = BaseAgent
