/*
 * Only two states; SocialDataParser maps every server value other than ONLINE to OFFLINE.
 */
package com.netflix.games.social

enum class PresenceStatus {
  ONLINE,
  OFFLINE
}
