package com.netflix.mediaclient.service.deviceauth

import com.netflix.mediaclient.service.Agent

/**
 * The agent holding the user's authentication for direct requests.
 */
interface UserAuthenticationAgent : Agent
