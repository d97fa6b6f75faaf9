package com.netflix.games.social

/**
 * Registered with [SocialApi.registerEventHandler]. No social event is called on it in the first
 * commit's code; its event methods arrive with the social database that sends them.
 */
interface SocialEventHandler
