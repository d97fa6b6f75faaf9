package com.netflix.depp.impl.common

import com.netflix.depp.impl.ServerElementRenderer

/** The renderer of placeholders for what a page is still loading: the shared [ServerElementRenderer]. */
fun placeholderRenderer(): ServerElementRenderer = ServerElementRenderer.getInstance()
