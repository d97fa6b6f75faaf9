package com.netflix.games.sdk

/** The SDK a component belongs to: the platform's game-play session it serves. */
class SdkInfo(val gamePlaySessionId: String?)
