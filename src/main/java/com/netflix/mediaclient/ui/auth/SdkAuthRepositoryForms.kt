package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.service.user.UserType
import com.netflix.games.AppContextProvider

/** The repository on the application's context, as the player rows make it. */
fun SdkAuthRepository(): SdkAuthRepository = SdkAuthRepository(AppContextProvider.getAppContext())

/** The signed-in user's type, null while nobody is signed in. */
val SdkAuthRepository.userType: UserType?
    get() = getUserType()
