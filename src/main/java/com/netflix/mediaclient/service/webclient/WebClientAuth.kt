package com.netflix.mediaclient.service.webclient

/**
 * The authentication direct (web client) requests carry.
 */
interface WebClientAuth
