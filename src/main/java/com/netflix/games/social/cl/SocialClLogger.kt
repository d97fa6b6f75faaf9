package com.netflix.games.social.cl

/** The social list screens' name for the social CL events. */
typealias SocialClLogger = com.netflix.games.social.b.SocialCl
