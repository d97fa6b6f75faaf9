package com.netflix.games.client

import com.netflix.mediaclient.service.NetflixPlatform

/**
 * The SDK's client side as the social UI agent and its repositories take it: the platform the
 * game's API clients are made from (one thing under two names).
 */
typealias GamesClient = NetflixPlatform
