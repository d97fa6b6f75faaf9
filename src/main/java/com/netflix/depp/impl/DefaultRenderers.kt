package com.netflix.depp.impl

import com.netflix.depp.api.FragmentRouter

/**
 * The renderers a page uses when its host gives none of its own: a fragment router over a registry
 * of the page, section and entity handlers.
 */
fun defaultRenderers(): FragmentRouter = PinotFragmentRouter(ServerElementHandlers.createRegistry())
