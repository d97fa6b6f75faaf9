package com.netflix.mediaclient.service.user

/**
 * The size of the profile icons a sign-in asks the server for; [value] is the raw value of the
 * GraphQL enum ProfileIconSize.
 */
enum class ProfileIconSize(val value: String) {
    SIZE_320("SQUARE_320");

    val rawValue: String get() = value
}
