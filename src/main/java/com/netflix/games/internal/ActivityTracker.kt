package com.netflix.games.internal

/** [WaitForActivityHelper] under the name the player access service uses. */
internal typealias ActivityTracker = WaitForActivityHelper
