package com.netflix.mediaclient.service.user

/**
 * The credentials a logout is sent with: the signed-in user's id and the registry it comes from.
 * With the pass-through MSL agent the logout request carries no user credentials, so nothing
 * reads them.
 */
class LogoutUserCredentialRegistry(
    val userId: String?,
    val profileId: String?,
    val registry: MSLUserCredentialRegistry,
)
