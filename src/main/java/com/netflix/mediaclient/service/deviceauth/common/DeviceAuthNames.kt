/*
 * Aliases, so code importing these names from the common package gets the support package's types.
 */
package com.netflix.mediaclient.service.deviceauth.common

/** The names `service/msl/CompositeMetrics` gives the device authentication callback and reporter. */
typealias DeviceAuthCallback = com.netflix.mediaclient.service.deviceauth.support.DeviceAuthCallback

typealias ErrorReporter = com.netflix.mediaclient.service.deviceauth.support.ErrorReporter
