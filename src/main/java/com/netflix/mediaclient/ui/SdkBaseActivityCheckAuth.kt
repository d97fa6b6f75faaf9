/*
 * An extension on SdkBaseActivity. The check runs in visibilityCounterViewModel's viewModelScope,
 * so it is cancelled when that view model is cleared, and the finish can only come while that
 * scope lives.
 */
package com.netflix.mediaclient.ui

import androidx.lifecycle.viewModelScope
import com.netflix.games.NetflixGames
import com.netflix.games.player.access.AccessClientImpl as AccessApiImpl
import com.netflix.games.player.access.PlayerAccessState as PlayerAccessStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// SdkBaseActivity's access check, kept apart so the activity builds before player access does.
fun SdkBaseActivity.doCheckAuth() {
    // The cast throws ClassCastException unless the access API is an AccessClientImpl.
    val accessApi = NetflixGames.instance.accessApi as AccessApiImpl
    // Runs on IO in the ViewModel's scope. The activity is finished on the main thread only
    // when access is OK; any other status leaves it open.
    visibilityCounterViewModel.viewModelScope.launch(Dispatchers.IO) {
        val result = accessApi.playerAccessChecker()
            .checkAccess()
        if (result.state == PlayerAccessStatus.PLAYER_ACCESS_OK) {
            withContext(Dispatchers.Main) {
                finish()
            }
        }
    }
}
