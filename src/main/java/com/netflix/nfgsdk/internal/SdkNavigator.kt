package com.netflix.nfgsdk.internal

/** Where the player access service's screens open: the SDK UI of [appContext]. */
class SdkNavigator(val appContext: GameAppContext)
