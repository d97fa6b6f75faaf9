package com.netflix.mediaclient.util

/** [StatusCodeMapper] under the name the game access check uses. */
typealias NetworkErrorMapper = StatusCodeMapper
