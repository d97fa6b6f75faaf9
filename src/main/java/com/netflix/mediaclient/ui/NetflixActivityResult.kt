/*
 * Three closed cases: EndUiFlow and EndWithMissingResult carry nothing, and EndParentalGate
 * carries the gate's ParentalGateResult, so a when over them needs no else.
 */
package com.netflix.mediaclient.ui

import com.netflix.games.player.access.ParentalGateResult

/** What a finished SDK activity hands back to the one waiting on its session key. */
sealed class NetflixActivityResult {
    data object EndUiFlow : NetflixActivityResult()
    data object EndWithMissingResult : NetflixActivityResult()
    data class EndParentalGate(val result: ParentalGateResult) : NetflixActivityResult()
}
