package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.service.Agent

/**
 * The agent of the signed-in user. Its members join with the user part; the network agent only
 * looks it up and hands it to direct requests.
 */
interface UserAgent : Agent
