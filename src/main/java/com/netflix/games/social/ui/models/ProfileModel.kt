package com.netflix.games.social.ui.models

/** A profile's properties as `UpdatePropertiesRequest` sends them. */
data class ProfileModel(
    val id: String,
    val name: String?,
    val networkIdentity: String?,
    val statusMessage: String?,
    val emailAddress: String?,
)
