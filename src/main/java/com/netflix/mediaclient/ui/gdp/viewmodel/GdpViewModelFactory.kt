/*
 * Creates GdpViewModel instances for a ViewModelProvider, passing the repository, game id and
 * metadata UUID through unchanged. Each create call generates a new random UUID string as that
 * instance's sharedUUID.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import java.util.UUID

class GdpViewModelFactory(
    private val discoveryRepo: DiscoveryRepo,
    private val gameId: Int,
    private val sharedMetadataUUID: String?,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This accepts GdpViewModel or any supertype of it, such as ViewModel itself; every other
        // class throws below.
        if (modelClass.isAssignableFrom(GdpViewModel::class.java)) {
            return GdpViewModel(
                discoveryRepo, gameId, UUID.randomUUID().toString(),
                sharedMetadataUUID,
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
