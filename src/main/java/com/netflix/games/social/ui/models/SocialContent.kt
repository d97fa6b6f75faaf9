package com.netflix.games.social.ui.models

import com.netflix.cl.model.game.SocialDbRecord

/** The social action sheet's name for what it shows: a player ([SocialPlayer]). */
typealias SocialContent = SocialPlayer

/** The player as a CL record of the profile it was stored for (what the CL events of the player carry). */
fun SocialPlayer.getMetrics(): SocialDbRecord = toSocialDbRecord(entry.profileUcid)
