package com.netflix.mediaclient.service.deviceauth

import com.netflix.mediaclient.service.webclient.WebClientAuth
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * Authenticates the device for the app of [platformContext].
 */
open class DeviceAuthenticator(val platformContext: PlatformClientContext) : WebClientAuth
