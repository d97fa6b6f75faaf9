/*
 * Base for SDK fragments; onNetworkChange does nothing unless a subclass overrides it.
 */
package com.netflix.mediaclient.ui

import androidx.fragment.app.Fragment

abstract class NetflixFragment : Fragment() {
    /** Called by the host activity after the connection came or went. */
    open fun onNetworkChange() {}
}
