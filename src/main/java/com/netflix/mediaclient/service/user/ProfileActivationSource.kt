/*
 * Lists the three reasons a profile may become the current one.
 */
package com.netflix.mediaclient.service.user

/** Why a profile becomes the current one (UserManager.populateProfile). */
enum class ProfileActivationSource {
    restoreProfile,
    switchProfile,
    currentProfileDeleted,
}
