package com.netflix.games.metrics

import com.netflix.games.network.ConnectionStatus

/** What the social service's metrics read of the device: whether it is online. */
typealias MetricsSink = ConnectionStatus
