/*
 * Pairs each icon size with its GraphQL string; value and rawValue give the same string, for
 * example SQUARE_64 for SIZE_64.
 */
package com.netflix.mediaclient.service.user

/**
 * The size of the profile icons a sign-in asks the server for; [value] is the raw value of the
 * GraphQL enum ProfileIconSize.
 */
enum class ProfileIconSize(val value: String) {
    SIZE_64("SQUARE_64"),
    SIZE_320("SQUARE_320");

    val rawValue: String get() = value
}

/** [ProfileIconSize] under the name the headless login uses. */
typealias SizeOption = ProfileIconSize
