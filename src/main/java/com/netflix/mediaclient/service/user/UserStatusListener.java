/*
 * Listener for the user agent's user events. Every callback defaults to doing nothing, and
 * UserStatusNotifier calls login and logout through two callbacks each.
 */
package com.netflix.mediaclient.service.user;

/**
 * Told about sign-in, sign-out and profile changes of the {@link UserAgent}'s user. Every method
 * has an empty body, so a listener overrides only what it needs. Declared in Java: Kotlin
 * listeners override {@link #onLogout} with a nullable or a non-null reason.
 */
public interface UserStatusListener {
    /**
     * UserStatusNotifier calls onLogin and then onUserLoggedIn for the same login, and likewise
     * onLogout then onUserLoggedOut. A listener should therefore act in only one of each pair, or
     * it will act twice.
     */
    default void onLogin() {
    }

    default void onLogout(UserAgent.LogoutReason reason) {
    }

    default void onPlayerTransfer() {
    }

    /** Called by the user agent after the server accepted a handle the player set: the new handle. */
    default void onHandleChanged(String handle) {
    }

    default void onCurrentProfileReadyToUse() {
    }

    default void onProfileChangeStarting(boolean success) {
    }

    default void onProfileChange(boolean success) {
    }

    default void onUserLoggedIn() {
    }

    default void onUserLoggedOut() {
    }

    default void onLoggedInUserWillChange() {
    }

    default void onLoggedInProfileWillChange() {
    }

    default void onLoggedInProfileActivated() {
    }
}
