package com.netflix.games.util

/** The name the social notification views use for [com.netflix.games.views.ViewBinder]. */
typealias ViewBindings = com.netflix.games.views.ViewBinder
