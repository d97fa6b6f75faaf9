package com.netflix.nfgsdk.internal.session

import com.netflix.nfgsdk.internal.gamesession.GameSessionLogger

/** The platform's game session service, as the access service looks it up: its session logger. */
typealias GameSession = GameSessionLogger
