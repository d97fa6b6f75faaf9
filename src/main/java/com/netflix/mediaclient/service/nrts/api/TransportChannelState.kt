/*
 * Open and closed transport channel states, each carrying a matching isOpen flag.
 */
package com.netflix.mediaclient.service.nrts.api

sealed class TransportChannelState {
    data class Open(val isOpen: Boolean = true) : TransportChannelState()

    data class Close(val isOpen: Boolean = false) : TransportChannelState()
}
