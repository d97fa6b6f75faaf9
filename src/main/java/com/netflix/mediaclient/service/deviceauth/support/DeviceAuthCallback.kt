package com.netflix.mediaclient.service.deviceauth.support

/** An agent that depends on the device's authentication (the MSL agent): a marker, no member is called. */
interface DeviceAuthCallback
