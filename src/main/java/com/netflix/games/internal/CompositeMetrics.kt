package com.netflix.games.internal

/** The clock under the name the social service reads its call durations from. */
typealias CompositeMetrics = Clock
