package com.netflix.games.client

/** The session a game API client belongs to ([ClientBase.clientSession]). The code names no member of it. */
interface ClientSession
